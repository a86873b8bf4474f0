/*
 * Carries a user's uid and code, offered through getters alone.
 */
package com.ellaza.yypg.app.activity.user.bean;

/**
 * 登录用户，由Gson从商城的登录结果填充
 */
public class UserBean {
	private String uid;
	private String code;

	public String getUid() {
		return uid;
	}

	public String getCode() {
		return code;
	}
}
