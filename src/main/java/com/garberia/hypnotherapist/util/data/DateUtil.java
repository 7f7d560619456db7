/*
 * Parses the server's date strings and formats them, or the current time, with the device's
 * default locale and time zone. parse is the shared core: it tries the /Date(ms)/ form, then three
 * text patterns. The formatting methods return the input unchanged when parse gives null. A new
 * SimpleDateFormat is made on each call, so no formatter is shared between threads.
 */
package com.garberia.hypnotherapist.util.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：参数为 null 时取当前时间，格式 yyyy-MM-dd HH:mm:ss
 */
public class DateUtil {
	public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE = "yyyy-MM-dd";

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern == null ? DATE_TIME : pattern, Locale.getDefault()).format(new Date());
	}

	/** 服务器返回的时间（yyyy-MM-ddTHH:mm:ss、/Date(毫秒)/ 或 yyyy-MM-dd HH:mm:ss）转为 yyyy-MM-dd HH:mm:ss */
	public static Date parse(String date) {
		if (date == null || date.length() == 0) {
			return null;
		}
		if (date.startsWith("/Date(")) {
			// "/Date(1500+0800)/" gives ms "1500+0800". The sign search starts at index 1 so a
			// leading minus is kept. Math.max picks whichever of + or - was found, and the offset
			// is dropped, not applied.
			String ms = date.substring(6, date.indexOf(')'));
			int zone = Math.max(ms.indexOf('+', 1), ms.indexOf('-', 1));
			return new Date(Long.parseLong(zone > 0 ? ms.substring(0, zone) : ms));
		}
		// T becomes a space and / becomes -, and any fraction after the first dot is cut, so an
		// ISO time with milliseconds fits the first pattern.
		String text = date.replace('T', ' ').replace('/', '-');
		int dot = text.indexOf('.');
		if (dot > 0) {
			text = text.substring(0, dot);
		}
		// Tried from most to least precise. parse reads a matching prefix, so a full timestamp is
		// taken by the first pattern, and a date alone falls to the third. Text that fits none
		// gives null.
		String[] patterns = { DATE_TIME, "yyyy-MM-dd HH:mm", DATE };
		for (String p : patterns) {
			try {
				return new SimpleDateFormat(p, Locale.getDefault()).parse(text);
			} catch (Exception e) {
				// 试下一个格式
			}
		}
		return null;
	}

	public static String formatDate(String date) {
		if (date == null) {
			return now(null);
		}
		Date d = parse(date);
		// Text that cannot be parsed is returned unchanged.
		return d == null ? date : new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(d);
	}

	public static String formatTime(String date) {
		return formatDate(date);
	}

	public static String format(String date) {
		return formatDate(date);
	}

	/** 服务器时间按 pattern 显示 */
	public static String format(String date, String pattern) {
		Date d = parse(date);
		return d == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
	}

	public static String formatNow(String pattern) {
		return now(pattern);
	}

	/** yyyy-MM-dd */
	public static String getCurrentDate() {
		return now(DATE);
	}

	public static String getToday() {
		return now(DATE);
	}

	public static String getCurrentDate(String pattern) {
		return now(pattern);
	}

	public static String getCurrentTime() {
		return now(null);
	}

	public static String getCurrentTime(String pattern) {
		return now(pattern);
	}

	public static String getCurrentDateTime() {
		return now(null);
	}

	public static String getNow() {
		return now(null);
	}

	public static SimpleDateFormat getDateFormat() {
		return new SimpleDateFormat(DATE_TIME, Locale.getDefault());
	}

	/** 日期部分 yyyy-MM-dd；null 时为现在 yyyy-MM-dd HH:mm:ss（夜间结束时间、本地同步时间） */
	public static String getDateString(String date) {
		// Null gives the full current date and time, not only the date.
		if (date == null) {
			return now(null);
		}
		Date d = parse(date);
		return d == null ? date : new SimpleDateFormat(DATE, Locale.getDefault()).format(d);
	}
}
