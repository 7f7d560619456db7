/*
 * Keeps the app's persisted settings and session data in one private Android SharedPreferences
 * file, exposed as static getter and setter pairs keyed by fixed string names. Every accessor goes
 * through getProjectSP, which lazily creates a single shared instance and hands back its
 * preferences object, so all methods read and write the same store. Setters write synchronously
 * with commit; most either return its success flag or discard it. Several helpers build on the
 * plain accessors: isLoginIn combines two stored values, cleanSP resets a long list of keys by
 * calling the setters, and the remark methods keep an indexed list under numbered keys plus a size
 * key.
 */
package com.garberia.hypnotherapist.util.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public class SharedPreferencesUtil {
	/**
	 * Name of the preferences file that every accessor reads and writes; renaming it would leave
	 * all previously saved values behind in the old file.
	 */
	public static final String PROJECTNAME = "setting";
	/**
	 * Preferences object opened once in the constructor and shared by every static accessor
	 * through getProjectSP.
	 */
	private SharedPreferences preferences;
	/**
	 * Lazily created single instance; stays null until the first getProjectSP call builds it, and
	 * is then reused for the life of the process.
	 */
	private static SharedPreferencesUtil util;
	/**
	 * Holds the context passed to the constructor, that is, the context given to the very first
	 * getProjectSP call.
	 */
	private Context context;

	/**
	 * Private so that instances come only from getProjectSP; it opens the preferences file in
	 * private mode, which limits access to this app.
	 */
	private SharedPreferencesUtil(Context context) {
		if (preferences == null) {
			this.context = context;
			preferences = context.getSharedPreferences(PROJECTNAME,
					context.MODE_PRIVATE);
		}
	}

	private SharedPreferences getPreferences() {
		return preferences;
	}

	/**
	 * On the first call the given context opens the file; every later call returns the same
	 * preferences object and ignores its context argument. All getters and setters start here, so
	 * they all share one in-memory view of the file.
	 */
	public static SharedPreferences getProjectSP(Context context) {
		if (util == null) {
			util = new SharedPreferencesUtil(context);
		}

		return util.getPreferences();
	}

	
	/**
	 * Returns null when no name has been stored, or after cleanSP, because cleanSP writes null for
	 * this key.
	 */
	public static String getUserName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("userName", null);
	}

	public static boolean setUserName(Context context, String userName) {
		SharedPreferences sp = getProjectSP(context);
		// commit writes to disk synchronously on the calling thread and returns true only when the
		// write succeeded; that boolean is passed straight to the caller.
		return sp.edit().putString("userName", userName).commit();
	}

	public static String getPassWord(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("passWord", null);
	}

	public static boolean setPassWord(Context context, String passWord) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putString("passWord", passWord).commit();
	}

	/**
	 * Reads the key "clientKey"; null here is one of the two conditions that make isLoginIn return
	 * false.
	 */
	public static String getCilenKey(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("clientKey", null);
	}

	public static boolean setCilenKey(Context context, String clientKey) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putString("clientKey", clientKey).commit();
	}

	/**
	 * Returns -1 when unset; isLoginIn treats -1 as "no member", and cleanSP writes -1 to return
	 * to that state.
	 */
	public static int getMemberId(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("memberId", -1);
	}

	/**
	 * Writes the id under "memberId", the same key getMemberId reads, so a value of -1 makes
	 * isLoginIn report logged out.
	 */
	public static boolean setMemberId(Context context, int menberId) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("memberId", menberId).commit();
	}


	public static boolean getActivateBoneConduction(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Defaults to false, the same value cleanSP writes, so after a reset this reads as off.
		return sp.getBoolean("isActivateBoneConduction", false);
	}

	public static boolean setActivateBoneConduction(Context context, boolean isActivate) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("isActivateBoneConduction", isActivate).commit();
	}


	/**
	 * Paired with getActivateUploadAudio on the same key; cleanSP resets it to false.
	 */
	public static boolean setActivateUploadAudio(Context context, boolean isActivate) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("isActivateUploadAudio", isActivate).commit();
	}

	public static boolean getActivateUploadAudio(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("isActivateUploadAudio", false);
	}

	/**
	 * This getter uses the key "Precent1", while getPrecent1 uses "Precent2"; the method suffix
	 * and the key suffix differ by one, so pair each getter with its same-named setter.
	 */
	public static int getPrecent(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("Precent1", 0);
	}

	public static boolean setPrecent(Context context, int precent) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("Precent1", precent).commit();
	}

	/**
	 * Reads "Precent2" with a default of 0; setPrecent1 writes the same key.
	 */
	public static int getPrecent1(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("Precent2", 0);
	}

	public static boolean setPrecent1(Context context, int precent) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("Precent2", precent).commit();
	}

	/**
	 * Defaults to false until setDownLoadComplete writes the key "DownLoadComplete".
	 */
	public static boolean getDownLoadComplete(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("DownLoadComplete", false);
	}

	public static boolean setDownLoadComplete(Context context, boolean precent) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("DownLoadComplete", precent).commit();
	}

	/**
	 * Separate flag under "DownLoadComplete1"; it is independent of the unsuffixed flag, and
	 * neither is reset by cleanSP.
	 */
	public static boolean getDownLoadComplete1(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("DownLoadComplete1", false);
	}

	public static boolean setDownLoadComplete1(Context context, boolean precent) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("DownLoadComplete1", precent).commit();
	}

	/**
	 * Writes "IsDownLoading"; getIsDownLoading returns false until this has been called with true.
	 */
	public static boolean setIsDownLoading(Context context, boolean precent) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("IsDownLoading", precent).commit();
	}

	public static boolean getIsDownLoading(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("IsDownLoading", false);
	}

	/**
	 * Second, independent downloading flag under "IsDownLoading1", default false.
	 */
	public static boolean getIsDownLoading1(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("IsDownLoading1", false);
	}

	public static boolean setIsDownLoading1(Context context, boolean precent) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("IsDownLoading1", precent).commit();
	}
	

	/**
	 * Stores an index under "compare_select_index"; getCompareSelectIndex returns -1 when nothing
	 * is stored.
	 */
	public static boolean setCompareSelectIndex(Context context, int select_index) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("compare_select_index", select_index).commit();
	}

	public static int getCompareSelectIndex(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("compare_select_index", -1);
	}


	/**
	 * cleanSP writes -1 here, matching the getter's default, so a reset index reads the same as
	 * one never set.
	 */
	public static boolean setSelectIndex(Context context, int select_index) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("select_index", select_index).commit();
	}

	public static int getSelectIndex(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("select_index", -1);
	}

	/**
	 * Each put is followed by its own commit on the same editor, so the id is written before the
	 * type; the method returns nothing, so callers cannot tell whether either write failed.
	 */
	public static void setMixAudioSelectIdAndType(Context context, int select_id, int type) {
		SharedPreferences sp = getProjectSP(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("MixAudioSelectId", select_id).commit();
		editor.putInt("MixAudioSelectType", type).commit();
	}

	public static int getMixAudioSelectId(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Default of -10, the same value cleanSP writes through setMixAudioSelectIdAndType, so a
		// reset selection and a never-made selection both read as -10.
		return sp.getInt("MixAudioSelectId", -10);
	}

	public static int getMixAudioSelectType(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Read alongside getMixAudioSelectId; both default to -10 when unset.
		return sp.getInt("MixAudioSelectType", -10);
	}


	/**
	 * Decides login state from two stored values: a non-null client key and a member id other than
	 * -1. For example, key present with member id 42 gives true; key present with member id -1
	 * gives false; null key with any id gives false.
	 */
	public static boolean isLoginIn(Context context) {
		String clientKey = SharedPreferencesUtil.getCilenKey(context);
		int memberId = SharedPreferencesUtil.getMemberId(context);
		// These log lines print a placeholder instead of the key itself, so the stored key value
		// does not reach the log.
		if (clientKey != null) {
			Log.d("test", "clientKey::***");
		} else {
			Log.d("test", "clientKey::null");
		}
		if (memberId != -1) {
			Log.d("test", "memberId::" + memberId);
		} else {
			Log.d("test", "memberId::null");
		}
		boolean flag = false;
		// Both conditions must hold; cleanSP breaks both at once by writing null to the key and -1
		// to the member id.
		if (clientKey != null && memberId != -1) {
			flag = true;
			Log.d("test", "isLoginIn::true");
		} else {
			flag = false;
			Log.d("test", "isLoginIn::false");
		}
		return flag;
	}

	/**
	 * Resets account, device, social login, shop, address, alarm and remark keys by calling each
	 * setter with its reset value, then returns true whether or not any individual commit
	 * succeeded. Keys it does not touch, such as the user id, sync time and download ids, keep
	 * their stored values.
	 */
	public static boolean cleanSP(Context context) {
		// Writing null for a string key removes it through the SharedPreferences editor, so the
		// matching getters then fall back to their default values.
		setUserName(context, null);
		setNickName(context, null);
		// Together with clearing the client key below, this makes isLoginIn return false once
		// cleanSP has run.
		setMemberId(context, -1);
		setCilenKey(context, null);
		setPassWord(context, null);
		setFamilyID(context, -1);
		// Resets local time to the same sentinel string that getLocalTime returns as its default,
		// so a cleared value reads the same as a missing one.
		setLocalTime(context, "1980-01-01 00:00:00");
		setTime(context, "0");
		setServiceTypeId(context, -1);

		setActivateBoneConduction(context, false);//清理骨传导//
		setActivateUploadAudio(context, false);              //清理上传//
		setActivateHeadPad(context, false);
		setActivatePillow(context, false);

		setSelectIndex(context, -1);
		setQQExpires(context, null);//清除登陆相关//
		setQQOpenId(context, null);
		setQQToken(context, null);
		setQQLogin(context, false);
		// Uses the same sentinel date that getSignInToday returns by default.
		setSignInToday(context, "1980-01-01");//清理签到的记录为初始设置//
		setDownName(context, "");//清空下载音频的名字//
		setExp(context, 0);//清空经验值
		setUpExp(context, 0);//清空经验值
		setNextExp(context, 0);//清空经验值
		setLevel(context, 0);//清空级别
		setGold(context, 0);//清空金币值
		setShopWrapTitle(context, null);//清空商城标题名称
		setShopWrapMessage(context, null);//清空商城详细信息
		setShopWrapImg(context, null);//清空商城图片链接
		setTaskWrapTitle(context, null);//清空任务标题
		setTaskWrapImg(context, null);//清空任务图片链接
		setOrderChangeCount(context, 0);//清空地址信息变化的值
		setUserImg(context, null);
		setFullName(context, null);
		setPhone(context, null);
		// The int -1 is widened to long for setPostcode and matches the -1 default of getPostcode.
		setPostcode(context, -1);
		setAddress(context, null);
		setAddressString(context, null);
		// Writes -10 for both the mix id and type, matching their getters' defaults.
		setMixAudioSelectIdAndType(context,-10,-10);
		setQQHealthBind(context,false);
		setQQHealthOpenID(context,null);
		setQQHealthToken(context,null);
		setWXLogin(context,false);
		// The charge tips visibility is set back to true, the same as its getter's default.
		setChargeTipsVisible(context,true);

		setSleepMonitorType(context,1);
		setSleepVibrate(context,1);
		// Restores the six default sleep remarks; setDefaultRemark first removes every stored
		// remark, so user-added remarks are lost on reset.
		setDefaultRemark(context);
		setSleepID(context,null);

		setWakeUp(context,true);
		setRemark(context,true);
		setAlarmClock(context,true);
		setNapMode(context,2);//神奇脑波//
		setNapModeOpen(context,false);//神奇脑波//
		setAlarmOpen(context,true);//闹铃开关//
		// Hour 7 and minute 30 match the defaults of getHour and getMinute.
		setHour(context, 7);
		setMinute(context, 30);
		// Alarm sound id and type go back to -1, the default of both getters.
		setAlarmSoundID(context, -1);
		setAlarmSoundType(context, -1);
		return true;
	}

	// 当地时间
	public static boolean setLocalTime(Context context, String time) {
		// The time is stored as a string exactly as passed; no format is checked here.
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putString("local_time", time).commit();
	}

	public static String getLocalTime(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Default is the same sentinel timestamp string that cleanSP writes.
		return sp.getString("local_time", "1980-01-01 00:00:00");
	}
	
	public static boolean setTime(Context context, String time) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putString("time", time).commit();
	}

	/**
	 * Returns the string "0" when unset, the same value cleanSP writes.
	 */
	public static String getTime(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("time", "0");
	}

	// 同步上次同步的时间
	public static boolean setSyncLastTime(Context context, long LastTime) {
		// Stored as a long under "Sync_Last_Time"; cleanSP does not reset it.
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putLong("Sync_Last_Time", LastTime).commit();
	}

	public static long getSyncLastTime(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Returns 0 when no sync time has been stored.
		return sp.getLong("Sync_Last_Time", 0);
	}

	/**
	 * cleanSP writes -1, the same as getFamilyID's default.
	 */
	public static boolean setFamilyID(Context context, int FamilyID) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("FamilyID", FamilyID).commit();
	}

	public static int getFamilyID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("FamilyID", -1);
	}

	/**
	 * Unlike the other setters, the value comes before the context in the parameter list; the
	 * commit result is discarded.
	 */
	public static void setActivateKey(String str, Context context) {
		SharedPreferences sp = getProjectSP(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sp_key", str).commit();
	}

	public static String getActivateKey(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Returns null until setActivateKey has stored a value under "sp_key".
		return sp.getString("sp_key", null);
	}



	/**
	 * Only a setter exists for this key in this class; cleanSP resets it to -1.
	 */
	public static boolean setServiceTypeId(Context context, int serviceTypeId) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("ServiceTypeId", serviceTypeId).commit();
	}


	/**
	 * Takes no value argument and always writes true, so this accessor pair can only move the flag
	 * from its default false to true.
	 */
	public static boolean setFristClickToLogin(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("FristClickToLogin", true).commit();
	}

	public static boolean getFristClickToLogin(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("FristClickToLogin", false);
	}

	public static boolean setFristClickLogo(Context context, boolean click) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("FristClickLogo", click).commit();
	}

	/**
	 * Defaults to true, so a fresh install reads as not yet clicked until false is written.
	 */
	public static boolean getFristClickLogo(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("FristClickLogo", true);
	}

	public static boolean setNickName(Context context, String nickName) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putString("nickName", nickName).commit();
	}

	/**
	 * Reads the key "nickName", the same key setNickName writes, despite the different spelling in
	 * the method name.
	 */
	public static String getNikcName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("nickName", null);
	}

	/**
	 * Stored under "userId", separate from "memberId"; isLoginIn does not look at it and cleanSP
	 * does not reset it.
	 */
	public static boolean setUserId(Context context, int userId) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("userId", userId).commit();
	}

	public static int getUserId(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("userId", -1);
	}

	/**
	 * The QQ open id, expiry and token are stored as separate strings; cleanSP clears all three
	 * and the QQ login flag together.
	 */
	public static boolean setQQOpenId(Context context, String openId) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putString("QQOpenId", openId).commit();
	}

	public static String getQQOpenId(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("QQOpenId", null);
	}

	public static boolean setQQExpires(Context context, String expires) {
		SharedPreferences sp = getProjectSP(context);
		// The expiry is kept as a string exactly as given, with no parsing here.
		return sp.edit().putString("QQExpires", expires).commit();
	}

	public static String getQQExpires(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("QQExpires", null);
	}

	public static boolean setQQToken(Context context, String token) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putString("QQToken", token).commit();
	}

	public static String getQQToken(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("QQToken", null);
	}

	/**
	 * Boolean login flag, default false; cleanSP writes false.
	 */
	public static boolean setQQLogin(Context context, boolean isQQlogin) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("QQLogin", isQQlogin).commit();
	}

	public static boolean getQQLogin(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("QQLogin", false);
	}
	
	/**
	 * Separate flag from the QQ one; both can be true at once, since nothing here makes them
	 * exclusive.
	 */
	public static boolean setWXLogin(Context context, boolean isWXlogin) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("WXLogin", isWXlogin).commit();
	}

	public static boolean getWXLogin(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("WXLogin", false);
	}



	/**
	 * Default false; cleanSP does not reset this flag.
	 */
	public static boolean setIsShareAudio(Context context, boolean isShare) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("IsShareAudio", isShare).commit();
	}

	public static boolean getIsShareAudio(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("IsShareAudio", false);
	}

	/**
	 * Alarm sound type and id both default to -1, the values cleanSP writes.
	 */
	public static boolean setAlarmSoundType(Context context, int type) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("AlarmSoundType", type).commit();
	}

	public static int getAlarmSoundType(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("AlarmSoundType", -1);
	}

	public static boolean setAlarmSoundID(Context context, int id) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("AlarmSoundID", id).commit();
	}

	public static int getAlarmSoundID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("AlarmSoundID", -1);
	}

	/**
	 * getMixOpen defaults to true, so mixing reads as open until false is stored.
	 */
	public static boolean setMixOpen(Context context, boolean isOpen) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("IsMixOpen", isOpen).commit();
	}

	public static boolean getMixOpen(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("IsMixOpen", true);
	}

	/**
	 * Mix sound type and id default to -1 and are separate from the MixAudioSelect keys written by
	 * setMixAudioSelectIdAndType.
	 */
	public static boolean setMixSoundType(Context context, int type) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("MixSoundType", type).commit();
	}

	public static int getMixSoundType(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("MixSoundType", -1);
	}

	public static boolean setMixSoundID(Context context, int id) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("MixSoundID", id).commit();
	}

	public static int getMixSoundID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("MixSoundID", -1);
	}

	/**
	 * Returns -1 from getTimingChoice when no choice is stored.
	 */
	public static boolean setTimingChoice(Context context, int choice) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("TimingChoice", choice).commit();
	}

	public static int getTimingChoice(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("TimingChoice", -1);
	}

	/**
	 * Alarm time as a string under "AlarmTime"; default null.
	 */
	public static boolean setAlarmTime(Context context, String time) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putString("AlarmTime", time).commit();
	}

	public static String getAlarmTime(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("AlarmTime", null);
	}
	
	// 定时时长及闹铃时间、开关、神奇脑波及定时开关
	public static boolean setMinute(Context context, int minute) {
		// Minute value stored as an int; no range is checked, so any int is accepted.
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("minute", minute).commit();
	}
	public static int getMinute(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Default of 30, matching the value cleanSP writes.
		return sp.getInt("minute", 30);
	}
	
	public static boolean setHour(Context context, int hour) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putInt("hour", hour).commit();
	}
	public static int getHour(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Default hour 7, matching cleanSP.
		return sp.getInt("hour", 7);
	}

	public static boolean setAlarmOpen(Context context, boolean isOpen) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("AlarmOpen", isOpen).commit();
	}
	public static boolean isAlarmOpen(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Defaults to true, so the alarm reads as on until explicitly turned off.
		return sp.getBoolean("AlarmOpen", true);
	}
	
	/**
	 * Returns void, so a failed commit is not reported to the caller.
	 */
	public static void setNapModeOpen(Context context, boolean isOpen) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("NapModeOpen", isOpen).commit();
	}
	public static boolean isNapModeOpen(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("NapModeOpen", false);
	}
	
	public static void setNapMode(Context context, int type) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("NapMode", type).commit();
	}
	public static int getNapMode(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Default mode 2, the same value cleanSP restores.
		return sp.getInt("NapMode", 2);
	}
	
	public static boolean setAlarmClock(Context context, boolean alarmclock) {
		SharedPreferences sp = getProjectSP(context);
		// Key "alarm_clock" defaults to true in getAlarmClock; cleanSP also writes true.
		return sp.edit().putBoolean("alarm_clock", alarmclock).commit();
	}

	public static boolean getAlarmClock(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("alarm_clock", true);
	}
	
	/**
	 * The parameter is named minute but is stored under "AlarmScore"; the getter defaults to 30.
	 */
	public static void setAlarmScore(Context context, int minute) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("AlarmScore", minute).commit();
	}
	public static int getAlarmScore(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("AlarmScore", 30);
	}
	/**
	 * Key "setSleep_monitoring" is read by getSleepSleepMonitoring with a default of true.
	 */
	public static boolean setSleepMonitoring(Context context, boolean setSleepmonitoring) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("setSleep_monitoring", setSleepmonitoring)
				.commit();
	}
	public static boolean getSleepSleepMonitoring(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("setSleep_monitoring", true);
	}
	
	public static boolean setSleepAid(Context context, boolean sleepaid) {
		SharedPreferences sp = getProjectSP(context);
		// Default true in getSleepAid; cleanSP does not reset it.
		return sp.edit().putBoolean("sleep_aid", sleepaid).commit();
	}

	public static boolean getSleepAid(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("sleep_aid", true);
	}
	

	/**
	 * cleanSP writes true, the same as getRemark's default.
	 */
	public static boolean setRemark(Context context, boolean	remark) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("remark", remark).commit();
	}
	public static boolean getRemark(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("remark", true);
	}
	
	/**
	 * Defaults to true; cleanSP also writes true.
	 */
	public static boolean setWakeUp(Context context, boolean	wake) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("wakeup", wake).commit();
	}
	public static boolean getWakeUp(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("wakeup", true);
	}
	
	/**
	 * Stored under "isfirstrun" with default true, so the first read on a fresh install returns
	 * true.
	 */
	public static boolean setFirstrunAlarm(Context context, boolean isfirstrun) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("isfirstrun", isfirstrun).commit();
	}
	public static boolean getFirstrunAlarm(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("isfirstrun", true);
	}
	
	public static void setMusicName(Context context, String musicName) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("musicName", musicName).commit();
	}
	/**
	 * String getters in this group default to an empty string rather than null, so callers can use
	 * the result without a null check.
	 */
	public static String getMusicName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("musicName", "");
	}
	
	public static void setSelectVBName(Context context, String selectVBName) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("selectVBName", selectVBName).commit();
	}
	public static String getSelectVBName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("selectVBName", "");
	}
	
	
	public static void setWakeName(Context context, String wakeName) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("wakeName", wakeName).commit();
	}
	public static String getWakeName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("wakeName", "");
	}
	
	public static void setSnoozeName(Context context, String snoozeName) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("snoozeName", snoozeName).commit();
	}
	public static String getSnoozeName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("snoozeName", "");
	}
	
	public static void setWeekEndName(Context context, String	WeekEndName) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("weekEndName", WeekEndName).commit();
	}
	public static String getWeekEndName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("weekEndName", "");
	}
	
	/**
	 * Stored as an int with default 0, not as a boolean.
	 */
	public static void setIsSelectVB(Context context, int isSelectVB ) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("isSelectVB", isSelectVB).commit();
	}
	public static int getIsSelectVB(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("isSelectVB", 0);
	}

	
	public static void setWakeSelectID(Context context, int wakeSelectID ) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("wakeSelectID", wakeSelectID).commit();
	}
	/**
	 * Wake and snooze selection ids both default to 4 when unset.
	 */
	public static int getWakeSelectID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("wakeSelectID", 4);
	}
	
	public static void setSnoozeSelectID(Context context, int snoozeSelectID ) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("snoozeSelectID", snoozeSelectID).commit();
	}
	public static int getSnoozeSelectID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("snoozeSelectID", 4);
	}
	
	public static void setSleepTiemSelectID(Context context, int	SleepTiemSelectID ) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("SleepTiemSelectID", SleepTiemSelectID).commit();
	}
	/**
	 * Default 1 when no selection is stored.
	 */
	public static int getSleepTiemSelectID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("SleepTiemSelectID", 1);
	}

	public static boolean setIsfirstselectid(Context context, boolean isfirstselectid) {
		SharedPreferences sp = getProjectSP(context);
		return sp.edit().putBoolean("isfirstselectid", isfirstselectid).commit();
	}
	/**
	 * Defaults to true until setIsfirstselectid writes false.
	 */
	public static boolean getIsfirstselectid(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("isfirstselectid", true);
	}
	
	//闹铃星期//
	public static void setWeekEndSunday(Context context, int weekEndSunday) {
		// Each weekday has its own int key, each defaulting to -1 when nothing is stored.
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("weekEndSunday", weekEndSunday).commit();
	}
	public static int getWeekEndSunday(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// The seven weekday getters share the same -1 default, so an unset day is
		// indistinguishable from one explicitly set to -1.
		return sp.getInt("weekEndSunday", -1);
	}	
	
	public static void setWeekEndMonday(Context context, int weekEndMonday) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("weekEndMonday", weekEndMonday).commit();
	}
	public static int getWeekEndMonday(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("weekEndMonday", -1);
	}
	
	public static void setWeekEndTuesday(Context context, int weekEndTuesday) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("weekEndTuesday", weekEndTuesday).commit();
	}
	public static int getWeekEndTuesday(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("weekEndTuesday", -1);
	}
	
	public static void setWeekEndWednesday(Context context, int weekEndWednesday) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("weekEndWednesday", weekEndWednesday).commit();
	}
	public static int getWeekEndWednesday(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("weekEndWednesday", -1);
	}
	
	public static void setWeekEndThursday(Context context, int weekEndThursday) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("weekEndThursday", weekEndThursday).commit();
	}
	public static int getWeekEndThursday(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("weekEndThursday", -1);
	}
	
	public static void setWeekEndFriday(Context context, int weekEndFriday) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("weekEndFriday", weekEndFriday).commit();
	}
	public static int getWeekEndFriday(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("weekEndFriday", -1);
	}
	
	public static void setWeekEndSaturday(Context context, int weekEndSaturday) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("weekEndSaturday", weekEndSaturday).commit();
	}
	public static int getWeekEndSaturday(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("weekEndSaturday", -1);
	}
	
	/**
	 * Alarm volume is an int; no range is checked on write.
	 */
	public static void setAlarmVolume(Context context, int alarmVolume) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("alarmVolume", alarmVolume).commit();
	}
	public static int getAlarmVolume(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Default volume of 7 when unset.
		return sp.getInt("alarmVolume", 7);
	}



	/**
	 * cleanSP writes null, which removes the key so getSleepID returns null.
	 */
	public static void setSleepID(Context context, String SleepID) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("sleep_id", SleepID).commit();
	}

	public static String getSleepID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("sleep_id", null);
	}

	
	/**
	 * pos 0 writes the main key and pos 1 the horizontal key; any other pos commits an editor with
	 * no changes. For example, setADOpenType(ctx, 1, 2) makes getHoriADOpenType return 2 and
	 * leaves the main value unchanged.
	 */
	public static void setADOpenType(Context context, int pos, int type) {
		SharedPreferences sp = getProjectSP(context);
		SharedPreferences.Editor editor = sp.edit();
		if(pos == 0){
			editor.putInt("admainopentype", type);
		}else if(pos == 1){
			editor.putInt("adhoriopentype", type);
		}
		// The commit is outside the branches, so it runs for every pos, including one that matched
		// neither case.
		editor.commit();
	}
	public static int getMainADOpenType(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Main ad open type defaults to 1 when not stored.
		return sp.getInt("admainopentype", 1);
	}
	
	
	public static void setMainADURL(Context context, String url) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("MainADURL", url).commit();
	}

	public static String getMainADURL(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// When unset this returns a fixed built-in address rather than null.
		return sp.getString("MainADURL", "http://pub.ads.example/ADs.html");
	}
	
	public static void setMainPicFile(Context context, String filename) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("MainPicFile", filename).commit();
	}

	public static String getMainPicFile(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Default null, so callers get null until a file name is saved.
		return sp.getString("MainPicFile", null);
	}
	
	public static int getHoriADOpenType(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Horizontal ad open type, written through setADOpenType with pos 1; default 1.
		return sp.getInt("adhoriopentype", 1);
	}
	
	
	public static void setHoriADURL(Context context, String url) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("HoriADURL", url).commit();
	}

	public static String getHoriADURL(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Falls back to the same built-in address as getMainADURL.
		return sp.getString("HoriADURL", "http://pub.ads.example/ADs.html");
	}
	
	public static void setHoriPicFile(Context context, String filename) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("HoriPicFile", filename).commit();
	}

	public static String getHoriPicFile(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("HoriPicFile", null);
	}
	
	/**
	 * Stores a version code so a later read can compare against it; default -1 when never stored.
	 */
	public static void setAppVersionCode(Context context, int vCode) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("AppVersionCode", vCode).commit();
	}

	public static int getAppVersionCode(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("AppVersionCode", -1);
	}
	
	public static void setFirstOpenSleepMode(Context context, boolean first) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("FirstOpenSleepMode", first).commit();
	}

	/**
	 * Defaults to true, so the first read on a fresh install reports a first open.
	 */
	public static boolean getFirstOpenSleepMode(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("FirstOpenSleepMode", true);
	}






	/**
	 * Default true in getFirstOpenMainFragment until false is written.
	 */
	public static void setFirstOpenMainFragment(Context context, boolean first) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("FirstOpenMainFragment", first).commit();
	}

	public static boolean getFirstOpenMainFragment(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("FirstOpenMainFragment", true);
	}
	


	/**
	 * The parameter is a boxed Float that is unboxed when passed to putFloat, so a null argument
	 * throws NullPointerException.
	 */
	public static void setDevieSensorLv(Context context, Float first) {
		SharedPreferences sp = getProjectSP(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putFloat("DevieSensorLv", first).commit();
	}

	public static float getDevieSensorLv(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Default level 3f when no value is stored.
		return sp.getFloat("DevieSensorLv", 3f);
	}
	
	/**
	 * Increments a stored counter and reports whether it has reached the fourth load. Trace:
	 * stored 0 becomes 1, is saved, returns -1; stored 2 becomes 3, is saved, returns -1; stored 3
	 * becomes 4, is not saved, returns 3. The stored value therefore stops at 3, and every later
	 * call returns 3 until clearLoadPageCount resets it.
	 */
	public static int addLoadPageCount(Context context) {
		SharedPreferences sp = getProjectSP(context);
		int count = sp.getInt("LoadPageCount", 0);
		
		// The pre-increment means the comparison uses the stored value plus one.
		if(++count >= 4){
			return 3;//广告播放次数是第四次计数//
		}else{
			// Saved only below the threshold, so the stored count never exceeds 3.
			sp.edit().putInt("LoadPageCount", count).commit();
		}
		return -1;
	}
	
	public static int getLoadPageCount(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Reads the raw counter that addLoadPageCount maintains; it ranges from 0 to 3.
		return sp.getInt("LoadPageCount", 0);
	}
	
	
	/**
	 * Resetting to 0 makes the next addLoadPageCount save 1 and return -1 again.
	 */
	public static void clearLoadPageCount(Context context) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("LoadPageCount", 0).commit();
	}
	
	/**
	 * Default false until a new load-page ad flag is written.
	 */
	public static void setNewAD2LoadPage(Context context, boolean isnew) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("NewAD2LoadPage", isnew).commit();
	}

	public static boolean getNewAD2LoadPage(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("NewAD2LoadPage", false);
	}
	
	

	/**
	 * Independent of the load-page flag; default false.
	 */
	public static void setNewAD2Banner(Context context, boolean isnew) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("NewAD2Banner", isnew).commit();
	}

	public static boolean getNewAD2Banner(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("NewAD2Banner", false);
	}
	

	/**
	 * Date stored as a string; getSignInToday returns a fixed sentinel date string when unset, the
	 * same value cleanSP writes.
	 */
	public static void setSignInToday(Context context, String date) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("SignInToday", date).commit();
	}

	public static String getSignInToday(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("SignInToday", "1980-01-01");
	}
	


	/**
	 * Default 0 when no notification id has been stored.
	 */
	public static void setNotificationId(Context context, int NotificationId) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("NotificationId", NotificationId).commit();
	}

	public static int getNotificationId(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("NotificationId", 0);
	}
	
	/**
	 * Defaults to true, so the first read reports a first load.
	 */
	public static void setFirstLoadNotification(Context context, boolean isfirst) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("FirstLoadNotification", isfirst).commit();
	}

	public static boolean getFirstLoadNotification(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("FirstLoadNotification", true);
	}
	

	/**
	 * Default false in getLoadNotification.
	 */
	public static void setLoadNotification(Context context, boolean isload) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("LoadNotification", isload).commit();
	}

	public static boolean getLoadNotification(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("LoadNotification", false);
	}
	

	/**
	 * Count stored as an int, default 0.
	 */
	public static void setNotificationCount(Context context, int Count) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("NotificationCount", Count).commit();
	}

	public static int getNotificationCount(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("NotificationCount", 0);
	}
	
	/**
	 * cleanSP writes an empty string here, the same as getDownName's default.
	 */
	public static void setDownName(Context context, String Message) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("DownName", Message).commit();
	}

	public static String getDownName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("DownName", "");
	}
	/**
	 * Exp, UpExp, NextExp and Level all default to 0 and are all set to 0 by cleanSP.
	 */
	public static void setExp(Context context, int Exp) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("Exp", Exp).commit();
	}

	public static int getExp(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("Exp", 0);
	}
	
	/**
	 * Stored under its own key "UpExp", separate from "Exp".
	 */
	public static void setUpExp(Context context, int UpExp) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("UpExp", UpExp).commit();
	}

	public static int getUpExp(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("UpExp", 0);
	}
	
	/**
	 * Default 0 when unset.
	 */
	public static void setNextExp(Context context, int NextExp) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("NextExp", NextExp).commit();
	}

	public static int getNextExp(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("NextExp", 0);
	}

	/**
	 * Level defaults to 0, the value cleanSP writes.
	 */
	public static void setLevel(Context context, int Level) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("Level", Level).commit();
	}

	public static int getLevel(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("Level", 0);
	}


	/**
	 * cleanSP writes null, removing the key so getUserImg returns null.
	 */
	public static void setUserImg(Context context, String UserImg) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("UserImg", UserImg).commit();
	}

	public static String getUserImg(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("UserImg", null);
	}
	
	
	/**
	 * Gold defaults to 0, the same value cleanSP writes.
	 */
	public static void setGold(Context context, int Gold) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("Gold", Gold).commit();
	}

	public static int getGold(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("Gold", 0);
	}
	
	/**
	 * Shop title, message and image are cleared by cleanSP; default null.
	 */
	public static void setShopWrapTitle(Context context, String ShopWrapTitle) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("ShopWrapTitle", ShopWrapTitle).commit();
	}

	public static String getShopWrapTitle(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("ShopWrapTitle", null);
	}
	
	public static void setShopWrapMessage(Context context, String Message) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("ShopWrapMessage", Message).commit();
	}

	public static String getShopWrapMessage(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("ShopWrapMessage", null);
	}
	
	public static void setShopWrapImg(Context context, String ShopWrapImg) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("ShopWrapImg", ShopWrapImg).commit();
	}

	public static String getShopWrapImg(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("ShopWrapImg", null);
	}
	
	
	/**
	 * cleanSP does not clear this key, so the shop URL survives a reset.
	 */
	public static void setShopWrapURL(Context context, String ShopWrapURL) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("ShopWrapURL", ShopWrapURL).commit();
	}

	public static String getShopWrapURL(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("ShopWrapURL", null);
	}

	/**
	 * Task title and image are cleared by cleanSP; default null.
	 */
	public static void setTaskWrapTitle(Context context, String TaskWrapTitle) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("TaskWrapTitle", TaskWrapTitle).commit();
	}

	public static String getTaskWrapTitle(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("TaskWrapTitle", null);
	}
	
	/**
	 * cleanSP does not clear the task message, unlike the task title and image.
	 */
	public static void setTaskWrapMessage(Context context, String Message) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("TaskWrapMessage", Message).commit();
	}

	public static String getTaskWrapMessage(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("TaskWrapMessage", null);
	}
	
	public static void setTaskWrapImg(Context context, String TaskWrapImg) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("TaskWrapImg", TaskWrapImg).commit();
	}

	public static String getTaskWrapImg(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("TaskWrapImg", null);
	}
	
	
	/**
	 * Counter stored as an int; cleanSP resets it to 0, matching the default.
	 */
	public static void setOrderChangeCount(Context context, int OrderChangeCount) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("OrderChangeCount", OrderChangeCount).commit();
	}

	public static int getOrderChangeCount(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("OrderChangeCount", 0);
	}
	
	/**
	 * 地址信息******************************************************************
	 */
	/**
	 * 收件人全名-fullName
	 * @param context
	 * @param fullName
	 */
	public static void setFullName(Context context, String fullName) {
		// All address fields are reset by cleanSP, with null for strings and -1 for the postcode.
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("fullName", fullName).commit();
	}
	public static String getFullName(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("fullName", null);
	}
	
	/**
	 * 收件人电话-Phone
	 * @param context
	 * @param phone
	 */
	public static void setPhone(Context context, String phone) {
		SharedPreferences sp = getProjectSP(context);
		// Stored under "addressPhone", a key separate from any account phone field.
		sp.edit().putString("addressPhone", phone).commit();
	}
	public static String getPhone(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("addressPhone", null);
	}
	/**
	 * 邮政编码-postcode
	 * @param context
	 * @param postcode
	 */
	public static void setPostcode(Context context, long postcode) {
		// Stored as a long; reading this key with getInt would throw ClassCastException, so always
		// use getPostcode.
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putLong("postcode", postcode).commit();
	}
	public static long getPostcode(Context context) {
		SharedPreferences sp = getProjectSP(context);
		// Returns -1 when unset or after cleanSP.
		return sp.getLong("postcode", -1);
	}
	/**
	 * 地址详情基本信息-address
	 * @param context
	 * @param address
	 */
	public static void setAddress(Context context, String address) {
		SharedPreferences sp = getProjectSP(context);
		// Address details string; getAddress defaults to null.
		sp.edit().putString("address", address).commit();
	}
	public static String getAddress(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("address", null);
	}
	/**
	 * 地址详对话框中tv显示的地址字符串-addressString
	 * @param context
	 * @param address
	 */
	public static void setAddressString(Context context, String address) {
		SharedPreferences sp = getProjectSP(context);
		// Key "AddressString" is separate from "address", so the two can hold different text.
		sp.edit().putString("AddressString", address).commit();
	}
	public static String getAddressString(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("AddressString", null);
	}
	
	/**
	 * Default -1 when no download id is stored; cleanSP does not reset it.
	 */
	public static void setDownMusicID(Context context, int DownMusicID) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("DownMusicID", DownMusicID).commit();
	}

	public static int getDownMusicID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("DownMusicID", -1);
	}
	
	/**
	 * 下载音频的数量
	 * @param context
	 * @param DownMusicCount
	 */
	public static void setDownMusicCount(Context context, int DownMusicCount) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("DownMusicCount", DownMusicCount).commit();
	}

	/**
	 * Count defaults to -1, not 0, so an unset count can be told apart from zero downloads.
	 */
	public static int getDownMusicCount(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("DownMusicCount", -1);
	}
	/**
	 * 下载音频的类型
	 * @param context
	 * @param DownMusictype
	 */
	public static void setDownMusictype(Context context, int DownMusictype) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("DownMusictype", DownMusictype).commit();
	}

	/**
	 * Type defaults to -10, unlike the other download fields, which default to -1.
	 */
	public static int getDownMusictype(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("DownMusictype", -10);
	}
	/**
	 * 下载音频文件大小
	 * @param context
	 * @param DownMusicsize
	 */
	public static void setDownMusicsize(Context context, int DownMusicsize) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("DownMusicsize", DownMusicsize).commit();
	}

	/**
	 * Size is an int; default -1 when unset.
	 */
	public static int getDownMusicsize(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("DownMusicsize", -1);
	}
	
	
	 /**
	  * Returns commit's result, unlike most of the download setters near it.
	  */
	 public static boolean setDownState(Context context, boolean DownState) {
	  SharedPreferences sp = getProjectSP(context);
	  return sp.edit().putBoolean("DownState", DownState).commit();
	 }

	 public static boolean getDownState(Context context) {
	  SharedPreferences sp = getProjectSP(context);
	  // Defaults to true when never set.
	  return sp.getBoolean("DownState", true);
	 }
	 
	 /**
	  * 记录恢复删除当前上传索引
	  * @param context
	  * @param UploadIndex
	  */
	 public static void setUploadIndex(Context context, int UploadIndex) {
			// Upload index defaults to 0 in getUploadIndex.
			SharedPreferences sp = getProjectSP(context);
			sp.edit().putInt("UploadIndex", UploadIndex).commit();
		}

		public static int getUploadIndex(Context context) {
			SharedPreferences sp = getProjectSP(context);
			return sp.getInt("UploadIndex", 0);
		}
	 
	 /**
	  * Default empty string in getUploadServiceName.
	  */
	 public static void setUploadServiceName(Context context, String UploadServiceName) {
			SharedPreferences sp = getProjectSP(context);
			sp.edit().putString("UploadServiceName", UploadServiceName).commit();
		}

		public static String getUploadServiceName(Context context) {
			SharedPreferences sp = getProjectSP(context);
			return sp.getString("UploadServiceName", "");
		}
	 

	/**
	 * Mix and music download ids use separate keys, each defaulting to -1.
	 */
	public static void setDownMIXNID(Context context, int DownNID) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("DownMIXNID", DownNID).commit();
	}

	public static int getDownMIXNID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("DownMIXNID", -1);
	}
	
	public static void setDownMUSNID(Context context, int DownMUSNID) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("DownMUSNID", DownMUSNID).commit();
	}

	public static int getDownMUSNID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("DownMUSNID", -1);
	}
	
	/**
	 * Download URL string; default null.
	 */
	public static void setDownMusUrl(Context context, String DownMusUrl) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("DownMusUrl", DownMusUrl).commit();
 	}

	public static String getDownMusUrl(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("DownMusUrl", null);
	}
	
	/**
	 * Stored under key "QQHealth"; isQQHealthBind defaults to false, and cleanSP writes false.
	 */
	public static void setQQHealthBind(Context context, boolean isBind) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("QQHealth", isBind).commit();
	}
	
	public static boolean isQQHealthBind(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("QQHealth", false);
	}
	
	/**
	 * cleanSP writes null for the health open id and token, removing both keys.
	 */
	public static void setQQHealthOpenID(Context context, String openID) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("QQHealthOpenID", openID).commit();
 	}

	public static String getQQHealthOpenID(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("QQHealthOpenID", null);
	}
	
	
	public static void setQQHealthToken(Context context, String Token) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("QQHealthToken", Token).commit();
 	}

	public static String getQQHealthToken(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("QQHealthToken", null);
	}
	
	
	/**
	 * Free-form temporary string under "Temp4BBSInfo"; default null.
	 */
	public static void setTemp4BBSInfo(Context context, String temp) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putString("Temp4BBSInfo", temp).commit();
 	}

	public static String getTemp4BBSInfo(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getString("Temp4BBSInfo", null);
	}
	
	/**
	 * Defaults to true in getRedDot4GoldCharge, so the dot reads as shown until false is written.
	 */
	public static void setRedDot4GoldCharge(Context context, boolean isFirst) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("RedDot4GoldCharge", isFirst).commit();
	}

	public static boolean getRedDot4GoldCharge(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("RedDot4GoldCharge", true);
	}

	/**
	 * cleanSP writes 1, the same as getSleepMonitorType's default.
	 */
	public static void setSleepMonitorType(Context context, int type) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("SleepMonitorType", type).commit();

	}

	public static int getSleepMonitorType(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("SleepMonitorType", 1);
	}
	
	/**
	 * Stored as an int, not a boolean; default 1, also the value cleanSP writes.
	 */
	public static void setSleepVibrate(Context context, int type) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putInt("SleepVibrate", type).commit();

	}

	public static int getSleepVibrate(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getInt("SleepVibrate", 1);
	}

	/**
	 * Replaces the whole remark list: it removes the numbered keys of the old size, writes the new
	 * size, then writes the new entries, all in one editor. Example: old size 6, new list of 4
	 * leaves indices 0 to 3 holding the new strings and indices 4 and 5 removed.
	 */
	public static void saveRemarkArray(Context mContext, ArrayList<String> arrayList) {
		SharedPreferences sp = getProjectSP(mContext);
		SharedPreferences.Editor editor = sp.edit();
		// The old size must be read before it is overwritten below, or the stale higher-numbered
		// keys would not be removed.
		int size = sp.getInt("SleepRemark_size", 0);
		for (int i = 0; i < size; i++) {
			editor.remove("SleepRemark_" + i);
		}
		// The loop variable is reused for the new length; an empty list stores size 0 and writes
		// no entries.
		size = arrayList.size();
		editor.putInt("SleepRemark_size", size);
		for (int i = 0; i < size; i++) {
			editor.putString("SleepRemark_" + i, arrayList.get(i));
		}
		// Removals and puts go out in a single commit, so no reader sees the list half-replaced
		// through these keys.
		editor.commit();
	}


	/**
	 * Removes every numbered remark key up to the stored size and sets the size to 0.
	 */
	public static void removeAllRemark(Context context) {
		SharedPreferences sp = getProjectSP(context);
		SharedPreferences.Editor editor = sp.edit();
		int size = sp.getInt("SleepRemark_size", 0);
		for (int i = 0; i < size; i++) {
			editor.remove("SleepRemark_" + i);
		}
		// The size is reset in the same editor as the removals, so getRemarkArray then returns an
		// empty list.
		editor.putInt("SleepRemark_size", 0);
		editor.commit();
	}

	/**
	 * Clears the list, then saves the six built-in remark strings, in order, at indices 0 to 5.
	 */
	public static void setDefaultRemark(Context context) {
		// saveRemarkArray also removes old keys by the stored size, so this call leaves that
		// removal with nothing to remove.
		removeAllRemark(context);
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("压力大");
		arrayList.add("身体不舒服");
		arrayList.add("喝咖啡了");
		arrayList.add("喝酒了");
		arrayList.add("吃得太饱");
		arrayList.add("周围很吵");
		// After this commit getRemarkArrayLength returns 6.
		saveRemarkArray(context, arrayList);
		arrayList.clear();
	}
	


	/**
	 * Reads only the size key; it does not check that every numbered entry exists.
	 */
	public static int getRemarkArrayLength(Context mContext) {
		SharedPreferences sp = getProjectSP(mContext);
		return sp.getInt("SleepRemark_size", 0);
	}

	/**
	 * Builds a new list with one element per index from 0 up to the stored size.
	 */
	public static ArrayList<String> getRemarkArray(Context mContext) {
		ArrayList<String> arrayList = new ArrayList<String>();
		SharedPreferences sp = getProjectSP(mContext);
		int size = sp.getInt("SleepRemark_size", 0);
		for (int i = 0; i < size; i++) {
			// A missing numbered key yields null at that position rather than shortening the list.
			arrayList.add(sp.getString("SleepRemark_" + i, null));
		}
		return arrayList;
	}

	/**
	 * Overwrites one numbered entry without checking the index against the stored size; an index
	 * at or above the size is stored but never returned by getRemarkArray, because that method
	 * reads only below the size.
	 */
	public static void editRemark4Index(Context mContext,String remark, int index) {
		SharedPreferences sp = getProjectSP(mContext);
		SharedPreferences.Editor editor = sp.edit();
			// The remove and put target the same key in one editor; the later put leaves the new
			// remark as the stored value.
			editor.remove("SleepRemark_" + index);
			editor.putString("SleepRemark_" + index, remark);
		editor.commit();
	}

	/**
	 * Appends by writing at index equal to the current size, then storing size plus one. Example:
	 * size 6 writes "SleepRemark_6" and sets size 7.
	 */
	public static void appendRemark(Context mContext,String remark){
		SharedPreferences sp = getProjectSP(mContext);
		SharedPreferences.Editor editor = sp.edit();
		int size = sp.getInt("SleepRemark_size", 0);
		// Entry and new size go out in one commit, keeping the size key consistent with the
		// highest written index.
		editor.putString("SleepRemark_" + size, remark);
		editor.putInt("SleepRemark_size", size+1);
		editor.commit();

	}

	/**
	 * Pillow activation flag, default false; cleanSP writes false.
	 */
	public static void setActivatePillow(Context mContext,boolean isActivate){
		SharedPreferences sp = getProjectSP(mContext);
		sp.edit().putBoolean("ActivatePillow", isActivate).commit();
	}
	public static boolean isActivatePillow(Context mContext){
		SharedPreferences sp = getProjectSP(mContext);
		return sp.getBoolean("ActivatePillow", false);
	}



	/**
	 * The pillow, head pad and phone test-finished flags each default to false, and cleanSP resets
	 * none of them.
	 */
	public static boolean isPillowTestFinish(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("PillowTestFinish", false);
	}

	/**
	 * The parameter is named isFirst but is stored as the test-finished flag.
	 */
	public static void setPillowTestFinish(Context context, boolean isFirst) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("PillowTestFinish", isFirst).commit();
	}

	public static boolean isHeadPadTestFinish(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("HeadPadTestFinish", false);
	}

	public static void setHeadPadTestFinish(Context context, boolean isFirst) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("HeadPadTestFinish", isFirst).commit();
	}

	public static boolean isPhoneTestFinish(Context context) {
		SharedPreferences sp = getProjectSP(context);
		return sp.getBoolean("PhoneTestFinish", false);
	}

	public static void setPhoneTestFinish(Context context, boolean isFirst) {
		SharedPreferences sp = getProjectSP(context);
		sp.edit().putBoolean("PhoneTestFinish", isFirst).commit();
	}
	
	/**
	 * Defaults to true; cleanSP writes true as well.
	 */
	public static boolean isChargeTipsVisible(Context mContext){
		SharedPreferences sp = getProjectSP(mContext);
		return sp.getBoolean("ChargeTipsVisible", true);
	}

	public static void setChargeTipsVisible(Context mContext,boolean isVisible){
		SharedPreferences sp = getProjectSP(mContext);
		sp.edit().putBoolean("ChargeTipsVisible", isVisible).commit();
	}


	/**
	 * Head pad activation flag, default false; cleanSP writes false.
	 */
	public static void setActivateHeadPad(Context mContext,boolean isActivate){
		SharedPreferences sp = getProjectSP(mContext);
		sp.edit().putBoolean("ActivateHeadPad", isActivate).commit();
	}

	public static boolean isActivateHeadPad(Context mContext){
		SharedPreferences sp = getProjectSP(mContext);
		return sp.getBoolean("ActivateHeadPad", false);
	}
	
	
}
