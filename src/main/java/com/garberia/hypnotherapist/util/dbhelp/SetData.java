/*
 * Holds the app's database file names, table names and column names, plus the directory where the
 * database files live. getDatabaseTable chooses the table name that matches the device's default
 * locale.
 */
package com.garberia.hypnotherapist.util.dbhelp;

import android.os.Environment;

import java.util.Locale;

public class SetData {
	/**
	 * Builds the path from the system data directory plus this package's databases folder;
	 * DBHelper4Address copies packaged files here and opens them from here.
	 */
	public static final String DB_PATH = Environment.getDataDirectory().getAbsolutePath() + "/data/com.garberia.hypnotherapist/databases/";

	public static final String DATATBASE_NAME_SuperHypnotist = "SuperHypnotist.db";
	// audio.db
	public static final String DATATBASE_NAME_Audio = "Audio4.db";
	public static final String TABLE_NAME_BONE = "bone";
	public static final String TABLE_NAME_BONE_MIX_AUDIO = "mix_audio_bone";
	public static final String TABLE_NAME_BONE_AUDIO = "audio_new";
	public static final String TABLE_NAME_CUSTOM = "mix_custom";
	public static final String TABLE_NAME_CUSTOM_AUDIO = "mix_audio_custom";

	public static final String TABLE_NAME_MIX_SYNC = "mix_audio_sync";
	public static final String TABLE_NAME_SHARE = "mix_share";
	public static final String TABLE_NAME_SHARE_AUDIO = "mix_audio_share";
	public static final String TABLE_NAME_RECOMMEND = "recommend";

	public static final String DATATBASE_NAME_MendaleSleep = "MendaleSleep.db";
	public static final String DATATBASE_NAME_MX_ADDRESS = "Provinces.db";
	//TABLE Medix_Tem_Sleep
	public static final String TABLE_NAME_MEDIX_TEM_SLEEP = "Medix_Tem_Sleep";
	public static final String TABLE_NAME_MEDIX_REMARK = "Medix_Remark";
	public static final String TABLE_NAME_MEDIX_COMMON_PROVINCES = "Medix_Common_Provinces";
	public static final String TABLE_NAME_MEDIX_COMMON_PROVINCES_CITY = "Medix_Common_Provinces_City";
	public static final String TABLE_NAME_MEDIX_COMMON_PROVINCES_DISTRICT = "Medix_Common_Provinces_District";
	public static final String TABLE_NAME_MEDIX_PUB_SYNC_SLEEPDETAIL = "Medix_Pub_Sync_SleepDetail";
	public static final String TABLE_NAME_MEDIX_PUB_SYNC_SLEEP = "Medix_Pub_Sync_Sleep";
	
	public static final String DATATBASE_NAME_Snore = "MX_Snore.db";
	public static final String DATATBASE_NAME_MX_FAMILY = "MX_Family.db";
	public static final String TABLE_NAME_MEMBER_FAMILY = "Family";
	public static final String TABLE_NAME_FAVORITES = "SuperHypnotist_favorites";
	public static final String TABLE_NAME = "mix";
	public static final String TABLE_NAME_MIX = "mix_audio";
	/**
	 * The key column name "_id", held in the ID constant.
	 */
	public static final String ID = "_id";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";

	/**
	 * Returns "SuperHypnotist_en" when the language is "en" and "SuperHypnotist_zh_CN" for every
	 * other language; both country branches give the same name. For example, en_US gives
	 * "SuperHypnotist_en", while zh_TW and zh_CN both give "SuperHypnotist_zh_CN".
	 */
	public static String getDatabaseTable() {

		String localeLanguage = Locale.getDefault().getLanguage();
		String localeCountry = Locale.getDefault().getCountry();
		System.out.println("-----localeLanguage---" + localeLanguage);
		System.out.println("-----localeCountry---" + localeCountry);
		String table = "";
		if (localeLanguage.equals("en")) {
			table = "SuperHypnotist_en";
		} else {
			if (localeCountry.equals("TW")) {
				table = "SuperHypnotist_zh_CN";
			} else {
				table = "SuperHypnotist_zh_CN";
			}
		}
		return table;
	}

}
