/*
 * Formats the current local time as compact or readable strings, and masks phone-number user
 * names. Most public methods are aliases of a few forms: now with a pattern, DateUtil's
 * conversions, or formatName. Order states map to string resources by index.
 */
package com.garberia.hypnotherapist.util.data;

import android.content.Context;

import com.garberia.hypnotherapist.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串、时间戳编号，以及手机号用户名的打码显示
 */
public class TimeUtil {

	private static String now(String pattern) {
		// Uses the device's default locale and time zone, with a new formatter on each call.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
	}

	public static String getCurrentTime() {
		return now("yyyyMMddHHmmss");
	}

	public static String getCurrentTimeString() {
		return now("yyyyMMddHHmmss");
	}

	public static String getTimeStamp() {
		return now("yyyyMMddHHmmss");
	}

	public static String getTimestamp() {
		return now("yyyyMMddHHmmss");
	}

	/** 唯一编号：时间加毫秒 */
	public static String generateId() {
		// Two calls within the same millisecond give the same id.
		return now("yyyyMMddHHmmssSSS");
	}

	public static String getCurrentDate() {
		return now("yyyy-MM-dd HH:mm:ss");
	}

	public static String getCurrentDateTime() {
		return now("yyyy-MM-dd HH:mm:ss");
	}

	public static String getNowDateTime() {
		return now("yyyy-MM-dd HH:mm:ss");
	}

	public static String getNowTime() {
		return now("yyyy-MM-dd HH:mm:ss");
	}

	public static String format(String date) {
		return DateUtil.formatDate(date);
	}

	/** 生日等：只留日期 yyyy-MM-dd */
	public static String formatDate(String date) {
		// Null stays null here, while DateUtil.getDateString would give the current time.
		return date == null ? null : DateUtil.getDateString(date);
	}

	/** 13812345678 显示为 138****5678 */
	public static String formatName(String name) {
		// Any name of 7 or more characters is masked at positions 3 to 6, so a 7-character name
		// keeps its first 3 characters and ends in ****.
		if (name == null || name.length() < 7) {
			return name;
		}
		return name.substring(0, 3) + "****" + name.substring(7);
	}

	public static String formatUserName(String name) {
		return formatName(name);
	}

	public static String convertUserName(String name) {
		return formatName(name);
	}

	public static String maskNickname(String name) {
		return formatName(name);
	}

	public static String maskName(String name) {
		return formatName(name);
	}

	public static String getOrderStateText(Context context, int state) {
		int[] texts = { R.string.order_state_unpaid, R.string.order_state_paid, R.string.order_state_shipped,
				R.string.order_state_finished, R.string.order_state_cancelled };
		// Index 0 to 4 maps to unpaid, paid, shipped, finished and cancelled; any other value
		// gives an empty string.
		return state >= 0 && state < texts.length ? context.getString(texts[state]) : "";
	}
}
