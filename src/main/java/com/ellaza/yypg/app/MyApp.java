/*
 * Holds the signed-in user's uid and code in static fields, reloaded from SharedPreferencesUtil's
 * "UID" and "CODE" entries each time onCreate runs.
 */
package com.ellaza.yypg.app;

import android.app.Application;

import com.ellaza.yypg.app.util.SharedPreferencesUtil;

public class MyApp extends Application {
	public static String uid;
	public static String code;

	@Override
	public void onCreate() {
		super.onCreate();
		// 上次登录的用户
		uid = SharedPreferencesUtil.read(this, "UID");
		code = SharedPreferencesUtil.read(this, "CODE");
	}
}
