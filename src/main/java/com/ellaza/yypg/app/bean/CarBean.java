/*
 * One cart entry with its id, count and state kept as strings; state can be set but not read back.
 */
package com.ellaza.yypg.app.bean;

/**
 * 购物车中的一件商品
 */
public class CarBean {
	private String id;
	private String num;
	private String state;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setState(String state) {
		this.state = state;
	}
}
