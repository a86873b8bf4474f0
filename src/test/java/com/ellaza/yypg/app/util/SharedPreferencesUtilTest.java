/*
 * Checks the cart SharedPreferencesUtil keeps as a JSON list under CAR_LIST, with its entry count
 * under CAR_NUM. It also checks the typed settings reads and writes and their defaults. Both tests
 * count on Robolectric starting each test with empty preferences.
 */
package com.ellaza.yypg.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ellaza.yypg.app.bean.CarBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Parses the stored JSON back into CarBean objects; the TypeToken carries the List element
	 * type Gson needs.
	 */
	private List<CarBean> readCart() {
		String data = SharedPreferencesUtil.readCar(context, SharedPreferencesUtil.CAR_LIST);
		return new Gson().fromJson(data, new TypeToken<List<CarBean>>() {}.getType());
	}

	@Test
	public void cartAddsUpTheSameGoodsAndCountsEntries() {
		// Adding id 1 twice sums in place: its entry stays first with count 2 + 3 = 5, and CAR_NUM
		// counts entries, 2, not items.
		SharedPreferencesUtil.writeCar(context, "1", "2", "0");
		SharedPreferencesUtil.writeCar(context, "2", "1", "0");
		SharedPreferencesUtil.writeCar(context, "1", "3", "0");
		List<CarBean> cart = readCart();
		assertEquals(2, cart.size());
		assertEquals("5", cart.get(0).getNum());
		assertEquals("1", cart.get(1).getNum());
		assertEquals(2, SharedPreferencesUtil.readInt(context, "CAR_NUM", 0));

		// deleteCar removes the entry with that id and lowers CAR_NUM to 1.
		SharedPreferencesUtil.deleteCar(context, "1");
		cart = readCart();
		assertEquals(1, cart.size());
		assertEquals("2", cart.get(0).getId());
		assertEquals(1, SharedPreferencesUtil.readInt(context, "CAR_NUM", 0));

		// upCar stores the given list over the old one.
		cart.get(0).setNum("9");
		SharedPreferencesUtil.upCar(context, cart);
		assertEquals("9", readCart().get(0).getNum());
	}

	@Test
	public void settingsAreKeptAndMissingOnesGiveTheDefaults() {
		// A missing key gives null from read, false from readBoolean without a default, and the
		// given default from the other reads.
		assertNull(SharedPreferencesUtil.read(context, "name"));
		assertFalse(SharedPreferencesUtil.readBoolean(context, "sound"));
		assertTrue(SharedPreferencesUtil.readBoolean(context, "sound", true));
		assertEquals(7, SharedPreferencesUtil.readInt(context, "count", 7));
		assertEquals(8L, SharedPreferencesUtil.readLong(context, "time", 8L));

		Map<String, String> many = new HashMap<String, String>();
		many.put("city", "Hangzhou");
		many.put("area", "Xihu");
		// Writes every entry of the map as its own string setting.
		SharedPreferencesUtil.write(context, many);
		SharedPreferencesUtil.write(context, "name", "Li");
		SharedPreferencesUtil.writeBoolean(context, "sound", true);
		SharedPreferencesUtil.writeInt(context, "count", 3);
		SharedPreferencesUtil.writeLong(context, "time", 4L);
		assertEquals("Hangzhou", SharedPreferencesUtil.read(context, "city"));
		assertEquals("Xihu", SharedPreferencesUtil.read(context, "area"));
		assertEquals("Li", SharedPreferencesUtil.read(context, "name"));
		assertTrue(SharedPreferencesUtil.readBoolean(context, "sound"));
		assertEquals(3, SharedPreferencesUtil.readInt(context, "count", 7));
		assertEquals(4L, SharedPreferencesUtil.readLong(context, "time", 8L));
	}
}
