/*
 * Runs one pass through the app's flows under Robolectric and prints what each step gives, without
 * asserting anything. It starts MallStub, sends a sign-in through AsyncHttpClientUtil, and pumps
 * the main looper until the answer lands in answer or ten seconds pass. It then stores a user
 * parsed by Gson and reruns onCreate so MyApp reloads it. Last, it adds to the cart and prints an
 * end-time label and two password checks.
 */
package com.ellaza.yypg.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellaza.yypg.app.activity.user.bean.UserBean;
import com.ellaza.yypg.app.net.AsyncHttpClientUtil;
import com.ellaza.yypg.app.net.DefaultAsyncCallback;
import com.ellaza.yypg.app.util.DateTimeUtil;
import com.ellaza.yypg.app.util.SharedPreferencesUtil;
import com.ellaza.yypg.app.util.TextUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mall.MallStub;

/**
 * Starts the app under Robolectric and does the part of its screens, which this repo doesn't
 * hold, against the mall's stand-in: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Written by the callback on the main looper; null means no answer yet, which is what the wait
	 * loop tests.
	 */
	private String answer;

	@Test
	public void run() throws Exception {
		MyApp app = (MyApp) RuntimeEnvironment.getApplication();
		MallStub.start();
		System.out.println("started " + app.getClass().getName() + ", signed in: " + MyApp.uid);

		AsyncHttpClientUtil.getInstance(app).login("13800000000", "abc123", new DefaultAsyncCallback() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] data) {
				answer = new String(data);
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] data, Throwable error) {
				answer = "failed: " + error;
			}
		});
		// Callbacks wait in the main looper's queue, so the loop runs it by hand with idle() and
		// sleeps between tries; after ten seconds it gives up and answer stays null.
		long end = System.currentTimeMillis() + 10000;
		while (answer == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		System.out.println("login answered: " + answer);

		// the stand-in only echoes the request; the mall answers a sign-in with the user, like this
		UserBean user = new Gson().fromJson("{\"uid\":\"10001\",\"code\":\"a1b2c3\"}", UserBean.class);
		SharedPreferencesUtil.writeUser(app, user);
		// Calling onCreate again rereads UID and CODE, so the statics show the stored user as they
		// would on a new start.
		app.onCreate();
		System.out.println("after a new start, signed in: uid " + MyApp.uid + ", code " + MyApp.code);

		// Both writes have id 25, so the cart holds one entry with count 3 and CAR_NUM is 1, the
		// rule SharedPreferencesUtilTest checks.
		SharedPreferencesUtil.writeCar(app, "25", "2", "0");
		SharedPreferencesUtil.writeCar(app, "25", "1", "0");
		System.out.println("cart: " + SharedPreferencesUtil.readCar(app, SharedPreferencesUtil.CAR_LIST)
				+ ", entries " + SharedPreferencesUtil.readInt(app, "CAR_NUM", 0));

		// Seconds, not milliseconds, one day back; getEndTime shows a yesterday label when that
		// day is in the same month, else month and day.
		long yesterday = System.currentTimeMillis() / 1000 - 86400;
		System.out.println("ends: " + DateTimeUtil.getEndTime(String.valueOf(yesterday)));
		System.out.println("password abc123 allowed: " + TextUtil.isCheckPwd("abc123")
				+ ", 123456 allowed: " + TextUtil.isCheckPwd("123456"));
	}
}
