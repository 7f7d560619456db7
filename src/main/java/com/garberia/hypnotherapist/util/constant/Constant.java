/*
 * Holds the app's shared constants and mutable global state: numeric codes for language, download
 * status, audio source, sound type and handler messages, plus static fields that screens and
 * players read and write directly. Every field is static, so any value changed at runtime is seen
 * by the whole process until it is changed again. getLanguage turns the device locale into one of
 * the two language codes.
 */
package com.garberia.hypnotherapist.util.constant;

import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class Constant
{
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String PARTNER_ID = "YOUR_PARTNER_ID";

	public static final int LANGUAGE_CN = 1;
	public static final int LANGUAGE_EN = 2;

	/**
	 * The status codes run from 0 to 3 in the order of a download's life: absent, pending on the
	 * cloud, downloading, present.
	 */
	public static final int NORMAL = -1;
	public static final int STATUS_UNEXIST = 0;// 未下载，数据库不存在。。。
	public static final int STATUS_CLOUDEXIST = 1;// 有增量还未下载、、、
	public static final int STATUS_DLING = 2;// 正在下载音频，只有在下载过程中才有
	public static final int STATUS_EXIST = 3;// 已下载，数据库也保持为这个值。

	/**
	 * SYSTEM to SHARE_LOCAL_EXIST are the distinct values 0 to 8, and the SP_TYPE codes below are
	 * 1 to 5. The two groups overlap (SHARE and SP_TYPE_LOCAL are both 4), so a bare number does
	 * not say which group it belongs to.
	 */
	public static final int SYSTEM = 0;
	public static final int LOCAL = 1;
	public static final int BONE = 2;
	public static final int APP = 3;
	public static final int SHARE = 4;// share sp
	public static final int MNT = 5;
	public static final int LOCAL_EXIST = 6;
	public static final int FOURM_AUDIO = 7;
	public static final int SHARE_LOCAL_EXIST = 8;

	public static final int SP_TYPE_LOCAL = 4;
	public static final int SP_TYPE_APP_LOCAL = 5;

	public static final int SP_TYPE_MIX = 1;
	public static final int SP_TYPE_CUSTOM = 2;
	public static final int SP_TYPE_SHARE = 3;

	// handler
	public static final int UPDATE_AVTOR_SUCEED = 1000;
	/**
	 * Handler codes share one int space with the 900x, 2010-2034 and 1012 codes below; a new code
	 * must not reuse any of them, or a handler's switch would confuse two messages.
	 */
	public static final int CHANGE_CLOCK_BG = 1011;

	public static final int FIND_SQL_SUCCEED = 1010;

	// /////////////// 设置音量
	public static float PLAYINGVOLUME = 1.0f;
	// music
	public static int MUSIC_POSITION = 0;

	/**
	 * These start at 0 and hold nothing useful until some code assigns them at runtime.
	 */
	public static int WIDTH_PIXELS = 0;
	public static int HEIGHTS_PIXELS = 0;
	public static int THE_FONT_SIZE = 0;
	public static int THE_LEFT_DISTANCE = 0;
	public static int THE_RIGHT_DISTANCE = 0;

	public static boolean IS_TODAY_ALARM_CLOCK = true;
	public static boolean isback = true;

	// Music-play handler
	public static final int UPDATE_MUSIC_PLAY_PROGRESS = 9000;
	public static final int UPDATE_MUSIC_PLAY_MUSIC = 9001;
	public static final int UPDATE_SCAN_MUSIC_PROGRESS = 9002;
	public static final int UPDATE_MUSIC_STOP_MUSIC = 9003;
	// music
	public static final int NO_THREAD = 33303;

	public static int musicMax = 0;
	public static boolean isDoubleMusic = false;
	/**
	 * oldMusic and musicSave both have six slots. They start at -2 and -1, so a slot that still
	 * holds its start value has never been written.
	 */
	public static int[] oldMusic = { -2, -2, -2, -2, -2, -2 };
	public static int[] musicSave = { -1, -1, -1, -1, -1, -1 };

	/**
	 * fileMusic and fileVolume are six-slot arrays that start as "" and -1 per slot. fileMusics
	 * and fileVolumes start as null, so reading them before they are assigned throws.
	 */
	public static String[] fileMusic = { "", "", "", "", "", "" };
	public static float[] fileVolume = { -1, -1, -1, -1, -1, -1 };
	public static String[] fileMusics;
	public static float[] fileVolumes;

	public static final int STATISTICS_NO_RECORD = 2010;
	public static final int STATISTICS_HAVE_RECORD = 2011;
	public static final int STATISTICS_SUCCEED = 2012;
	public static final int WAKE_UP_TO_STATISTICS = 2013;
	public static final int WAKE_UP_START_STATISTICS = 2014;
	public static final int DEEP_SLEEP_TOTAL = 2015;
	public static final int DEEP_SLEEP_ALLINBED = 2016;
	public static final int FIND_SLEEP_BY_ID = 2017;
	public static final int FIND_POSTION_BY_TIME = 2018;
	public static final int FIND_POSTION_BY_TIME_SUCCEED = 2019;
	public static final int STATISTICS_RECORD_DELETE_ALL = 2020;
	public static final int LOCATION_UPDATE = 2021;
	public static final int LOGOUT = 2022;
	public static final int INSERT_MUSIC_COMPLETE_SCUSSEED = 2023;
	public static final int INSERT_MUSIC_COMPLETE_FAILED = 2024;
	public static final int SCYN_COMPLETE = 2025;
	public static final int CHANGE_DATA = 2026;
	public static final int LOGIN = 2027;
	public static final int DATA_CHANGE = 2028;
	public static final int SCYN_SLEEP_DETAIL_COMPLETE = 2029;
	public static final int CHECK_CONNECT_TIMEOUT = 2030;
	public static final int SCYN_SLEEP_DETAIL_COMPLETE_FAILED = 2031;
	public static final int REFRESH_MY_AUDIO_SONG_LIST_ADAPTER = 2032;
	public static final int SCAN_MUSIC_COMPLETE = 2033;
	public static final int GET_MEMBER_AUDIOS_COMPLETE = 2034;
	/**
	 * 1012 falls in the 10xx handler range, not in the 2010-2034 block around it.
	 */
	public static final int INTELLIGENT_ALARM = 1012;// 為智能鬧鐘

	// Drawling
	public static final int DATA_X = 0;
	public static final int DATA_Y = 1;
	public static final int DATA_Z = 2;

	// ///////////////////////// 直方圖
	public static final int HISTOGRAM_RATION = 360;// 直方圖比率。

	public static final float DEEP_SLEEP_QUALITY = 0.25f;
	public static String URL = "http://download.vendor.example/hypnotist/";

	public static String mix30 = "a7d574c0d49ce7af39bebf162b00f289.mp3";
	public static String mix60 = "05109151c1af3c649449b127d808f1e6.mp3";

	public static String mix30_MD5 = "acecc5ac565beb79bf31f1709f643a95";
	public static String mix60_MD5 = "f34f8d6bede7143eeb3eb6b7ae1c6ff1";

	/**
	 * Both paths are built once, when the class loads, from the external storage root.
	 */
	public static final String SD_PATH = Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/Audio/";
	public static final String SD_PATH_FOR_AUDIO = Environment.getExternalStorageDirectory() + "/garberia/hypnotherapist/Audio/";

	public static String[] boneMusic =
	{ "梦幻之旅", "宁静港湾" };

	/**
	 * Compares the locale's language string against fixed codes. "CN", "cn" and "TW" give
	 * LANGUAGE_CN, and "UK", "US" and "en" give LANGUAGE_EN. Any other string, such as "fr", falls
	 * to the last branch and also gives LANGUAGE_CN, so Chinese is the default.
	 */
	public static int getLanguage(Context context)
	{
		Locale locale_app = context.getResources().getConfiguration().locale;
		String language = locale_app.getLanguage();
		if (language.equals("CN") || language.equals("cn") || language.equals("TW"))
		{
			return LANGUAGE_CN;
		} else if (language.equals("UK") || language.equals("US") || language.equals("en"))
		{
			return LANGUAGE_EN;
		} else
		{
			return LANGUAGE_CN;
		}
	}

	/**
	 * REMARK_BOOLEAN starts as an empty list, but REMARK_STRING, SLEEP_ID and textViews start as
	 * null and must be assigned before use.
	 */
	public static ArrayList<Boolean> REMARK_BOOLEAN = new ArrayList<Boolean>();
	public static ArrayList<String> REMARK_STRING = null;
	public static String SLEEP_ID = null;
	public static boolean START_SLEEP_SUCCEED = false;
	public static TextView[] textViews = null;

	public static boolean HAS_HEADSET = false;

}
