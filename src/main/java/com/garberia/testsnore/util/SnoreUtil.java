/*
 * Collects shared static state and formatting helpers for the snore test. Public mutable flags, a
 * counter, an index and the records list are read and written by any class that uses them. The two
 * storage paths are fixed once, when the class loads. formatTestDuration parses two timestamps in
 * the yyyy-MM-dd HH:mm:ss:SSS pattern that isValidDateTime checks, while formatElapsed takes epoch
 * milliseconds. Both split the gap into units and build the same labelled string. isLargeScreen
 * reads the screen size class from the current configuration.
 */
package com.garberia.testsnore.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;

import com.garberia.testsnore.SnoreResources;
import com.garberia.testsnore.util.model.TimedValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 打鼾工具类
 */
public class SnoreUtil {
	public static final int REQUEST_CODE_1 = 10001;

	public static final int REQUEST_CODE_2 = 10002;

	public static final int REQUEST_CODE_3 = 10003;

	public static final int REQUEST_CODE_4 = 10004;

	public static final int REQUEST_CODE_5 = 10005;

	public static final int FULL_SCALE = 95;

	public static final int HALF_SCALE = 56;

	public static final int LOW_SCALE = 40;

	public static final int STEP = 10;

	public static final int DELAY_MS_SHORT = 700;

	public static final int DELAY_MS_LONG = 2500;

	public static final double RATIO = 4.375;

	public static final int BUFFER_SIZE = 500;

	public static final int CHUNK_SIZE = 10;

	public static final int MAX_COUNT = 100;

	public static boolean isRecording = false;// 是否正在录音

	public static boolean isPlaying = false;

	public static boolean isUploading = false;

	/**
	 * A single shared instance, so every caller sees and changes the same list.
	 */
	public static List<TimedValue> records = new ArrayList<TimedValue>();// 数据list

	/**
	 * Built once at class initialization from the external storage directory and never recomputed.
	 */
	public static final String snoreDir = Environment.getExternalStorageDirectory() + "/garberia/test/snore";

	/**
	 * Subdirectory of snoreDir; these strings are only paths, and nothing here creates the
	 * folders.
	 */
	public static final String recordDir = Environment.getExternalStorageDirectory() + "/garberia/test/snore/record";

	public static boolean isRunning = false;// 是否在运行

	public static int count = 0;

	public static boolean isPaused = false;

	public static int index = 0;

	public static int sampleRate = 2;

	public static Integer[] SAMPLE_DATA = new Integer[] { 3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710, 3682, 3690, 3650, 3600, 3600, 3640,
			3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103, 105, 125, 145, 165, 185, 205, 225,
			226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165,
			185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228,
			230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710, 3682, 3690,
			3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103, 105, 125, 145,
			165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226,
			228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185,
			205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680, 3680,
			3710, 3682, 3690, 3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101,
			103, 105, 125, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165,
			185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228,
			230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700,
			3700, 3680, 3680, 3710, 3682, 3690, 3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101,
			100, 99, 100, 101, 103, 105, 125, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228,
			230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205,
			225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710,
			3682, 3690, 3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103,
			105, 125, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185,
			205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230,
			145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710, 3682, 3690, 3650,
			3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103, 105, 125, 145, 165,
			185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228,
			230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205,
			225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710, 3682, 3690, 3650, 3600, 3600, 3640,
			3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103, 105, 125, 145, 165, 185, 205, 225,
			226, 228, 230 };

	/**
	 * 
	 * 判断日期格式：yyyy-MM-dd HH:mm:ss:SSS
	 */
	public static boolean isValidDateTime(String str_input) {
		// SimpleDateFormat is lenient by default, and parse(String) need not consume the whole
		// text. So out-of-range fields that roll over, and trailing characters, still count as
		// valid. The result is false only when parse throws ParseException.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		try {
			formatter.parse(str_input);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 
	 * 计算两个日期的差
	 */
	public static String formatTestDuration(Context context, String str_begin, String str_end) {
		String result = null;
		try {
			// Created per call, so concurrent callers never share one; SimpleDateFormat is not
			// thread-safe.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
			Date begin = formatter.parse(str_begin);
			Date end = formatter.parse(str_end);

			// If end precedes begin, the difference is negative. Division truncates toward zero,
			// so each unit is zero or negative and still gets a leading 0, because it is below 10.
			long between = end.getTime() - begin.getTime();
			// Each smaller unit subtracts the larger units already taken, leaving only its own
			// remainder.
			long day = between / (24 * 60 * 60 * 1000);
			long hour = (between / (60 * 60 * 1000) - day * 24);
			long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
			long sec = (between / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
			long mill = (between) - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000 - sec * 1000;

			String days;
			// Pads to two digits: 7 becomes 07, while 12 stays 12.
			days = (day < 10) ? ("0" + day) : ("" + day);

			days = days + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_date);

			String hours;
			hours = (hour < 10) ? ("0" + hour) : ("" + hour);
			hours = hours + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_hour);

			String mins;
			mins = (min < 10) ? ("0" + min) : ("" + min);
			mins = mins + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_minute);

			String secs;

			secs = (sec < 10) ? ("0" + sec) : ("" + sec);
			secs = secs + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_second);

			String smill;
			// Pads to three digits: 5 becomes 005, 45 becomes 045, 456 stays 456.
			smill = (mill < 10) ? ("00" + mill) : (mill < 100) ? ("0" + mill) : ("" + mill);
			smill = smill + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_mills);

			// The returned text is the test-time label followed by hours, minutes and seconds,
			// each with its unit label.
			result = context.getResources().getString(SnoreResources.StringRes.snore_his_breathing_test_time) + " " + hours
					+ " " + mins + " " + secs;
		} catch (ParseException e) {
			e.printStackTrace();
			// Text that does not parse yields this fixed fallback string instead of null.
			result = "\u65f6\u957f:--";
		}
		return result;
	}

	/** 计算两个时间点的间隔 */
	public static String formatElapsed(Context context, long begin, long end) throws ParseException {
		// Takes millisecond values directly, so nothing is parsed. For begin 0 and end 3,723,456:
		// day 0, hour 1, min 2, sec 3, mill 456. The result is the label followed by 01, 02 and 03
		// with their unit labels.
		long between = end - begin;
		// 24*60*60*1000 is 86,400,000, which fits in an int, and multiplying by the long day
		// promotes the product to long, so the later subtractions do not overflow.
		long day = between / (24 * 60 * 60 * 1000);
		long hour = (between / (60 * 60 * 1000) - day * 24);
		long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
		long sec = (between / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
		long mill = (between) - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000 - sec * 1000;

		String days;
		days = (day < 10) ? ("0" + day) : ("" + day);

		days = days + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_date);

		String hours;
		hours = (hour < 10) ? ("0" + hour) : ("" + hour);
		hours = hours + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_hour);

		String mins;
		mins = (min < 10) ? ("0" + min) : ("" + min);
		mins = mins + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_minute);

		String secs;

		secs = (sec < 10) ? ("0" + sec) : ("" + sec);
		secs = secs + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_second);

		String smill;
		smill = (mill < 10) ? ("00" + mill) : (mill < 100) ? ("0" + mill) : ("" + mill);
		smill = smill + " " + context.getResources().getString(SnoreResources.StringRes.snore_his_mills);

		// Same shape of output as formatTestDuration, so both callers show durations alike.
		return context.getResources().getString(SnoreResources.StringRes.snore_his_breathing_test_time) + " " + hours
				+ " " + mins + " " + secs;
	}

	public static boolean isLargeScreen(Context context) {

		// screenLayout packs several fields into one int, and the size mask isolates the size
		// class.
		int screenLayout = context.getResources().getConfiguration().screenLayout;

		// LARGE and XLARGE both pass because XLARGE has the higher value; SMALL, NORMAL and
		// UNDEFINED return false.
		return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

}
