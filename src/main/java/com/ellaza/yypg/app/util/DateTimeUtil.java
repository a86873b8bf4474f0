/*
 * Converts between epoch times and display strings. The getUnix* and getDate* formatters take a
 * decimal string of epoch seconds and multiply it by 1000 to build a Date. Most of them pin the
 * output to the Asia/Shanghai zone, while getUnixDateMonDayHouMin and getDateSecMin use the device
 * default zone. getEndTime combines several of these into a relative label, and getDuration with
 * get0Num turns a millisecond length into a clock-style string. The class has no fields, so calls
 * share no state.
 */
package com.ellaza.yypg.app.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间帮助类
 *
 */
public class DateTimeUtil {
    //获取当前时间
	public static String getCurrentTime(){
		// Uses Android's DateFormat in the device default time zone, unlike the Shanghai-pinned
		// formatters below.
		return DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())).toString();
	}

    //获取当前时间
    public static String getCurrentTime(String format){
        // A null pattern falls back to the same pattern the no-argument overload uses.
        if(format==null){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return DateFormat.format(format, new Date(System.currentTimeMillis())).toString();
    }

    /**
     * 获取时间戳
     * @return
     */
    public static long getUnixTimeStamp(){
        // Integer division drops the milliseconds, so 1500 ms gives 1.
        return System.currentTimeMillis()/1000;
    }

    /**
     * 获取时间戳
     * @param date
     * @return
     */
    public static long getUnixTimeStamp(Date date){
        return date.getTime()/1000;
    }

    /**
     * 时间戳转年龄
     * @param time
     * @return
     */
    public static int getAge(long time){
        // time is in epoch seconds, so it is scaled to milliseconds before building the Date.
        Date birthDay= new Date(time*1000);
        Date today = new Date();
        // Whole days elapsed are divided by 365 with truncation, ignoring leap days, so 729 days
        // gives 1. A future time gives zero or a negative age.
        int age = (int) ((today.getTime() - birthDay.getTime())/24/60/60/1000/365);
        return age;
    }

    public static int getSecondToNow(long time){
        Date birthDay= new Date(time*1000);
        Date today = new Date();
        // Elapsed seconds from time (epoch seconds) to now, narrowed to int; a future time gives a
        // negative value.
        int second = (int) ((today.getTime() - birthDay.getTime())/1000);
        return second;
    }
    
    /**
     * d is a length in milliseconds. Under one minute the result has two fields, 00:ss; from one
     * minute on it has three, hh:mm:ss.
     */
    public static String getDuration(long d) {
    	  String duration="";
        long time=d/1000;
        if (time>=60){
            int m =(int)(time/60);
            if(m>=60){
                int h = m/60;
                // For example, d=3725000 gives time=3725, m=62 and h=1, so the result is 01:02:05.
                // Hours are not capped, so 100 hours shows as 100.
                duration =get0Num(h)+":"+get0Num(m%60)+":"+get0Num((int)time%60);
            }else{
                duration = "00:"+get0Num(m)+":"+get0Num((int)time%60);
            }
        }else{
            // For example, d=45000 gives 00:45.
            duration = "00:"+get0Num((int)time);

        }
        return duration;
    }
    
    public static String get0Num(int a){
    	// Pads one-digit values to two characters, so 5 gives 05 and 12 stays 12.
    	if(a<10){
    		return "0"+a;
    	}else{
    		return String.valueOf(a);
    	}
    }
    
    
  

    /**
     * 时间戳转时间
     * @param timestampString
     * @return
     */
    public static String getUnixLongDate(String timestampString) {
        // Long.parseLong throws NumberFormatException for null or non-numeric input, and every
        // string-timestamp method here lets it propagate.
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    /**
     * 时间戳转日期
     * @param timestampString
     * @return
     */
    public static String getUnixDate(String timestampString) {
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    //06-05
    public static String getUnixDateSecMin(String timestampString){
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    //日期 年
    public static String getUnixDateYear(String timestampString){
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    //日期 月
    public static String getUnixDateMonth(String timestampString){
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "MM";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    //日期 日
    public static String getUnixDateDay(String timestampString){
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    //04-30 22:33
    public static String getUnixDateMonDayHouMin(String timestampString){
        Long timestamp = Long.parseLong(timestampString) * 1000;
        // No time zone is set, so this formats in the device default zone, unlike
        // getUnixDateSecMin.
        String formats = "MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        String date = sdf.format(new Date(timestamp));
        return date;
    }


    

    /**
     * 时间戳转短日期描述
     * @param timestampString
     * @return
     */
    public static String getUnixShortDate(String timestampString) {
        Long timestamp = Long.parseLong(timestampString) * 1000;
        // Yields only the four-digit year, the same output as getUnixDateYear.
        String formats = "yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    /**
     * 时间戳转时间 时分秒
     * @param timestampString
     * @return
     */
    public static String getDate(String timestampString) {
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    //时间戳转时间 时分 12：12
    public static String getDateSecMin(String timestampString){
        Long timestamp = Long.parseLong(timestampString) * 1000;
        // Uses the device default zone, as getUnixDateMonDayHouMin does; getEndTime takes its
        // time-of-day text from here.
        String formats = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    //时间戳 分钟
    public static String getDateMin(String timestampString){
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "mm";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }


    //时间戳 秒
    public static String getDateSecond(String timestampString){
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String formats = "ss";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));
        return date;
    }


    /**
     * unixtime is epoch seconds as a string. The result is 今天 HH:mm for the current day and 昨天
     * HH:mm when the day of month is one less than today's. It is MM-dd when now falls in a later
     * year or a later month, and MM-dd HH:mm otherwise.
     */
    public static String getEndTime(String unixtime) {


        // Today's month and day in the device default zone, compared as text with the timestamp's
        // MM-dd in Asia/Shanghai.
        String nowTime = DateFormat.format("MM-dd", new Date(System.currentTimeMillis())).toString();

        Long timestamp = Long.parseLong(unixtime) * 1000;
        String formats = "MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String date = sdf.format(new Date(timestamp));

        String s;
        if(nowTime.equals(date)){
            String time=getDateSecMin(unixtime);
            s= "今天 "+time;
        }else{

            //当前日期
            Calendar cal = Calendar.getInstance();
            int NowTime_year=cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to match the MM parsed from
            // getUnixDateMonth.
            int NowTime_month=cal.get(Calendar.MONTH) + 1;
            int NowTime_day=cal.get(Calendar.DAY_OF_MONTH);

            //unixtime时间
            int  dataTime_year =Integer.parseInt(getUnixDateYear(unixtime));
            int  dataTime_month=Integer.parseInt(getUnixDateMonth(unixtime));
            int  dataTime_day=Integer.parseInt(getUnixDateDay(unixtime));

            // The checks run in order: year, then month, then day difference. For example, now
            // 06-05 and a timestamp of 06-04 in the same year reach the 昨天 branch.
            if (NowTime_year>dataTime_year){
                //不同年 06-05
                s= getUnixDateSecMin(unixtime);
            }else if (NowTime_month>dataTime_month){
                //同年 不同月 06-05
                s= getUnixDateSecMin(unixtime);
            }else if(NowTime_day - dataTime_day==0){
                s="今天 "+getDateSecMin(unixtime);
            }else if((NowTime_day - dataTime_day)==1) {
                    s="昨天 "+getDateSecMin(unixtime);
            }else {
                   //同年同月 04-30 12:12
                   s = getUnixDateMonDayHouMin(unixtime);
            }
        }

        return s;
    }

}
