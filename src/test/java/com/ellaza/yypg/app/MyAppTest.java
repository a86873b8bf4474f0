/*
 * Checks that a user written by SharedPreferencesUtil.writeUser reaches MyApp's static uid and
 * code once onCreate runs again, and that after clearUser a further onCreate leaves both null. The
 * calls must go write, then onCreate, since the statics are filled only there.
 */
package com.ellaza.yypg.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ellaza.yypg.app.activity.user.bean.UserBean;
import com.ellaza.yypg.app.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

	@Test
	public void signedInUserIsKeptAcrossStarts() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric builds the application class the app declares, so the onCreate calls below
		// run MyApp's.
		assertTrue(app instanceof MyApp);
		UserBean user = new Gson().fromJson("{\"uid\":\"42\",\"code\":\"c0de\"}", UserBean.class);
		SharedPreferencesUtil.writeUser(app, user);
		app.onCreate();
		assertEquals("42", MyApp.uid);
		assertEquals("c0de", MyApp.code);

		SharedPreferencesUtil.clearUser(app);
		app.onCreate();
		assertNull(MyApp.uid);
		assertNull(MyApp.code);
	}
}
