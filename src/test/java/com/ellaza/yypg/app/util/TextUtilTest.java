/*
 * Checks TextUtil's emptiness test, number parsing and formatting, date reformatting, and the
 * password and code rules.
 */
package com.ellaza.yypg.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

	@Test
	public void textTurnsIntoNumbersAndBack() {
		assertTrue(TextUtil.isEmpty(null));
		assertTrue(TextUtil.isEmpty(""));
		// Only null or the empty string counts as empty; a space does not.
		assertFalse(TextUtil.isEmpty(" "));
		assertEquals("1.50", TextUtil.getScaleValue(1.5f, 2));
		// 0.125 is exact in float, so this shows that halves round up here.
		assertEquals("0.13", TextUtil.getScaleValue(0.125f, 2));
		assertEquals(2.5f, TextUtil.toFloat("2.5", 0f), 0f);
		assertEquals(1f, TextUtil.toFloat("two", 1f), 0f);
		assertEquals(1f, TextUtil.toFloat(null, 1f), 0f);
		assertEquals(12, TextUtil.toInt("12", 0));
		// Text that isn't a whole number, such as "1.2", gives the default.
		assertEquals(3, TextUtil.toInt("1.2", 3));
		// A date is parsed loosely and written back padded; text that doesn't parse comes back
		// unchanged.
		assertEquals("2021-03-05", TextUtil.toDate("yyyy-MM-dd", "2021-3-5"));
		assertEquals("soon", TextUtil.toDate("yyyy-MM-dd", "soon"));
		// Halves round to the even neighbour: 2.5 gives 2, 3.5 gives 4.
		assertEquals("2", TextUtil.fomat(2.5));
		assertEquals("4", TextUtil.fomat(3.5));
	}

	@Test
	public void passwordsNeedLettersAndDigitsAndCodesSixDigits() {
		// Passwords take 6 to 10 letters and digits with at least one of each; any other sign, or
		// null, fails.
		assertTrue(TextUtil.isCheckPwd("abc123"));
		assertTrue(TextUtil.isCheckPwd("A1b2C3d4e5"));
		assertFalse(TextUtil.isCheckPwd("123456"));
		assertFalse(TextUtil.isCheckPwd("abcdef"));
		assertFalse(TextUtil.isCheckPwd("abc12"));
		assertFalse(TextUtil.isCheckPwd("abc1234567x"));
		assertFalse(TextUtil.isCheckPwd("abc_123"));
		assertFalse(TextUtil.isCheckPwd(null));
		// A code is exactly six digits.
		assertTrue(TextUtil.isCheckACode("123456"));
		assertFalse(TextUtil.isCheckACode("12345"));
		assertFalse(TextUtil.isCheckACode("1234567"));
		assertFalse(TextUtil.isCheckACode("12a456"));
		assertFalse(TextUtil.isCheckACode(null));
	}
}
