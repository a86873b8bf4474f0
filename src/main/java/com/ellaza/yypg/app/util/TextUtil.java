/*
 * Static helpers for text input: empty checks, number parsing with fallback defaults, number and
 * date re-formatting, and regex checks for password and six-digit code formats. No state is kept
 * between calls.
 */
package com.ellaza.yypg.app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文本处理。
 */
@SuppressLint("SimpleDateFormat") 
public class TextUtil {

    /**
     * 判断字符串是否为空
     *
     */
    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
    /**
     * 带精度float型
     * @param ft 值
     * @param scale 精度
     * @return
     */
    public static String getScaleValue(float ft,int scale){
    	// new BigDecimal(float) keeps the exact binary value, so 1.005f gives "1.00" at scale 2.
        BigDecimal b = new BigDecimal(ft);
        return b.setScale(scale, RoundingMode.HALF_UP).toString();//表示四舍五入，可以选择其他舍值方式，例如去尾，等等.
    }

    /**
     * 转成Float
     * @param str
     * @param defaultValue
     * @return
     */
    public static float toFloat(String str, float defaultValue) {
        // Null or unparsable input returns defaultValue unchanged, and any parse exception is
        // swallowed.
        if(str!=null){
            try{
                defaultValue = Float.valueOf(str);
            }catch (Exception e){}
        }
        return defaultValue;
    }
    
    
    public static int toInt(String str, int defaultValue) {
        if(str!=null){
            try{
                defaultValue = Integer.valueOf(str);
            }catch (Exception e){}
        }
        return defaultValue;
    }
    
    /**
     * Parses date with pattern f and formats it back with the same pattern, which normalises it;
     * for example, f HH:mm turns 9:5 into 09:05. On a parse failure the input is returned as is.
     */
    public static String toDate(String f,String date){
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        try {
			Date d = sdf.parse(date);
			return sdf.format(d);
		} catch (Exception e) {
		}
        return date;
	}
    
    public static String fomat(Object obj){
    	// Pattern # prints no fraction digits and rounds half-even by default, so 2.5 gives 2 and
    	// 3.5 gives 4. obj must be a Number.
    	DecimalFormat df = new DecimalFormat("#");
    	return df.format(obj);
    }
    
    public static boolean isCheckPwd(String pwd){
    	// Accepts 6 to 10 ASCII letters or digits that are not all digits and not all letters, so
    	// abc123 passes while 123456 and abcdef fail.
    	String rex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,10}$";
    	if(pwd==null) return false;
    	return pwd.matches(rex);
    }
    
    public static boolean isCheckACode(String acode){
    	// String.matches needs the whole string to match, so only exactly six digits pass.
    	String rex = "[0-9]{6}";
    	if(acode==null) return false;
    	return acode.matches(rex);
    }
    
}
