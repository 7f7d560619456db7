/*
 * Shared names for the app's SQLite work: database file names, table and column names, a
 * locale-based choice of database name, and the directory that the helper classes join with a file
 * name to get a path.
 */
package com.garberia.hypnotherapist.util.dbhelp;

import android.os.Environment;

import java.util.Locale;

public class DbConstants {

	/**
	 * Same text as the file name that DBHelper4SuperHypnotist hard-codes for itself.
	 */
	public static final String DB_SUPER_HYPNOTIST = "SuperHypnotist.db";
	public static final String DB_AUDIO = "Audio4.db";

	public static final String DB_MENDALE_SLEEP = "MendaleSleep.db";// 睡眠数据数据库
	public static final String DB_SNORE = "MX_Snore.db";// 鼾声数据库

	public static final String DB_PROVINCES = "Provinces.db";

	public static final String DB_FAMILY = "MX_Family.db";

	/**
	 * English-language locales get the "_en" name, and every other locale, including country TW,
	 * gets the "_zh_CN" name. The result carries no ".db" suffix.
	 */
	public static String getLocaleDbName() {
		String localeLanguage = Locale.getDefault().getLanguage();
		String localeCountry = Locale.getDefault().getCountry();

		System.out.println("-----localeLanguage---" + localeLanguage);
		System.out.println("-----localeCountry---" + localeCountry);

		// This local variable hides the class constant of the same name, so the constant is
		// neither read nor changed here.
		String DB_SUPER_HYPNOTIST = null;
		if (localeLanguage.equals("en")) {
			DB_SUPER_HYPNOTIST = "SuperHypnotist_en";
		} else if (localeCountry.equals("TW")) {
			DB_SUPER_HYPNOTIST = "SuperHypnotist_zh_CN";
		} else {
			DB_SUPER_HYPNOTIST = "SuperHypnotist_zh_CN";
		}
		return DB_SUPER_HYPNOTIST;

	}

	/**
	 * These match the column names that DBHelper4SuperHypnotist reads when it builds
	 * KnowledgeEntity objects.
	 */
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_CONTENT = "content";

	public static final String TABLE_MIX = "mix";// 精彩推荐
	public static final String TABLE_MIX_SHARE = "mix_share";// 精彩推荐赞表
	public static final String TABLE_MIX_AUDIO_SHARE = "mix_audio_share";// 预设音乐推荐赞表
	public static final String TABLE_MIX_CUSTOM = "mix_custom";// 自定义推荐性表
	public static final String TABLE_RECOMMEND = "recommend";// 推荐引言表
	public static final String TABLE_MIX_AUDIO_CUSTOM = "mix_audio_custom";// 自定义音乐设置表
	public static final String TABLE_MIX_AUDIO = "mix_audio";// 预设音乐推荐表
	public static final String TABLE_SUPER_HYPNOTIST_FAVORITES = "SuperHypnotist_favorites";// 收藏表
	public static final String TABLE_BONE = "bone";// 属性表
	public static final String TABLE_MIX_AUDIO_BONE = "mix_audio_bone";// 自定义音乐属性表
	public static final String TABLE_AUDIO_NEW = "audio_new";// 推荐音乐表
	public static final String TABLE_FAMILY = "Family";
	public static final String TABLE_MIX_AUDIO_SYNC = "mix_audio_sync";// 自定义音乐同步表
	
	/**
	 * The province, city and district tables hold the keys ID, ProvinceID and CityID, which
	 * AddressDbHelper's lookups filter on.
	 */
	public static final String TABLE_COMMON_PROVINCES = "Medix_Common_Provinces";//记录个人信息中的省的表
    public static final String TABLE_COMMON_PROVINCES_CITY = "Medix_Common_Provinces_City";//记录个人信息中的市的表
    public static final String TABLE_COMMON_PROVINCES_DISTRICT = "Medix_Common_Provinces_District";//记录个人信息中的区的表
	
	/**
	 * 睡眠数据表
	 */
	public static final String TABLE_PUB_SYNC_SLEEP = "Medix_Pub_Sync_Sleep";// 睡眠主表
	public static final String TABLE_PUB_SYNC_SLEEP_DETAIL = "Medix_Pub_Sync_SleepDetail";// 睡眠分段表
    public static final String TABLE_TEM_SLEEP = "Medix_Tem_Sleep";// 睡眠本地设置表
    public static final String TABLE_REMARK = "Medix_Remark";// 睡眠日志
	
	
	/**
	 * Builds the path "/data/data/com.garberia.hypnotherapist/databases/" with a trailing slash, so
	 * callers append the file name directly. Config sets it to the app's own databases directory
	 * at start.
	 */
	public static String DATABASE_DIR = Environment.getDataDirectory()
			.getAbsolutePath() + "/data/com.garberia.hypnotherapist/databases/";

}
