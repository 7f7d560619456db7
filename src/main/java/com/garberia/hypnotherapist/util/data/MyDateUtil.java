/*
 * Converts server times through DateUtil and turns a past time into a relative phrase.
 */
package com.garberia.hypnotherapist.util.data;

import java.util.Date;

/**
 * 日期转换与“几分钟前”的显示
 */
public class MyDateUtil {

	/** null 时为当前时间，否则把服务器时间转为 yyyy-MM-dd HH:mm:ss */
	public static String getDateFormatToString(String date) {
		return DateUtil.formatDate(date);
	}

	public static String getCurrentTime() {
		return DateUtil.getCurrentTime();
	}

	/** 距现在的时间：刚刚、n分钟前、n小时前、n天前，超过30天显示日期 */
	public static String getTimeInterval(String date) {
		Date d = DateUtil.parse(date);
		if (d == null) {
			// Unparseable text comes back as it is, and null as an empty string.
			return date == null ? "" : date;
		}
		// Whole minutes, rounded down. A future time gives a negative count and so shows "刚刚"; 90
		// minutes gives "1小时前".
		long minutes = (System.currentTimeMillis() - d.getTime()) / 60000L;
		if (minutes < 1) {
			return "刚刚";
		}
		if (minutes < 60) {
			return minutes + "分钟前";
		}
		if (minutes < 24 * 60) {
			return (minutes / 60) + "小时前";
		}
		if (minutes < 30 * 24 * 60) {
			return (minutes / (24 * 60)) + "天前";
		}
		// 30 days or more shows only the date part, yyyy-MM-dd.
		return DateUtil.getDateString(date);
	}
}
