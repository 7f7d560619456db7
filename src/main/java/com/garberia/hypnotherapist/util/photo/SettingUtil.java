/*
 * Keeps the app's settings as static helpers over one private SharedPreferences file named by
 * PROJECTNAME, and also builds date strings and storage paths. Every preference getter opens that
 * file through getProjectSP and reads one key with a default, and every setter writes the same key
 * with a synchronous commit. Some keys are built by appending a user id or a version string, so
 * each user or version gets its own entry. The picture path getter also copies the stored value
 * into the static PICTURE_SAVE_PATH field, so that field matches the preferences only after a
 * getter call.
 */
package com.garberia.hypnotherapist.util.photo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.garberia.hypnotherapist.util.dbhelp.SoftParam;

import java.util.Calendar;
import java.util.Date;

public class SettingUtil {
    /**
     * 分页
     */
    public static int PAGE = 1;
    public static int ROW = 30;
    /**
     * Names the preferences file opened by getProjectSP; changing it points every setting at a
     * different, initially empty file.
     */
    public final static String PROJECTNAME = "enjoyhealth";

    /**
     * 获取当前的时间  自定义格式 yyyy-mm-dd hh:mm
     */
    public static String get_Time_Format() {
        Date date = Calendar.getInstance().getTime();

        // Date counts years from 1900 and months from 0, hence the +1900 and +1; the getters read
        // the local time zone.
        int y = date.getYear() + 1900;
        int mon = date.getMonth() + 1;
        int d = date.getDate();
        int h = date.getHours();
        int min = date.getMinutes();

        // Each part except the year is zero-padded, so month 3, day 9, hour 7 and minute 5 become
        // "-03-09 07:05" after the year.
        String time = y + "-" + oneLength_Format(mon) + "-" + oneLength_Format(d) + " " + oneLength_Format(h) + ":"
                + oneLength_Format(min);
        Log.d("test", "Calendar::1");
        Log.d("test", "当前时间::" + time);
        return time;
    }

    /**
     * 格式化数字
     */
    public static String oneLength_Format(int time) {
        String formatTime = time + "";
        // Only one-character strings are padded: 7 gives "07", while 12 stays "12".
        if (formatTime.length() == 1) {
            formatTime = "0" + formatTime;
        }
        return formatTime;
    }

    /**
     * 获取 当前时间的月份的时间
     *
     * @param monthNum 获取前面第 1，2，3 个月的对应日期
     */
    public static String get_StartTime_Format(int monthNum) {
        Date date = Calendar.getInstance().getTime();
        int y = date.getYear() + 1900;
        int mon = date.getMonth() + 1;
        int d = date.getDate();
        int h = date.getHours();
        int min = date.getMinutes();
        int s = date.getSeconds();

        // Going back past January wraps into the previous year: month 1 with monthNum 1 gives 0,
        // so the month becomes 12 and the year drops by one; month 3 with monthNum 1 simply gives
        // 2. The year steps back at most once, so the arithmetic covers shifts of 1 to 12 months.
        if (mon - (monthNum) <= 0) {
            mon = mon + 12 - monthNum;
            y = y - 1;
        } else {
            mon = mon - monthNum;
        }
        // Clamping to 28 keeps the day valid in every month, so day 31 becomes 28 even when the
        // target month has 31 days.
        if (d > 28) {
            d = 28;
        }

        // Unlike get_Time_Format, this string also carries seconds.
        String time = y + "-" + oneLength_Format(mon) + "-" + oneLength_Format(d) + " " + oneLength_Format(h) + ":"
                + oneLength_Format(min) + ":" + oneLength_Format(s);
        return time;
    }

    /**
     * 获取图片保存路径，路径
     */
    public static String PICTURE_SAVE_PATH = "/garberia/enjoyhealth/ask/";

    public static String getPICTURE_SAVE_PATH(Context mContext) {
        SharedPreferences sp = getProjectSP(mContext);
        // The current field value serves as the default and is then overwritten, so later reads of
        // PICTURE_SAVE_PATH see the stored path.
        PICTURE_SAVE_PATH = sp.getString("PICTURE_SAVE_PATH", PICTURE_SAVE_PATH);
        return PICTURE_SAVE_PATH;
    }

    public static void setPICTURE_SAVE_PATH(Context mContext, String PICTURE_SAVE_PATH) {
        SharedPreferences sp = getProjectSP(mContext);
        // The parameter shadows the static field, so only the preference changes; the field
        // catches up on the next getPICTURE_SAVE_PATH call.
        sp.edit().putString("PICTURE_SAVE_PATH", PICTURE_SAVE_PATH).commit();
    }

    /**
     * 获取项目的 SharedPreferences
     */
    public static SharedPreferences getProjectSP(Context context) {
        // Every setting in this class goes through this one file, opened in MODE_PRIVATE so only
        // this app can read it.
        return context.getSharedPreferences(SettingUtil.PROJECTNAME, Context.MODE_PRIVATE);
    }

    /**
     * 数据库保存路径
     */
    public static String DB_SAVE_PATH = "/garberia/enjoyhealth/databases/";

    /**
     * 获取 sd卡的 数据库保存路径
     */
    public static String getSDCardDatabasesPath() {
        // The result is the external storage root followed by DB_SAVE_PATH.
        String databasesPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString()
                + DB_SAVE_PATH;
        return databasesPath;
    }

    /**
     * 获取 手机内存的
     */
    public static String getPhoneDatabasesPath() {
        // Built from the device data directory plus the relative DB_SAVE_PATH, and used as the
        // default in getDB_SAVE_PATH.
        String databasesPath = Environment.getDataDirectory().getAbsolutePath() + DB_SAVE_PATH;
        return databasesPath;
    }


    /**
     * 获取数据库保存路径，默认为手机内存的路径
     */
    public static String getDB_SAVE_PATH(Context mContext) {

        SharedPreferences sp = getProjectSP(mContext);

        // The default is the full phone-memory path; DB_SAVE_PATH itself keeps the relative one,
        // so getSDCardDatabasesPath and getPhoneDatabasesPath always append the relative path.
        return sp.getString("DB_SAVE_PATH", getPhoneDatabasesPath());
    }

    public static void setDB_SAVE_PATH(Context mContext, String DB_SAVE_PATH) {
        // The parameter shadows the static field, so DB_SAVE_PATH keeps its relative value and the
        // two path builders are unaffected.
        SharedPreferences sp = getProjectSP(mContext);
        sp.edit().putString("DB_SAVE_PATH", DB_SAVE_PATH).commit();
    }

    /**
     * 判断 询问模块是否初始化过
     */
    public static boolean isInitAskModule(Context mContext) {
        SharedPreferences sp = getProjectSP(mContext);
        // Reads false until setInitAskModule has stored true.
        boolean init_ask = sp.getBoolean("init_ask", false);
        return init_ask;
    }

    public static void setInitAskModule(Context mContext, boolean init_ask) {
        SharedPreferences sp = getProjectSP(mContext);
        sp.edit().putBoolean("init_ask", init_ask).commit();
    }

    /**
     * 读取 诊断结果选项
     */
    private static int healthStatusType;


    public static int getHealthStatusType(Context mContext, int userId) {
        SharedPreferences sp = getProjectSP(mContext);
        // Each user has a separate key, e.g. userId 5 reads "healthStatusType5"; -1 means nothing
        // has been stored for that user.
        int healthStatusType = sp.getInt("healthStatusType" + userId, -1);
        return healthStatusType;
    }

    public static void setHealthStatusType(Context mContext, int healthStatusType, int userId) {
        SharedPreferences sp = getProjectSP(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("healthStatusType" + userId, healthStatusType).commit();

    }

    /**
     * 读取 诊断内容保存
     */
    private static String healthStatusContent;


    public static String getHealthStatusContent(Context mContext, int userId) {
        SharedPreferences sp = getProjectSP(mContext);
        // A user with nothing stored gets "" rather than null.
        String healthStatusContent = sp.getString("healthStatusContent" + userId, "");
        return healthStatusContent;
    }

    public static void setHealthStatusContent(Context mContext, String healthStatusContent,
                                              int userId) {
        SharedPreferences sp = getProjectSP(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("healthStatusContent" + userId, healthStatusContent).commit();
    }

    /**
     * 读取 生活方式保存
     */
    private static String lifeStyleContent;


    public static String getLifeStyleContent(Context mContext, int userId) {
        SharedPreferences sp = getProjectSP(mContext);
        // Stored under "lifeStyleContent" plus the user id, apart from the health content key
        // despite the local variable name.
        String healthStatusContent = sp.getString("lifeStyleContent" + userId, "");
        return healthStatusContent;
    }

    public static void setLifeStyleContent(Context mContext, String healthStatusContent,
                                           int userId) {
        SharedPreferences sp = getProjectSP(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lifeStyleContent" + userId, healthStatusContent).commit();
    }

    /**
     * 读取 是否第一次运行，按版本分别记录
     */
    private static boolean isFirstRun;


    public static boolean isFirstRun(String version, Context mContext) {
        SharedPreferences sp = getProjectSP(mContext);
        // Keyed per version, so version string "A" reads "AisFirstRun"; it stays true until
        // setFirstRun stores false for that version.
        boolean healthStatusContent = sp.getBoolean(version + "isFirstRun", true);
        return healthStatusContent;
    }

    public static void setFirstRun(Context mContext, String version, boolean isFirstRun) {
        SharedPreferences sp = getProjectSP(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(version + "isFirstRun", isFirstRun).commit();
    }

    /**
     * 判断 当前版本是否初始化了
     */
    public static boolean isInitVersion(Context context) {
        SharedPreferences sp = getProjectSP(context);

        // The key is whatever SoftParam returns for this context; it is false until setInitVersion
        // runs, and no method here clears it.
        return sp.getBoolean(SoftParam.getStrByVersionCode_VersionName(context), false);
    }

    public static void setInitVersion(Context context) {
        SharedPreferences sp = getProjectSP(context);
        SharedPreferences.Editor edit2 = sp.edit();
        edit2.putBoolean(SoftParam.getStrByVersionCode_VersionName(context), true).commit();
    }

    public static final String ISSAVEPIC = "isSavePic"; //是否保存图片
    public static final String PICSAVESIZE = "picSaveSize";//图片保存大小

    public static void setPicSaveSize(Context context, int picSaveSize) {
        getProjectSP(context).edit().putInt(PICSAVESIZE, picSaveSize).commit();

    }

    public static int getPicSaveSize(Context context) {
        // Falls back to 3 when the size was never stored.
        return getProjectSP(context).getInt(PICSAVESIZE, 3);

    }

    public static final String ASKTOPICJSON = "askTopicJson";//话题json的保存   第一次如果是空值  属于第一次

    public static void setAskTopicJson(Context context, String askTopicJson) {
        getProjectSP(context).edit().putString(ASKTOPICJSON, askTopicJson).commit();

    }

    public static String getAskTopicJson(Context context) {
        return getProjectSP(context).getString(ASKTOPICJSON, "");

    }

    public static final String ISHASUPDATEASKTOPICJSON = "isHasUpdateAskTopicJson";//话题json是否更新过  如果更新过则第一次什么都会初始化  以后就不在初始化


    public static void setIsHasUpdateAskTopicJson(Context context, boolean isHasUpdateAskTopicJson) {
        Log.d("test", "setIsHasUpdateAskTopicJson");
        getProjectSP(context).edit().putBoolean(ISHASUPDATEASKTOPICJSON, isHasUpdateAskTopicJson)
                .commit();

    }

    public static boolean isHasUpdateAskTopicJson(Context context) {
        Log.d("test", "isHasUpdateAskTopicJson");
        // Reads false until setIsHasUpdateAskTopicJson stores true.
        return getProjectSP(context).getBoolean(ISHASUPDATEASKTOPICJSON, false);

    }

    public static final String ISWIFISYNC = "isWifiSync";//是否是WIFI同步

    public static void setIsWifiSync(Context context, boolean isWifiSync) {
        getProjectSP(context).edit().putBoolean(ISWIFISYNC, isWifiSync).commit();

    }

    public static boolean isWifiSync(Context context) {
        // Reads false until setIsWifiSync stores true; isSavePic and isPN_Msg below follow the
        // same pattern.
        return getProjectSP(context).getBoolean(ISWIFISYNC, false);

    }

    public static void setIsSavePic(Context context, boolean isSavePic) {
        getProjectSP(context).edit().putBoolean(ISSAVEPIC, isSavePic).commit();

    }

    public static boolean isSavePic(Context context) {
        return getProjectSP(context).getBoolean(ISSAVEPIC, false);

    }

    /**
     * 设置 消息是否显示
     */
    public static final String ISPN_MSG = "isPN_Msg"; //是否显示

    public static void setIsPN_Msg(Context context, boolean isSavePic) {
        getProjectSP(context).edit().putBoolean(ISPN_MSG, isSavePic).commit();

    }

    public static boolean isPN_Msg(Context context) {
        return getProjectSP(context).getBoolean(ISPN_MSG, false);
    }

    public static final String INITRECORDUSERID = "InitRecordUserId";

    public static void setInitRecordUserId(Context context, int recordUserId) {
        SharedPreferences sp = getProjectSP(context);
        sp.edit().putInt(INITRECORDUSERID, recordUserId).commit();
    }

    public static Integer getInitRecordUserId(Context context) {
        // The stored int, or 1 when none is stored, is boxed into an Integer, so the result is
        // never null.
        return getProjectSP(context).getInt(INITRECORDUSERID, 1);
    }
}
