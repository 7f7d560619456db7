/*
 * Static helpers that reformat date strings with SimpleDateFormat in the default locale, and split
 * a minute count into hour and minute strings. When parsing fails, both string methods return the
 * input with a 0 prefixed instead of throwing.
 */
package com.garberia.hypnotherapist.fourm.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {
	/**
	 * 字符串型获取年月
	 * 
	 * @return yyyy-MM
	 */
	public static String toYearAndMonth(String dateString) {
		// Parsing and formatting share the yyyy-MM pattern; parse reads only a matching prefix and
		// ignores trailing text, so longer strings that start with a year and month still succeed.
		SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM",
				Locale.getDefault());
		String formatString = null;
		try {
			formatString = mDateFormat.format(mDateFormat.parse(dateString));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (formatString == null || formatString.equals("")) {
			Log.e("aTest::TimeFormat", "失败格式化字符串" + dateString);
			// Int plus String concatenates, so input abc returns 0abc.
			formatString = 0 + dateString;
		} else {
			Log.e("aTest::TimeFormat", "成功格式化字符串" + formatString);
		}

		return formatString;
	}
	/**
	 * 修改字符串时间格式
	 * 
	 * @param dateString
	 * @return formatString
	 */
	public static String toFormatString(String dateString,String pattern) {
		// Input must match yyyy-MM-dd HH:mm. An invalid output pattern throws
		// IllegalArgumentException from the constructor, which is not caught here.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
		String formatString = null;
		try {
			Date date = format.parse(dateString);
			SimpleDateFormat mDateFormat = new SimpleDateFormat(pattern,Locale.getDefault());
			formatString = mDateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (formatString == null || formatString.equals("")) {
			formatString = 0 + dateString;
		}

		return formatString;
	}

	
	/**
	 * 把分钟数转化为{"时","分"}数组，如495转化为{"8","15"}
	 */
	public static String[] devideDateStrings(int date) {
		String[] newStrings = new String[2];
		newStrings[0] = hourString(date);
		newStrings[1] = minuteString(date);
		return newStrings;
	}

	private static String hourString(int time) {
		// Integer division drops the leftover minutes, so 125 gives 2.
		return new StringBuilder(String.valueOf(time / 60)).toString();
	}

	private static String minuteString(int time) {
		String aString;
		int resutle = time % 60;
		// Pads single digits, so 65 gives 05.
		if (resutle < 10) {
			aString = "0" + resutle;
		} else {
			aString = "" + resutle;
		}
		return aString;
	}

}
