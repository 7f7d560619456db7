/*
 * Reformats date strings and splits a second count into display parts. Each call builds a new
 * SimpleDateFormat in the default locale.
 */
package com.garberia.hypnotherapist.fourm.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间处理工具类
 *
 */
public class DateUtil
{
	/**
	 * 格式化时间
	 */
	public static String formatYearMonth(String dateStr)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
		String result = null;

		try
		{
			// Parsing stops after the month, so any trailing day or time text is dropped from the
			// result.
			Date date = sdf.parse(dateStr);
			result = sdf.format(date);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}

		if (result == null || result.equals(""))
		{
			Log.e("aTest::TimeFormat", "失败格式化字符串" + dateStr);
			// On failure the input comes back with "0" prepended.
			result = 0 + dateStr;
		} else
		{
			Log.e("aTest::TimeFormat", "成功格式化字符串" + result);
		}

		return result;
	}

	public static String reformatDateTime(String dateTiem, String format)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		// If parsing fails, the result stays as the format pattern itself; the "0" fallback below
		// applies only when that pattern is empty.
		String result = format ;
		Date date;
		try
		{
			date = sdf.parse(dateTiem);
			sdf = new SimpleDateFormat(format, Locale.getDefault());
			result = sdf.format(date);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		if (result == null || result.equals(""))
		{
			result = 0 + dateTiem;
		}
		return result;
	}

	/**
	 * 格式化秒
	 */
	public static String[] toMinuteSecondParts(int second)
	{
		String[] parts = new String[2];
		parts[0] = getMinutesPart(second);
		parts[1] = getSecondsPart(second);
		return parts;
	}

	private static String getMinutesPart(int second)
	{
		// For 125 seconds this gives "2" and the seconds part "05".
		int minutes = second / 60;
		return minutes + "";
	}

	private static String getSecondsPart(int second)
	{
		int s = second % 60;
		return s < 10 ? "0" + s : s + "";
	}

}
