/*
 * Stores the app's settings in one private SharedPreferences file and builds date-time strings
 * from the current time. Each getter supplies its own default when a key is unset, and each setter
 * writes with commit, so the value is on disk before the call returns. Per-user values share the
 * file by appending the user id to a fixed key prefix. Path helpers join a platform storage root
 * with the relative directories held in static fields, and getPicSavePath copies the stored
 * picture path back into askDirectory.
 */
package com.garberia.hypnotherapist.util.photo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.garberia.hypnotherapist.util.dbhelp.AppVersionUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 偏好设置的读写以及时间字符串工具
 */
public class AppPrefs {
  /**
   * Every accessor opens the file by this name in private mode, so changing it leaves all earlier
   * stored values behind in the old file.
   */
  public static final String PREFS_NAME = "enjoyhealth";
  public static int initialIndex = 1;
  public static int maxDays = 30;
  // Sd卡下默认的图片路径
  public static String askDirectory = "/garberia/enjoyhealth/ask/";
  // Sd卡下默认的数据库路径
  public static String dbDirectory = "/garberia/enjoyhealth/databases/";
  private static String cachedPath;
  private static String cachedDbPath;
  private static boolean cachedFlag;
  private static int cachedCount;
  /**
   * Read by getPicSaveSize with a default of 3 when never set.
   */
  public static final String KEY_PIC_SAVE_SIZE = "picSaveSize";

  /**
   * These key strings are the stored identifiers, so editing one makes values already saved under
   * the old key unreachable.
   */
  public static final String KEY_ASK_TOPIC_JSON = "askTopicJson";
  public final static String KEY_HAS_UPDATE_ASK_TOPIC_JSON = "isHasUpdateAskTopicJson";
  public final static String KEY_IS_WIFI_SYNC = "isWifiSync";
  public final static String KEY_IS_SAVE_PIC = "isSavePic";
  public final static String KEY_IS_PN_MSG = "isPN_Msg";
  public final static String KEY_INIT_RECORD_USER_ID = "InitRecordUserId";
  // 把当前时间转成24小时字符串,字符串格式为:y-m-d hh:mm
  public static String currentTimeString() {
    // The Date getters return local-time fields with getYear counting from 1900 and getMonth from
    // 0, hence both offsets; a month index of 2 becomes 3 and is padded to 03.
    Date today = Calendar.getInstance().getTime();
    int year = today.getYear() + 1900;
    int month = today.getMonth() + 1;
    int date = today.getDate();
    int hh = today.getHours();
    int mm = today.getMinutes();
    String todayStr = year + "-" + padTwoDigits(month) + "-" + padTwoDigits(date) + " " + padTwoDigits(hh) + ":" + padTwoDigits(mm);
    Log.d("test", "Calendar::" + 1);
    Log.d("test", "当前时间::" + todayStr);
    return todayStr;
  }

  // 保证两位数
  public static String padTwoDigits(int i) {
    // Pads only a one-character result, so 7 becomes 07, while 12 and 100 are returned unchanged
    // and -5 stays -5 because it already has two characters.
    String result = "" + i;
    if (result.length() == 1) {
      result = "0" + result;
    }
    return result;
  }

  /**
   * Unlike currentTimeString this result also carries seconds, giving y-m-d hh:mm:ss.
   */
  public static String monthsAgoTimeString(int monthsNum) {
    Date today = Calendar.getInstance().getTime();
    int year = today.getYear() + 1900;
    int month = today.getMonth() + 1;
    int date = today.getDate();
    int hh = today.getHours();
    int mm = today.getMinutes();
    int ss = today.getSeconds();
    int monthIndex = month - monthsNum;
    // Steps back across at most one year boundary: in month 2 with monthsNum 3, monthIndex is -1,
    // so it becomes 12 + 2 - 3 = 11 and the year drops by one.
    if (monthIndex <= 0) {
      monthIndex = 12 + month - monthsNum;
      year = year - 1;
    }
    int dateIndex = date;
    // The day is capped at 28 so it exists in every target month; a 31st becomes the 28th.
    if (date > 28) {
      dateIndex = 28;
    }
    String todayStr = year + "-" + padTwoDigits(monthIndex) + "-" + padTwoDigits(dateIndex) + " " + padTwoDigits(hh) + ":" + padTwoDigits(mm) + ":" + padTwoDigits(ss);
    return todayStr;
  }

  // 提问的图片保存路径

  public static String getPicSavePath(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    // The stored value, or the current askDirectory when none is stored, is also written back into
    // the static field, so later direct reads of askDirectory see it.
    askDirectory = prefs.getString("PICTURE_SAVE_PATH", askDirectory);
    return askDirectory;
  }

  public static void setPicSavePath(Context context, String path) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putString("PICTURE_SAVE_PATH", path).commit();
  }

  public static SharedPreferences getPrefs(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    return prefs;
  }

  public static String getSdCardDbPath() {

    // 存放在SDCARD下的路径，已设置好默认值
    String SDCardpath = Environment.getExternalStorageDirectory().getAbsolutePath().toString() + dbDirectory;
    return SDCardpath;
  }

  public static String getDefaultDbPath() {
    // 存放在data的路径，已设置好默认值
    String datapath = Environment.getDataDirectory().getAbsolutePath() + dbDirectory;
    return datapath;
  }

  /**
   * The stored path or the data-directory default; dbDirectory itself keeps the relative path
   * that getSdCardDbPath and getDefaultDbPath append.
   */
  public static String getDbSavePath(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    return prefs.getString("DB_SAVE_PATH", getDefaultDbPath());
  }

  public static void setDbSavePath(Context context, String path) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putString("DB_SAVE_PATH", path).commit();
  }

  // 提问模块的初始化标记，未设置时返回false
  public static boolean isInitAsk(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    boolean isCreate = prefs.getBoolean("init_ask", false);
    return isCreate;
  }

  public static void setInitAsk(Context context, boolean question) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putBoolean("init_ask", question).commit();
  }

  public static int getHealthStatusType(Context context, int userId) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    // The key carries the user id, so userId 7 reads healthStatusType7; -1 means no type has been
    // stored for that user.
    int healthStatusType = prefs.getInt("healthStatusType" + userId, -1);
    return healthStatusType;
  }

  public static void setHealthStatusType(Context context, int healthStatusType, int userId) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putInt("healthStatusType" + userId, healthStatusType).commit();
  }

  public static String getHealthStatusContent(Context context, int userId) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    // Returns an empty string until a value is stored for this user.
    String healthStatusContent = prefs.getString("healthStatusContent" + userId, "");
    return healthStatusContent;
  }

  public static void setHealthStatusContent(Context context, String healthStatusContent, int userId) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putString("healthStatusContent" + userId, healthStatusContent).commit();

  }

  public static String getLifeStyleContent(Context context, int userId) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    // The key prefix is lifeStyleContent, kept apart from the health status content despite the
    // local name.
    String healthStatusContent = prefs.getString("lifeStyleContent" + userId, "");
    return healthStatusContent;
  }

  public static void setLifeStyleContent(Context context, String healthStatusContent, int userId) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putString("lifeStyleContent" + userId, healthStatusContent).commit();
  }

  public static boolean isFirstRun(String activityName, Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    // The key is the caller's string plus isFirstRun, so each distinct activityName has its own
    // flag, and it reads true until setFirstRun stores false.
    boolean isFirst = prefs.getBoolean(activityName + "isFirstRun", true);
    return isFirst;
  }

  public static void setFirstRun(Context context, String activityName, boolean isFirst) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putBoolean(activityName + "isFirstRun", isFirst).commit();

  }

  /**
   * 返回true 表示当前版本的数据库已创建
   */
  public static boolean isDbCreated(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    // The key is the label AppVersionUtil returns for this context, so a new label reads false
    // until markDbCreated runs, while flags stored under earlier labels stay in the file.
    boolean isDbCreated = prefs.getBoolean(AppVersionUtil.getVersionLabel(context), false);
    return isDbCreated;
  }

  /**
   * 已经创建数据库后将其保存在偏好设置中,在第二次调用时跳过数据库的创建
   */
  public static void markDbCreated(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    // Must use the same key as isDbCreated, or the check would never see this flag.
    prefs.edit().putBoolean(AppVersionUtil.getVersionLabel(context), true).commit();
  }

  public static void setPicSaveSize(Context context, int size) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putInt(KEY_PIC_SAVE_SIZE, size).commit();
  }

  public static int getPicSaveSize(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    int size = prefs.getInt(KEY_PIC_SAVE_SIZE, 3);

    return size;
  }

  public static void setAskTopicJson(Context context, String askJson) {
    // getPrefs opens the same file as the direct getSharedPreferences calls elsewhere, so both
    // styles share keys.
    SharedPreferences prefs = getPrefs(context);
    prefs.edit().putString(KEY_ASK_TOPIC_JSON, askJson).commit();
  }

  public static String getAskTopicJson(Context context) {
    SharedPreferences prefs = getPrefs(context);

    String askJson = prefs.getString(KEY_ASK_TOPIC_JSON, "");

    return askJson;
  }

  public static void setHasUpdateAskTopicJson(Context context, boolean isHasUpdateAsk) {
    Log.d("test", "setIsHasUpdateAskTopicJson");
    SharedPreferences prefs = getPrefs(context);
    prefs.edit().putBoolean(KEY_HAS_UPDATE_ASK_TOPIC_JSON, isHasUpdateAsk).commit();
  }

  public static boolean hasUpdateAskTopicJson(Context context) {
    Log.d("test", "isHasUpdateAskTopicJson");
    SharedPreferences prefs = getPrefs(context);
    // Reads false until setHasUpdateAskTopicJson stores a value.
    boolean isHasUpdate = prefs.getBoolean(KEY_HAS_UPDATE_ASK_TOPIC_JSON, false);

    return isHasUpdate;
  }

  public static void setWifiSync(Context context, boolean isWifiSync) {

    SharedPreferences prefs = getPrefs(context);
    prefs.edit().putBoolean(KEY_IS_WIFI_SYNC, isWifiSync).commit();
  }

  public static boolean isWifiSync(Context context) {
    SharedPreferences prefs = getPrefs(context);
    // Wi-Fi sync is off by default.
    boolean isWifiSync = prefs.getBoolean(KEY_IS_WIFI_SYNC, false);

    return isWifiSync;
  }

  public static void setSavePic(Context context, boolean isSavePic) {

    SharedPreferences prefs = getPrefs(context);
    prefs.edit().putBoolean(KEY_IS_SAVE_PIC, isSavePic).commit();
  }

  public static boolean isSavePic(Context context) {
    SharedPreferences prefs = getPrefs(context);
    // Saving pictures is off by default.
    boolean isSavePic = prefs.getBoolean(KEY_IS_SAVE_PIC, false);

    return isSavePic;
  }

  public static void setPnMsg(Context context, boolean isPn) {

    SharedPreferences prefs = getPrefs(context);
    prefs.edit().putBoolean(KEY_IS_PN_MSG, isPn).commit();
  }

  public static boolean isPnMsg(Context context) {
    SharedPreferences prefs = getPrefs(context);
    boolean isPn = prefs.getBoolean(KEY_IS_PN_MSG, false);

    return isPn;
  }

  public static void setInitRecordUserId(Context context, int id) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    prefs.edit().putInt(KEY_INIT_RECORD_USER_ID, id).commit();

  }

  public static Integer getInitRecordUserId(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
    // Defaults to user 1 when unset; the int is boxed on return, so the result is never null.
    int id = prefs.getInt(KEY_INIT_RECORD_USER_ID, 1);

    return id;
  }

}
