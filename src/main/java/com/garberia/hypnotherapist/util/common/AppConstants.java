/*
 * Holds app-wide constants and mutable static state for the whole app. This covers request codes,
 * tab, play-mode and filter ids, audio paths, per-slot arrays for sound state, server addresses
 * and SOAP header fields. Non-final fields act as shared globals, and any class can reassign them
 * for the life of the process. One helper maps the device language to 1 or 2.
 */
package com.garberia.hypnotherapist.util.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 通用常量定义
 */

public class AppConstants {
    /**
     * Request codes keep their number in the name. This group and the later ones must stay unique
     * so results can be matched.
     */
    public static final int REQUEST_CODE_9000 = 9000;
    public static final int REQUEST_CODE_9001 = 9001;
    public static final int REQUEST_CODE_9002 = 9002;
    public static final int REQUEST_CODE_9003 = 9003;
    public static final int REQUEST_CODE_2034 = 2034;
    public static final int REQUEST_CODE_2033 = 2033;
    public static final int REQUEST_CODE_2030 = 2030;
    /**
     * 更多tab
     */
    public static final int TAB_HOME = 0;
    /**
     * Tab positions, counted from 0 in the order listed.
     */
    public static final int TAB_MUSIC = 1;
    public static final int TAB_RECORD = 2;
    public static final int TAB_SETTINGS = 3;
    /**
     * 微信应用ID
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * 播放模式
     */
    public static final int PLAY_MODE_SINGLE = 1;// 单曲循环
    /**
     * Play-mode ids run from 1 to 5 and do not overlap within this group.
     */
    public static final int PLAY_MODE_LOOP = 2;// 列表循环
    public static final int PLAY_MODE_RANDOM = 3;// 随机循环
    public static final int PLAY_MODE_ORDER = 4;// 顺序播放
    public static final int PLAY_MODE_SHUFFLE = 5;// 单曲随机
    /**
     * 网络错误类型
     */
    public static final int ERROR_CODE_NETWORK = 10102;
    public static final int ERROR_CODE_TIMEOUT = 33303;
    /**
     * 音频文件目录
     */
    public static final String AUDIO_DIR = Environment.getExternalStorageDirectory() + "/appvendor/hypnotherapist/Audio/";
    /**
     * Both directory constants resolve to the same external-storage path, computed once when the
     * class loads.
     */
    public static final String AUDIO_DIR_COPY = Environment.getExternalStorageDirectory() + "/appvendor/hypnotherapist/Audio/";
    /**
     * 音效库
     */
    public static String[] TITLE_NAMES = {"梦幻之旅", "宁静港湾"};
    /**
     * 音效的状态、索引、进度
     */
    public static final int STATE_NONE = 0;
    /**
     * Sound states run from 0 to 8; STATE_NONE is 0.
     */
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_ERROR = 6;
    public static final int STATE_BUFFERING = 7;
    public static final int STATE_COMPLETE = 8;
    /**
     * These mirror the Android Configuration values, so they can be compared directly with a
     * configuration's orientation.
     */
    public static final int ORIENTATION_PORTRAIT = Configuration.ORIENTATION_PORTRAIT;// 竖屏
    public static final int ORIENTATION_LANDSCAPE = Configuration.ORIENTATION_LANDSCAPE;// 横屏
    public static final int REQUEST_CODE_1010 = 1010;
    public static final int REQUEST_CODE_2010 = 2010;
    public static final int REQUEST_CODE_2011 = 2011;
    public static final int REQUEST_CODE_2012 = 2012;
    public static final int REQUEST_CODE_2014 = 2014;
    public static final int REQUEST_CODE_2015 = 2015;
    public static final int REQUEST_CODE_2013 = 2013;
    /**
     * 首页页签标志值
     */
    public static final int FILTER_ALL = 0;
    /**
     * Filter ids for the home page tabs, starting at 0.
     */
    public static final int FILTER_FAVORITE = 1;
    public static final int FILTER_RECENT = 2;
    /**
     * A marker for an index or setting that has no value.
     */
    public static final int NO_VALUE = -1;
    /**
     * 合作伙伴ID
     */
    public static final String PARTNER_ID = "YOUR_PARTNER_ID";
    public static final int REQUEST_CODE_2032 = 2032;
    public static final int REQUEST_CODE_1011 = 1011;
    /**
     * 音乐透明度
     */
    public static final float DEFAULT_ALPHA = 0.25f;
    /**
     * A timeout value in milliseconds.
     */
    public static final int DEFAULT_TIMEOUT_MS = 1000;
    public static final int REQUEST_CODE_2016 = 2016;
    public static final int REQUEST_CODE_2017 = 2017;
    public static final int REQUEST_CODE_2021_SPRING_REWARD = 2021;
    public static final int REQUEST_CODE_2019 = 2019;
    public static final int REQUEST_CODE_2020 = 2020;
    public static final int REQUEST_CODE_1012 = 1012;
    public static final int REQUEST_CODE_2022 = 2022;
    public static final int REQUEST_CODE_2023 = 2023;
    public static final int REQUEST_CODE_2029 = 2029;
    public static final int REQUEST_CODE_2024 = 2024;
    public static final int REQUEST_CODE_2025 = 2025;
    public static final int REQUEST_CODE_2026 = 2026;
    public static final int REQUEST_CODE_2027 = 2027;
    public static final int REQUEST_CODE_2028 = 2028;
    public static final int REQUEST_CODE_2031 = 2031;
    public static final int REQUEST_CODE_2018 = 2018;
    /**
     * 圆一周的角度
     */
    public static final int FULL_CIRCLE_DEGREES = 360;
    /**
     * 滚动条取值数组
     */
    public static String[] TITLE_NAMES_10;
    /**
     * 音量
     */
    public static float[] VOLUME_SCALE_VALUES;
    /**
     * Shared index positions that screens read and update at run time.
     */
    public static int CURRENT_INDEX = 0;
    public static int LAST_INDEX = 0;
    public static int SELECTED_INDEX = 0;// 播放时选中的索引
    public static int PLAYING_INDEX = 0;// 正在播放的音频索引
    public static int PAGE_INDEX = 0;// 页面索引
    public static int TAB_INDEX = 0;// 当前的Tab索引
    /**
     * Checked when playback is started by a tap.
     */
    public static boolean IS_SOUND_ENABLED = true;// 是否允许播放音效(用于点击播放时判断)
    public static boolean IS_MUSIC_ENABLED = true;// 是否允许播放音效(用于点击播放时判断)
    public static float VOLUME_SCALE = 1.0f;// 音量大小
    public static int RETRY_COUNT = 0;
    public static boolean IS_PAUSED = false;// 是否暂停
    /**
     * These four arrays each have six slots. One index refers to the same slot in all of them,
     * covering both the music and sound-effect types. Status starts at -2, and progress and rate
     * start at -1.
     */
    public static int[] STATUS_CODES = {-2, -2, -2, -2, -2, -2};// 状态码（因为有音乐音效两类所以为数组结构）
    public static int[] PROGRESS_VALUES = {-1, -1, -1, -1, -1, -1};// 进度值（因为有音乐音效两类所以为数组结构）
    public static String[] SOUND_TITLES = {"", "", "", "", "", ""};// 标题名字
    public static float[] SOUND_RATES = {-1, -1, -1, -1, -1, -1};// 音频速率
    /**
     * 基础的下载URL地址
     */
    public static String BASE_DOWNLOAD_URL = "http://127.0.0.1:" + Integer.getInteger("appserver.port", 18080) + "/hypnotist/";
    /**
     * 音效名称（底层是有两个Mp3的所以有两个）
     */
    public static String FILE_NAME_ONE = "a7d574c0d49ce7af39bebf162b00f289.mp3";
    /**
     * The two sound files and their hash strings are used as a pair. BASE_DOWNLOAD_URL, defined
     * above, uses the same loopback host and port as SERVICE_HOST.
     */
    public static String FILE_NAME_TWO = "05109151c1af3c649449b127d808f1e6.mp3";
    public static String MD5_HASH_ONE = "acecc5ac565beb79bf31f1709f643a95";
    public static String MD5_HASH_TWO = "f34f8d6bede7143eeb3eb6b7ae1c6ff1";
    /**
     * Starts empty and is filled by other classes.
     */
    public static ArrayList<Boolean> CHECKED_LIST = new ArrayList<>();
    /**
     * Stays null until a playlist is assigned.
     */
    public static ArrayList<String> PLAYLIST = null;// 当前音乐播放列表

    /**
     * 获取当前语言
     *
     * @param context context
     * @return 1中文，2英文
     */
    public static int getLanguageType(Context context) {
        // Returns 2 only when the language code is exactly UK, US or en; every other code returns
        // 1. For example, "en" gives 2, while "fr" and "zh" give 1.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        return !language.equals("CN") && !language.equals("cn") && !language.equals("TW")
                && (language.equals("UK") || language.equals("US") || language.equals("en")) ? 2 : 1;
    }

    /**
     * Starts null and is set when a track becomes current.
     */
    public static String CURRENT_TITLE = null;// 当前音乐
    public static boolean IS_LOADED = false;
    /**
     * 滚动条数组
     */
    public static TextView[] TEXT_VIEWS = null;

    /**
     * A shared change flag that starts false.
     */
    public static boolean IS_CHANGED = false;

    /**
     * 服务器（指向本机的服务；端口由 appserver.port 设置）
     */
    public static final String SERVICE_HOST = "http://127.0.0.1:" + Integer.getInteger("appserver.port", 18080);
    /**
     * The port comes from the system property appserver.port, and Integer.getInteger falls back to
     * 18080 when it is missing or not a number. Unlike SERVICE_HOST, this URL is not final, so it
     * can be reassigned.
     */
    public static String SERVICE_URL = SERVICE_HOST + "/Service.asmx";
    /**
     * SOAP namespace and header element used for service calls.
     */
    public static final String NAMESPACE = "http://tempuri.org/";
    /**
     * Field names and values for the two entries of that SOAP header.
     */
    public static final String HEADER_NAME = "MySoapHeader";
    public static final String HEADER_FIRST_FIELD = "UserName";
    public static final String HEADER_FIRST_VALUE = "hypnotherapist";
    public static final String HEADER_SECOND_FIELD = "PassWord";
    public static final String HEADER_SECOND_VALUE = "hypnotherapist";
    /**
     * 应用ID
     */
    public static final int APP_ID = 1;
    /**
     * The same value as APP_ID under a lower-case name.
     */
    public static final int appId = APP_ID;
    /**
     * 每页数据条数
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Starts at PAGE_SIZE but can be changed at run time, while PAGE_SIZE stays fixed.
     */
    public static int pageSize = PAGE_SIZE;
    /**
     * Stays 0 until code elsewhere stores the measured screen width.
     */
    public static int screenWidth = 0;
    /**
     * Starts false and is updated as headset presence is tracked.
     */
    public static boolean HAS_HEADSET = false;
    /**
     * 睡眠备注的选中状态
     */
    public static ArrayList<Boolean> remarkSelections = new ArrayList<>();
}
