/*
 * Holds names shared by both bundled databases: file names, table names, common column names and
 * the absolute databases directory. getDatabaseTable supplies the table name that the top-level
 * knowledge list queries.
 */
package com.garberia.hypnotherapist.dao;

import android.os.Environment;

import java.util.Locale;

public class SetData {
	public static final String DATATBASE_NAME = "Audio.db";
	public static final String TABLE_NAME = "mix";
	public static final String TABLE_NAME_MIX = "mix_audio";
	public static final String TABLE_NAME_RECOMMEND = "recommend";
	public static final String TABLE_NAME_CUSTOM = "mix_custom";
	public static final String TABLE_NAME_CUSTOM_AUDIO = "mix_audio_custom";
	public static final String TABLE_NAME_SHARE = "mix_share";
	public static final String TABLE_NAME_SHARE_AUDIO = "mix_audio_share";
	public static final String TABLE_NAME_FAVORITES = "SuperHypnotist_favorites";
	public static final String DATATBASE_NAME1 = "SuperHypnotist320.db";
	/**
	 * Formed from the system data directory plus the package databases folder, ending in a
	 * separator so file names can be appended, for example
	 * /data/data/com.garberia.hypnotherapist/databases/Audio.db.
	 */
	public static final String DB_PATH = Environment.getDataDirectory().getAbsolutePath() + "/data/com.garberia.hypnotherapist/databases/";
	/**
	 * SimpleCursorAdapter requires a column with this name in any cursor it binds.
	 */
	public static final String ID = "_id";
	public static final String CONTENT = "content";
	public static final String TITLE = "title";
	//始终返回简体中文表
	public static String getDatabaseTable() {
			String loc_L = Locale.getDefault().getLanguage();
			String loc_C = Locale.getDefault().getCountry();//获取语言国家信息
			if (loc_L.equals("en")|| loc_C.equals("TW")) {
			}
		// SleepKnowledgeListAcivity therefore reads this table even when SleepIqListActivity picks
		// SuperHypnotist_en or SuperHypnotist_zh_TW for the same locale.
		return "SuperHypnotist_zh_CN";
	}
	
}
