/*
 * Keeps the app's settings and cached user data as key/value pairs in one private
 * SharedPreferences file named "setting", reached through a single AppPreferences instance that is
 * built on first use. Every public method is static and first calls getPreferences(Context), which
 * creates that instance on the first call and afterwards returns the same SharedPreferences. Most
 * methods then either read one key with a fixed default or write one key and commit it
 * synchronously. A few methods combine keys: isLoggedIn tests the client key and member id
 * together, resetToDefaults calls many setters in turn, and the sleep remark methods store a list
 * as a size key plus one indexed key per entry.
 */
package com.garberia.hypnotherapist.util.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import com.garberia.hypnotherapist.community.entity.NavigationBar;

/**
 * 配置文件存取方案：<br>
 * 读就直接从 sp文件中读取值<br>
 * 
 */
public class AppPreferences {
	/**
	 * Name of the one preferences file behind every key in this class; changing it points all
	 * getters at an empty file, so each of them returns its default.
	 */
	public final static String PREFERENCES_NAME = "setting";
	/**
	 * Context given to the constructor; the SharedPreferences below is opened from it.
	 */
	private Context appContext;
	/**
	 * Shared instance, null until the first call of getPreferences(Context) and never replaced
	 * afterwards, so it lasts as long as the loaded class.
	 */
	private static AppPreferences instance = null;
	
	/**
	 * The opened "setting" file that every read and edit in this class goes through.
	 */
	private SharedPreferences preferences;

	/**
	 * Private, so getPreferences(Context) is the only place that builds the object; it opens the
	 * file in MODE_PRIVATE, which limits access to this app.
	 */
	private AppPreferences(Context appContext) {
		if (preferences == null) {
			this.appContext = appContext;
			preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		}
	}

	/**
	 * Instance-side accessor used by the static getPreferences(Context) to return the file held by
	 * the shared instance.
	 */
	private SharedPreferences getPreferences() {
		return preferences;
	}

	/**
	 * Lazy singleton entry point used by every getter and setter. The first call builds the
	 * instance from its context. Later calls skip construction and ignore their own context,
	 * returning the SharedPreferences opened the first time.
	 */
	public static SharedPreferences getPreferences(Context context) {
		if (instance == null) {
			instance = new AppPreferences(context);
		}
		return instance.getPreferences();
	}

	/**
	 * 获取当前用户加入的登录圈子
	 * 
	 * @param context
	 * @return
	 */
	public static String getMyCircle(Context context) {
		// Returns null when the key has never been stored or was removed.
		return getPreferences(context).getString("MyCircle", null);
	}

	/**
	 * 设置当前用户加入的圈子
	 * 
	 * @param context
	 * @param myCircle
	 * @return
	 */
	public static boolean setMyCircle(Context context, String myCircle) {
		// commit() writes to storage before returning and yields true only if the write succeeded;
		// every setter that returns boolean hands that result to its caller. Passing null to
		// putString removes the key, so the getter falls back to its default again.
		return getPreferences(context).edit().putString("MyCircle", myCircle).commit();
	}

	/**
	 * 获取服务器上配置的推荐圈子
	 * 
	 * @param context
	 * @return
	 */
	public static String getRecommendedCircle(Context context) {
		// Null when the server value has not yet been saved.
		return getPreferences(context).getString("RecommendedCircle", null);
	}

	/**
	 * 设置服务器上配置的推荐圈子
	 * 
	 * @param context
	 * @param myCircle
	 * @return
	 */
	public static boolean setRecommendedCircle(Context context, String myCircle) {
		// Stores the string exactly as given; a null argument removes the key.
		return getPreferences(context).edit().putString("RecommendedCircle", myCircle).commit();
	}

	/**
	 * 获取论坛广告地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getForumAdvertising(Context context) {
		// Null until setForumAdvertising has stored a value.
		return getPreferences(context).getString("ForumAdvertising", null);
	}

	/**
	 * 设置论坛广告地址
	 * 
	 * @param context
	 * @param ad
	 * @return
	 */
	public static boolean setForumAdvertising(Context context, String ad) {
		// Same commit behaviour as the other string setters: synchronous, with true on a
		// successful write.
		return getPreferences(context).edit().putString("ForumAdvertising", ad).commit();
	}
	
	/**
	 * 获取论坛首页标题导航
	 * 
	 * @param context
	 * @return
	 */
	public static String[] getBBSHomeNavigationBar(Context context) {
		// Reads the stored JSON text and turns it into the list of navigation titles, in array
		// order.
		SharedPreferences sp = getPreferences(context);
		// A missing key gives null here, and the method then skips parsing and returns null.
		String jsonStr = sp.getString("BBSHomeNavigationBar", null);
		// Any JSONException from parsing or from reading an element is caught below, so callers
		// see null rather than an exception.
		try {
			if (jsonStr != null) {
				// The text must be a JSON array; anything else throws JSONException and ends in
				// the null return.
				JSONArray array = new JSONArray(sp.getString("BBSHomeNavigationBar", null));
				// An empty array "[]" also falls through to the null return, so callers cannot
				// tell "no titles" from "nothing stored".
				if (array != null && array.length() > 0) {
					// One slot per array element, so the result length equals array.length(); for
					// example, two objects give a two-element array.
					String[] navigations = new String[array.length()];
					for (int i = 0; i < array.length(); i++) {
						// Each element must be a JSON object; a number or string element throws
						// JSONException, which abandons the whole array and returns null. The
						// title comes from whatever NavigationBar.fromJson builds from that
						// object.
						navigations[i] = NavigationBar.fromJson(array.getJSONObject(i)).getTitle();
					}
					return navigations;
				}
			}
		} catch (JSONException e) {
			// Only prints the stack trace; control then reaches the null return.
			e.printStackTrace();
		}
		// Reached for a missing key, an empty array or a parse failure.
		return null;
	}
	
	/**
	 * 设置论坛首页导航栏
	 * 
	 * @param context
	 * @param jsonStr
	 * @return
	 */
	public static boolean setBBSHomeNavigationBar(Context context, String jsonStr) {
		// Stores the raw JSON text without checking it; invalid text only shows up later as a null
		// from getBBSHomeNavigationBar.
		return getPreferences(context).edit().putString("BBSHomeNavigationBar", jsonStr).commit();
	}

	/**
	 * 保存用户名
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setUserName(Context context, String userName) {
		// A null name removes the key; resetToDefaults uses this to clear it.
		return getPreferences(context).edit().putString("userName", userName).commit();
	}

	/**
	 * 获取用户名
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserName(Context context) {
		// Null when no user name is stored.
		return getPreferences(context).getString("userName", null);
	}

	/**
	 * 保存密码
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setPassWord(Context context, String passWord) {
		// Stores the string under the key "passWord"; null removes it.
		return getPreferences(context).edit().putString("passWord", passWord).commit();
	}

	/**
	 * 获取密码
	 * 
	 * @param context
	 * @return
	 */
	public static String getPassWord(Context context) {
		// Null when nothing is stored.
		return getPreferences(context).getString("passWord", null);
	}

	/**
	 * 获取clientKey
	 * 
	 * @param context
	 * @return
	 */
	public static String getClientKey(Context context) {
		// Null when absent; isLoggedIn treats a null key as logged out.
		return getPreferences(context).getString("clientKey", null);
	}

	/**
	 * 保存clientKey
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setClientKey(Context context, String clientKey) {
		// Together with setMemberId this provides the two values that isLoggedIn checks.
		return getPreferences(context).edit().putString("clientKey", clientKey).commit();
	}

	/**
	 * 获取memberId
	 * 
	 * @param context
	 * @return 默认-1
	 */
	public static int getMemberId(Context context) {
		// -1 is the "no member" sentinel; isLoggedIn and resetToDefaults both rely on that exact
		// value.
		return getPreferences(context).getInt("memberId", -1);
	}

	/**
	 * 保存memberId
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setMemberId(Context context, int memberId) {
		// Storing -1 here makes isLoggedIn return false even if a client key is present.
		return getPreferences(context).edit().putInt("memberId", memberId).commit();
	}

	/**
	 * 获取是否激活骨传导
	 * 
	 * @param context
	 * @return 默认不激活
	 */
	public static boolean isActivateBoneConduction(Context context) {
		// Defaults to false when the key has never been written.
		return getPreferences(context).getBoolean("isActivateBoneConduction", false);
	}

	/**
	 * 保存激活骨传导
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setActivateBoneConduction(Context context, boolean isActivateBoneConduction) {
		// resetToDefaults writes false here, which matches the getter's default.
		return getPreferences(context).edit().putBoolean("isActivateBoneConduction", isActivateBoneConduction).commit();
	}
	
	/**
	 * 保存激活录音上传
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setActivateUploadAudio(Context context, boolean Audio) {
		// The key string "isActivateUploadAudio" is shared with the getter below; the two must
		// stay identical.
		return getPreferences(context).edit().putBoolean("isActivateUploadAudio", Audio).commit();
	}
	
	/**
	 * 获取激活录音上传
	 * 
	 * @param context
	 * @return 默认不激活
	 */
	public static boolean isActivateUploadAudio(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("isActivateUploadAudio", false);
	}

	// ************************************************************************
	// 下载
	// ************************************************************************

	/**
	 * 获取下载进度-1
	 * 
	 * @param context
	 * @return 默认0
	 */
	public static int getPrecent1(Context context) {
		// The key keeps the spelling "Precent1"; stored values are found only under that exact
		// string, so renaming the key would lose them.
		return getPreferences(context).getInt("Precent1", 0);
	}

	/**
	 * 保存下载进度-1
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setPrecent1(Context context, int Precent1) {
		// Stores any int; no range is enforced, so callers decide the scale.
		return getPreferences(context).edit().putInt("Precent1", Precent1).commit();
	}

	/**
	 * 获取下载进度-2
	 * 
	 * @param context
	 * @return 默认0
	 */
	public static int getPrecent2(Context context) {
		// Defaults to 0, like Precent1.
		return getPreferences(context).getInt("Precent2", 0);
	}

	/**
	 * 保存下载进度-2
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setPrecent2(Context context, int Precent2) {
		// Writes under "Precent2", a separate key from "Precent1".
		return getPreferences(context).edit().putInt("Precent2", Precent2).commit();
	}

	/**
	 * 获取下载状态/默认false
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isDownLoadComplete(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("DownLoadComplete", false);
	}

	/**
	 * 保存下载状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setDownLoadComplete(Context context, boolean downLoadComplete) {
		// Key "DownLoadComplete", separate from "DownLoadComplete1".
		return getPreferences(context).edit().putBoolean("DownLoadComplete", downLoadComplete).commit();
	}

	/**
	 * 获取下载状态-1/默认false
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isDownLoadComplete1(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("DownLoadComplete1", false);
	}

	/**
	 * 保存下载状态-1
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setDownLoadComplete1(Context context, boolean DownLoadComplete1) {
		// Independent flag; setting it does not touch "DownLoadComplete".
		return getPreferences(context).edit().putBoolean("DownLoadComplete1", DownLoadComplete1).commit();
	}

	/**
	 * 保存IsDownLoading/默认false
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setDownLoading(Context context, boolean isDownLoading) {
		// The key is "IsDownLoading", read back by isDownLoading.
		return getPreferences(context).edit().putBoolean("IsDownLoading", isDownLoading).commit();
	}

	/**
	 * 获取IsDownLoading
	 * 
	 * @param context
	 * @return 默认false
	 */
	public static boolean isDownLoading(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("IsDownLoading", false);
	}

	/**
	 * 获取IsDownLoading1/默认false
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isDownLoading1(Context context) {
		// Separate key "IsDownLoading1", defaulting to false.
		return getPreferences(context).getBoolean("IsDownLoading1", false);
	}

	/**
	 * 保存IsDownLoading1
	 * 
	 * @param context
	 * @return
	 */
	public static boolean setDownLoading1(Context context, boolean isDownLoading1) {
		// Does not affect "IsDownLoading".
		return getPreferences(context).edit().putBoolean("IsDownLoading1", isDownLoading1).commit();
	}

	/**
	 * 比较音频放第几个位置
	 * 
	 * @param context
	 * @param musicIndex
	 * @return
	 */
	public static boolean setCompareSelectIndex(Context context, int musicIndex) {
		// Stored under "compare_select_index", which is separate from "select_index".
		return getPreferences(context).edit().putInt("compare_select_index", musicIndex).commit();
	}

	/**
	 * 比较音频放哪个位置,默认-1
	 * 
	 * @param context
	 * @return
	 */
	public static int getCompareSelectIndex(Context context) {
		// -1 means no position has been stored.
		return getPreferences(context).getInt("compare_select_index", -1);
	}

	/**
	 * 音频放哪个位置
	 * 
	 * @param context
	 * @param musicIndex
	 * @return
	 */
	public static boolean setSelectIndex(Context context, int musicIndex) {
		// resetToDefaults writes -1 here, which matches the getter's default.
		return getPreferences(context).edit().putInt("select_index", musicIndex).commit();
	}

	/**
	 * 音频放哪个位置,默认-1
	 * 
	 * @param context
	 * @return
	 */
	public static int getSelectIndex(Context context) {
		// -1 means no position has been stored.
		return getPreferences(context).getInt("select_index", -1);
	}

	/**
	 * 混音选项
	 * 
	 * @param context
	 * @param id
	 * @param type
	 */
	public static void setMixAudioSelect(Context context, int id, int type) {
		// Both values go through one editor; the first commit saves the id and the second commit
		// saves the type, so after the method returns both keys hold the new values.
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt("MixAudioSelectId", id).commit();
		editor.putInt("MixAudioSelectType", type).commit();
	}

	/**
	 * MixAudioSelectId,默认-10
	 * 
	 * @param context
	 * @return
	 */
	public static int getMixAudioSelectId(Context context) {
		// -10 is the "none" value, and resetToDefaults writes the same -10 through
		// setMixAudioSelect.
		return getPreferences(context).getInt("MixAudioSelectId", -10);
	}

	/**
	 * MixAudioSelectType,默认-10
	 * 
	 * @param context
	 * @return
	 */
	public static int getMixAudioSelectType(Context context) {
		// Default -10, matching the id getter above.
		return getPreferences(context).getInt("MixAudioSelectType", -10);
	}

	/**
	 * 判断是否登录过web
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isLoggedIn(Context context) {
		// Both values come from the getters above, so a missing client key arrives as null and a
		// missing member id as -1.
		String key = getClientKey(context);
		int id = getMemberId(context);
		
		// Logging only; the outcome does not depend on these branches.
		if (key != null) {
			Log.d("test", "clientKey::" + key);
		} else {
			Log.d("test", "clientKey::null");
		}
		if (id != -1) {
			Log.d("test", "memberId::" + id);
		} else {
			Log.d("test", "memberId::null");
		}
		
		boolean isLoginIn = false;
		// Logged in only when both are present. For example, key "abc" with id 5 gives true, while
		// key "abc" with id -1, or a null key with id 5, gives false.
		if (key != null && id != -1) {
			isLoginIn = true;
			Log.d("test", "isLoginIn::true");
		} else {
			isLoginIn = false;
			Log.d("test", "isLoginIn::false");
		}
		// Only the stored values decide the result; no server call is made.
		return isLoginIn;
	}
	
	/**
	 * 重置用户数据
	 * 
	 * @param context
	 * @return
	 */
	public static boolean resetToDefaults(Context context){
		// 登录信息相关
		AppPreferences.setUserName(context, null);
		// Each setter opens its own editor and commits on its own, so the reset is a sequence of
		// separate writes rather than one atomic change. Null arguments remove string keys, and
		// the numeric values match the matching getters' defaults, for example -1 for the member
		// and family ids. Keys not written here, such as userId, isfirstrun and the ad settings,
		// keep their stored values.
		AppPreferences.setNickName(context, null);
		AppPreferences.setMemberId(context, -1);
		AppPreferences.setClientKey(context, null);
		AppPreferences.setPassWord(context, null);
		AppPreferences.setFamilyID(context, -1);
		// Same text as getLocalTime's default, so a reset value and a never-written value read
		// back identically.
		AppPreferences.setLocalTime(context, "1980-01-01 00:00:00");
		// Same "0" that getTime returns when the key is absent.
		AppPreferences.setTime(context, "0");
		AppPreferences.setServiceTypeId(context, -1);
		
		// 功能是否打开
		AppPreferences.setActivateBoneConduction(context, false);
		AppPreferences.setActivateUploadAudio(context, false);
		AppPreferences.setActivateHeadPad(context, false);
		AppPreferences.setActivatePillow(context, false);
		AppPreferences.setActivateMattess(context, false);
		AppPreferences.setActivateSnoreMonitor(context, false);
		
		// 冥想界面相关
		AppPreferences.setSelectIndex(context, -1);
		AppPreferences.setQQExpires(context, null);
		AppPreferences.setQQOpenId(context, null);
		AppPreferences.setQQToken(context, null);
		AppPreferences.setQQLogin(context, false);
		// Matches getSignInToday's default date string.
		AppPreferences.setSignInToday(context, "1980-01-01");
		// Empty string rather than null, which matches getDownName's default "".
		AppPreferences.setDownName(context, "");
		AppPreferences.setExp(context, 0);
		AppPreferences.setUpExp(context, 0);
		AppPreferences.setNextExp(context, 0);
		AppPreferences.setLevel(context, 0);
		AppPreferences.setGold(context, 0);
		AppPreferences.setShopWrapTitle(context, null);
		AppPreferences.setShopWrapMessage(context, null);
		AppPreferences.setShopWrapImg(context, null);
		AppPreferences.setTaskWrapTitle(context, null);
		AppPreferences.setTaskWrapImg(context, null);
		AppPreferences.setOrderChangeCount(context, 0);
		AppPreferences.setUserImg(context, null);
		AppPreferences.setFullName(context, null);
		AppPreferences.setAddressPhone(context, null);
		// The int -1 widens to the long parameter and matches getPostcode's default.
		AppPreferences.setPostcode(context, -1);
		AppPreferences.setAddress(context, null);
		AppPreferences.setAddressString(context, null);
		// Writes -10 for both the id and the type, the defaults of their getters.
		AppPreferences.setMixAudioSelect(context, -10, -10);
		AppPreferences.setQQHealth(context, false);
		AppPreferences.setQQHealthOpenID(context, null);
		AppPreferences.setQQHealthToken(context, null);
		AppPreferences.setWXLogin(context, false);
		// The charge tip goes back to visible, which is also its default.
		AppPreferences.setChargeTipsVisible(context, true);
		
		//设备相关
		AppPreferences.setSleepMonitorType(context, 1);
		AppPreferences.setSleepVibrate(context, 1);
		// Restores the six built-in remark strings instead of leaving the list empty.
		AppPreferences.setDefaultSleepRemarks(context);
		// Null removes "sleep_id", so getSleepId returns null.
		AppPreferences.setSleepId(context, null);
		// 闹钟相关
		AppPreferences.setWakeup(context, true);
		AppPreferences.setRemark(context, true);
		AppPreferences.setAlarmClock(context, true);
		// Nap mode 2 with nap off matches getNapMode and isNapModeOpen defaults.
		AppPreferences.setNapMode(context, 2);
		AppPreferences.setNapModeOpen(context, false);
		AppPreferences.setAlarmOpen(context, true);
		// 07:30 matches the getHour and getMinute defaults.
		AppPreferences.setHour(context, 7);
		AppPreferences.setMinute(context, 30);
		// -1 for the alarm sound id and type means none chosen.
		AppPreferences.setAlarmSoundID(context, -1);
		AppPreferences.setAlarmSoundType(context, -1);
		
		// Time 0, count 0, frequency 16, activity 0 and turn 0 match the getCacheSnore* defaults.
		AppPreferences.setCacheSnore(context, 0, 0, 16, 0, 0);
		// Always returns true; the results of the individual commits are not checked.
		return true;
	}

	/**
	 * 保存本地存储时间
	 * 
	 * @return
	 */
	public static boolean setLocalTime(Context context, String date) {
		// Stores any string; no date format is checked on write.
		return getPreferences(context).edit().putString("local_time", date).commit();
	}

	/**
	 * 读取本地存储时间
	 * 
	 * @return
	 */
	public static String getLocalTime(Context context) {
		// A fixed early timestamp is returned when nothing is stored, the same text
		// resetToDefaults writes.
		return getPreferences(context).getString("local_time", "1980-01-01 00:00:00");
	}

	/**
	 * 保存到设备时间
	 * 
	 * @return
	 */
	public static boolean setTime(Context context, String time) {
		// Stored as a string, not a number.
		return getPreferences(context).edit().putString("time", time).commit();
	}

	/**
	 * 读取到设备时间
	 * 
	 * @return
	 */
	public static String getTime(Context context) {
		// Defaults to the string "0".
		return getPreferences(context).getString("time", "0");
	}

	/**
	 * 保存数据同步最后一次的时间
	 * 
	 * @return
	 */
	public static boolean setSyncLastTime(Context context, long time) {
		// Stored as a long; no unit is implied by this code.
		return getPreferences(context).edit().putLong("Sync_Last_Time", time).commit();
	}

	/**
	 * 读取数据同步最后一次的时间
	 * 
	 * @return
	 */
	public static long getSyncLastTime(Context context) {
		// 0 when no sync time has been saved.
		return getPreferences(context).getLong("Sync_Last_Time", 0);
	}

	/**
	 * 保存家庭ID
	 * 
	 * @return
	 */
	public static boolean setFamilyID(Context context, int familyid) {
		// resetToDefaults writes -1 here.
		return getPreferences(context).edit().putInt("FamilyID", familyid).commit();
	}

	/**
	 * 读取家庭ID
	 * 
	 * @return
	 */
	public static int getFamilyID(Context context) {
		// -1 means no family id is stored.
		return getPreferences(context).getInt("FamilyID", -1);
	}

	/**
	 * 保存setSpKey
	 */
	public static void setSpKey(String setSpKey, Context context) {
		// The argument order is value first, then context, unlike the other setters; the commit
		// result is not returned.
		getPreferences(context).edit().putString("sp_key", setSpKey).commit();
	}

	/**
	 * 读取SpKey
	 * 
	 * @return
	 */
	public static String getSpKey(Context context) {
		// Null when absent.
		return getPreferences(context).getString("sp_key", null);
	}

	/**
	 * serviceTypId
	 * 
	 * @return
	 */
	public static boolean setServiceTypeId(Context context, int serviceTypId) {
		// No matching getter appears in this class; stored under "ServiceTypeId".
		return getPreferences(context).edit().putInt("ServiceTypeId", serviceTypId).commit();
	}

	/**
	 * 标志首次点击扫描登录
	 */
	public static boolean setFristClickToLogin(Context context) {
		// Takes no value and always writes true, so this method can only turn the flag on.
		return getPreferences(context).edit().putBoolean("FristClickToLogin", true).commit();
	}

	public static boolean isFristClickToLogin(Context context) {
		// False until setFristClickToLogin has been called once.
		return getPreferences(context).getBoolean("FristClickToLogin", false);
	}

	public static boolean setFristClickLogo(Context context, boolean fristClick) {
		// Unlike the login flag, this one can be set either way.
		return getPreferences(context).edit().putBoolean("FristClickLogo", fristClick).commit();
	}

	public static boolean isFristClickLogo(Context context) {
		// Defaults to true, so a fresh install reads as a first click.
		return getPreferences(context).getBoolean("FristClickLogo", true);
	}

	/**
	 * 保存昵称
	 * 
	 * @return
	 */
	public static boolean setNickName(Context context, String nickName) {
		// Null removes the nickname; resetToDefaults clears it this way.
		return getPreferences(context).edit().putString("nickName", nickName).commit();
	}

	/**
	 * 读取昵称
	 * 
	 * @return
	 */
	public static String getNickName(Context context) {
		// Null when absent.
		return getPreferences(context).getString("nickName", null);
	}

	/**
	 * 保存userId
	 * 
	 * @return
	 */
	public static boolean setUserId(Context context, int userId) {
		// Not cleared by resetToDefaults.
		return getPreferences(context).edit().putInt("userId", userId).commit();
	}

	/**
	 * 读取userId
	 * 
	 * @return
	 */
	public static int getUserId(Context context) {
		// -1 when no user id is stored.
		return getPreferences(context).getInt("userId", -1);
	}

	/**
	 * QQOpenId
	 * 
	 * @return
	 */
	public static boolean setQQOpenId(Context context, String QQOpenId) {
		// Null removes the key; resetToDefaults clears it.
		return getPreferences(context).edit().putString("QQOpenId", QQOpenId).commit();
	}

	public static String getQQOpenId(Context context) {
		// Null when absent.
		return getPreferences(context).getString("QQOpenId", null);
	}

	/**
	 * QQExpires
	 * 
	 * @return
	 */
	public static boolean setQQExpires(Context context, String QQExpires) {
		// Stored as a string, not parsed here.
		return getPreferences(context).edit().putString("QQExpires", QQExpires).commit();
	}

	public static String getQQExpires(Context context) {
		// Null when absent.
		return getPreferences(context).getString("QQExpires", null);
	}

	/**
	 * QQToken
	 * 
	 * @return
	 */
	public static boolean setQQToken(Context context, String QQToken) {
		// Null removes the key.
		return getPreferences(context).edit().putString("QQToken", QQToken).commit();
	}

	public static String getQQToken(Context context) {
		// Null when absent.
		return getPreferences(context).getString("QQToken", null);
	}

	/**
	 * 标记QQ登录
	 * 
	 * @return
	 */
	public static boolean setQQLogin(Context context, boolean QQLogin) {
		// resetToDefaults writes false.
		return getPreferences(context).edit().putBoolean("QQLogin", QQLogin).commit();
	}

	public static boolean isQQLogin(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("QQLogin", false);
	}

	public static boolean setWXLogin(Context context, boolean WXLogin) {
		// resetToDefaults writes false.
		return getPreferences(context).edit().putBoolean("WXLogin", WXLogin).commit();
	}

	public static boolean isWXLogin(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("WXLogin", false);
	}

	/**
	 * 标记音频是分享转化的
	 * 
	 * @return
	 */
	public static boolean setIsShareAudio(Context context, boolean isShareAudio) {
		// Not touched by resetToDefaults.
		return getPreferences(context).edit().putBoolean("IsShareAudio", isShareAudio).commit();
	}

	public static boolean isShareAudio(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("IsShareAudio", false);
	}

	/**
	 * 闹铃铃声种类
	 * 
	 * @return
	 */
	public static boolean setAlarmSoundType(Context context, int AlarmSoundType) {
		// resetToDefaults writes -1.
		return getPreferences(context).edit().putInt("AlarmSoundType", AlarmSoundType).commit();
	}

	public static int getAlarmSoundType(Context context) {
		// -1 means no sound type is chosen.
		return getPreferences(context).getInt("AlarmSoundType", -1);
	}

	/**
	 * 闹钟铃声选择的ID
	 * 
	 * @return
	 */
	public static boolean setAlarmSoundID(Context context, int AlarmSoundID) {
		// resetToDefaults writes -1.
		return getPreferences(context).edit().putInt("AlarmSoundID", AlarmSoundID).commit();
	}

	public static int getAlarmSoundID(Context context) {
		// -1 means no sound is chosen.
		return getPreferences(context).getInt("AlarmSoundID", -1);
	}

	/**
	 * 标记是否打开混音
	 * 
	 * @return
	 */
	public static boolean setIsMixOpen(Context context, boolean IsMixOpen) {
		// Separate from the "MixAudioSelect" keys.
		return getPreferences(context).edit().putBoolean("IsMixOpen", IsMixOpen).commit();
	}

	public static boolean isMixOpen(Context context) {
		// Defaults to true, unlike most flags here.
		return getPreferences(context).getBoolean("IsMixOpen", true);
	}

	/**
	 * 混音类型
	 * 
	 * @return
	 */
	public static boolean setMixSoundType(Context context, int MixSoundType) {
		// Key "MixSoundType", separate from "MixAudioSelectType".
		return getPreferences(context).edit().putInt("MixSoundType", MixSoundType).commit();
	}

	public static int getMixSoundType(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("MixSoundType", -1);
	}

	/**
	 * 音乐铃声选择的ID
	 * 
	 * @return
	 */
	public static boolean setMixSoundID(Context context, int MixSoundID) {
		// Key "MixSoundID", separate from "MixAudioSelectId".
		return getPreferences(context).edit().putInt("MixSoundID", MixSoundID).commit();
	}

	public static int getMixSoundID(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("MixSoundID", -1);
	}

	/**
	 * 记录是 定时 还是 闹钟/不用
	 */
	public static boolean setTimingChoice(Context context, int TimingChoice) {
		// Stores the caller's int code unchecked.
		return getPreferences(context).edit().putInt("TimingChoice", TimingChoice).commit();
	}

	public static int getTimingChoice(Context context) {
		// -1 when no choice has been saved.
		return getPreferences(context).getInt("TimingChoice", -1);
	}

	/**
	 * 保存闹钟时间
	 */
	public static boolean setAlarmTime(Context context, String AlarmTime) {
		// Free-form string; no format is enforced.
		return getPreferences(context).edit().putString("AlarmTime", AlarmTime).commit();
	}

	public static String getAlarmTime(Context context) {
		// Null when absent.
		return getPreferences(context).getString("AlarmTime", null);
	}

	/**
	 * 保存分
	 */
	public static boolean setMinute(Context context, int AlarmMinute) {
		// No range check, so any int is stored.
		return getPreferences(context).edit().putInt("minute", AlarmMinute).commit();
	}

	public static int getMinute(Context context) {
		// Defaults to 30, matching resetToDefaults.
		return getPreferences(context).getInt("minute", 30);
	}

	/**
	 * 保存小时
	 */
	public static boolean setHour(Context context, int AlarmHour) {
		// No range check, so any int is stored.
		return getPreferences(context).edit().putInt("hour", AlarmHour).commit();
	}

	public static int getHour(Context context) {
		// Defaults to 7, matching resetToDefaults.
		return getPreferences(context).getInt("hour", 7);
	}

	/**
	 * 是否打开闹钟
	 */
	public static boolean setAlarmOpen(Context context, boolean isAlarmOpen) {
		// resetToDefaults writes true.
		return getPreferences(context).edit().putBoolean("AlarmOpen", isAlarmOpen).commit();
	}

	public static boolean isAlarmOpen(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("AlarmOpen", true);
	}

	public static void setNapModeOpen(Context context, boolean enable) {
		// The commit result is discarded, since the method is void.
		getPreferences(context).edit().putBoolean("NapModeOpen", enable).commit();
	}

	public static boolean isNapModeOpen(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("NapModeOpen", false);
	}

	public static void setNapMode(Context context, int NapMode) {
		// The commit result is discarded.
		getPreferences(context).edit().putInt("NapMode", NapMode).commit();
	}

	public static int getNapMode(Context context) {
		// Defaults to 2, matching resetToDefaults.
		return getPreferences(context).getInt("NapMode", 2);
	}

	/**
	 * 保存alarm_clock
	 * 
	 * @return
	 */
	public static boolean setAlarmClock(Context context, boolean alarmClock) {
		// Key "alarm_clock", separate from "AlarmOpen".
		return getPreferences(context).edit().putBoolean("alarm_clock", alarmClock).commit();
	}

	public static boolean isAlarmClock(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("alarm_clock", true);
	}

	/**
	 * 保存AlarmScore
	 */
	public static void setAlarmScore(Context context, int AlarmScore) {
		// The commit result is discarded.
		getPreferences(context).edit().putInt("AlarmScore", AlarmScore).commit();
	}

	public static int getAlarmScore(Context context) {
		// Defaults to 30.
		return getPreferences(context).getInt("AlarmScore", 30);
	}

	/**
	 * 保存setSleep_monitoring
	 * 
	 * @return
	 */
	public static boolean setSleepMonitoring(Context context, boolean setSleep_monitoring) {
		// The stored key is the literal "setSleep_monitoring", and the getter must use that same
		// string.
		return getPreferences(context).edit().putBoolean("setSleep_monitoring", setSleep_monitoring).commit();
	}

	public static boolean isSleepMonitoring(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("setSleep_monitoring", true);
	}

	/**
	 * 保存sleep_aid
	 * 
	 * @return
	 */
	public static boolean setSleepAid(Context context, boolean sleep_aid) {
		// Key "sleep_aid".
		return getPreferences(context).edit().putBoolean("sleep_aid", sleep_aid).commit();
	}

	public static boolean isSleepAid(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("sleep_aid", true);
	}

	/**
	 * 保存remark
	 * 
	 * @return
	 */
	public static boolean setRemark(Context context, boolean remark) {
		// resetToDefaults writes true.
		return getPreferences(context).edit().putBoolean("remark", remark).commit();
	}

	public static boolean isRemark(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("remark", true);
	}

	/**
	 * 保存wakeup
	 * 
	 * @return
	 */
	public static boolean setWakeup(Context context, boolean wakeup) {
		// resetToDefaults writes true.
		return getPreferences(context).edit().putBoolean("wakeup", wakeup).commit();
	}

	public static boolean isWakeup(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("wakeup", true);
	}

	/**
	 * 保存setIsFirstRun
	 * 
	 * @return
	 */
	public static boolean setIsFirstRun(Context context, boolean IsFirstRun) {
		// Lower-case key "isfirstrun"; not reset by resetToDefaults.
		return getPreferences(context).edit().putBoolean("isfirstrun", IsFirstRun).commit();
	}

	public static boolean isFirstRun(Context context) {
		// Defaults to true, so first-run logic triggers until something stores false.
		return getPreferences(context).getBoolean("isfirstrun", true);
	}

	/**
	 * 保存setMusicName
	 */
	public static void setMusicName(Context context, String musicName) {
		// The commit result is discarded.
		getPreferences(context).edit().putString("musicName", musicName).commit();
	}

	public static String getMusicName(Context context) {
		// Empty string rather than null when absent.
		return getPreferences(context).getString("musicName", "");
	}

	public static void setSelectVBName(Context context, String selectVBName) {
		// Key "selectVBName".
		getPreferences(context).edit().putString("selectVBName", selectVBName).commit();
	}

	public static String getSelectVBName(Context context) {
		// Empty string when absent.
		return getPreferences(context).getString("selectVBName", "");
	}

	public static void setWakeName(Context context, String wakeName) {
		// Key "wakeName".
		getPreferences(context).edit().putString("wakeName", wakeName).commit();
	}

	public static String getWakeName(Context context) {
		// Empty string when absent.
		return getPreferences(context).getString("wakeName", "");
	}

	public static void setSnoozeName(Context context, String snoozeName) {
		// Key "snoozeName".
		getPreferences(context).edit().putString("snoozeName", snoozeName).commit();
	}

	public static String getSnoozeName(Context context) {
		// Empty string when absent.
		return getPreferences(context).getString("snoozeName", "");
	}

	public static void setWeekEndName(Context context, String weekEndName) {
		// Key "weekEndName".
		getPreferences(context).edit().putString("weekEndName", weekEndName).commit();
	}

	public static String getWeekEndName(Context context) {
		// Empty string when absent.
		return getPreferences(context).getString("weekEndName", "");
	}

	public static void setIsSelectVB(Context context, int isSelectVB) {
		// Stored as an int, not a boolean, despite the "is" prefix.
		getPreferences(context).edit().putInt("isSelectVB", isSelectVB).commit();
	}

	public static int getIsSelectVB(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("isSelectVB", 0);
	}

	public static void setWakeSelectID(Context context, int WakeID) {
		// Key "wakeSelectID".
		getPreferences(context).edit().putInt("wakeSelectID", WakeID).commit();
	}

	public static int getWakeSelectID(Context context) {
		// Defaults to 4.
		return getPreferences(context).getInt("wakeSelectID", 4);
	}

	public static void setSnoozeSelectID(Context context, int SnoozeID) {
		// Key "snoozeSelectID".
		getPreferences(context).edit().putInt("snoozeSelectID", SnoozeID).commit();
	}

	public static int getSnoozeSelectID(Context context) {
		// Defaults to 4, like the wake id.
		return getPreferences(context).getInt("snoozeSelectID", 4);
	}

	public static void setSleepTiemSelectID(Context context, int SleepTiemSelectID) {
		// The key keeps the spelling "SleepTiemSelectID".
		getPreferences(context).edit().putInt("SleepTiemSelectID", SleepTiemSelectID).commit();
	}

	public static int getSleepTiemSelectID(Context context) {
		// Defaults to 1.
		return getPreferences(context).getInt("SleepTiemSelectID", 1);
	}

	/**
	 * 是否第一次选中的
	 * 
	 * @return
	 */
	public static boolean setIsFirstSelectId(Context context, boolean isfirstselectid) {
		// Key "isfirstselectid".
		return getPreferences(context).edit().putBoolean("isfirstselectid", isfirstselectid).commit();
	}

	public static boolean isFirstSelectId(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("isfirstselectid", true);
	}

	public static void setWeekEndSunday(Context context, int weekEndSunday) {
		// Each weekday below has its own int key; all default to -1.
		getPreferences(context).edit().putInt("weekEndSunday", weekEndSunday).commit();
	}

	public static int getWeekEndSunday(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("weekEndSunday", -1);
	}

	public static void setWeekEndMonday(Context context, int weekEndMonday) {
		// Key "weekEndMonday".
		getPreferences(context).edit().putInt("weekEndMonday", weekEndMonday).commit();
	}

	public static int getWeekEndMonday(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("weekEndMonday", -1);
	}

	public static void setWeekEndTuesday(Context context, int weekEndTuesday) {
		// Key "weekEndTuesday".
		getPreferences(context).edit().putInt("weekEndTuesday", weekEndTuesday).commit();
	}

	public static int getWeekEndTuesday(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("weekEndTuesday", -1);
	}

	public static void setWeekEndWednesday(Context context, int weekEndWednesday) {
		// Key "weekEndWednesday".
		getPreferences(context).edit().putInt("weekEndWednesday", weekEndWednesday).commit();
	}

	public static int getWeekEndWednesday(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("weekEndWednesday", -1);
	}

	public static void setWeekEndThursday(Context context, int weekEndThursday) {
		// Key "weekEndThursday".
		getPreferences(context).edit().putInt("weekEndThursday", weekEndThursday).commit();
	}

	public static int getWeekEndThursday(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("weekEndThursday", -1);
	}

	public static void setWeekEndFriday(Context context, int weekEndFriday) {
		// Key "weekEndFriday".
		getPreferences(context).edit().putInt("weekEndFriday", weekEndFriday).commit();
	}

	public static int getWeekEndFriday(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("weekEndFriday", -1);
	}

	public static void setWeekEndSaturday(Context context, int weekEndSaturday) {
		// Key "weekEndSaturday".
		getPreferences(context).edit().putInt("weekEndSaturday", weekEndSaturday).commit();
	}

	public static int getWeekEndSaturday(Context context) {
		// -1 when unset.
		return getPreferences(context).getInt("weekEndSaturday", -1);
	}

	public static void setAlarmVolume(Context context, int alarmVolume) {
		// No range check on the volume value.
		getPreferences(context).edit().putInt("alarmVolume", alarmVolume).commit();
	}

	public static int getAlarmVolume(Context context) {
		// Defaults to 7.
		return getPreferences(context).getInt("alarmVolume", 7);
	}

	public static void setSleepId(Context context, String sleep_id) {
		// Null removes the key; resetToDefaults uses that.
		getPreferences(context).edit().putString("sleep_id", sleep_id).commit();
	}

	public static String getSleepId(Context context) {
		// Null when absent.
		return getPreferences(context).getString("sleep_id", null);
	}

	public static void setAdOpenType(Context context, int adType, int adOpenType) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		// adType 0 selects the main ad key and 1 the horizontal one; any other value writes
		// nothing, and the commit then saves an empty edit.
		if(adType == 0)
		{
			editor.putInt("admainopentype", adOpenType);	
		}
		else if(adType == 1)
		{
			editor.putInt("adhoriopentype", adOpenType);	
		}
		// A single commit for whichever key was written.
		editor.commit();
	}

	public static int getMainAdOpenType(Context context) {
		// Defaults to 1 when setAdOpenType was never called with adType 0.
		return getPreferences(context).getInt("admainopentype", 1);
	}

	/**
	 * @param context
	 * @param MainADURL
	 */
	public static void setMainADURL(Context context, String MainADURL) {
		// Null removes the key, so the getter returns its built-in default again.
		getPreferences(context).edit().putString("MainADURL", MainADURL).commit();
	}

	public static String getMainADURL(Context context) {
		// Falls back to a fixed built-in address when nothing is stored.
		return getPreferences(context).getString("MainADURL", "http://ads.example/ADs.html");
	}

	/**
	 * @param context
	 * @param MainPicFile
	 */
	public static void setMainPicFile(Context context, String MainPicFile) {
		// Null removes the key.
		getPreferences(context).edit().putString("MainPicFile", MainPicFile).commit();
	}
	
	public static String getMainPicFile(Context context) {
		// Null when no file name is stored.
		return getPreferences(context).getString("MainPicFile", null);
	}

	public static int getHoriAdOpenType(Context context) {
		// Written by setAdOpenType with adType 1; defaults to 1.
		return getPreferences(context).getInt("adhoriopentype", 1);
	}

	/**
	 * @param context
	 * @param HoriADURL
	 */
	public static void setHoriADURL(Context context, String HoriADURL) {
		// Null removes the key, restoring the getter's built-in default.
		getPreferences(context).edit().putString("HoriADURL", HoriADURL).commit();
	}
	
	public static String getHoriADURL(Context context) {
		// Same built-in fallback as the main ad address.
		return getPreferences(context).getString("HoriADURL", "http://ads.example/ADs.html");
	}

	/**
	 * @param context
	 * @param HoriPicFile
	 */
	public static void setHoriPicFile(Context context, String HoriPicFile) {
		// getAdImageName reads this same key.
		getPreferences(context).edit().putString("HoriPicFile", HoriPicFile).commit();
	}
	
	public static String getHoriPicFile(Context context) {
		// Null when absent.
		return getPreferences(context).getString("HoriPicFile", null);
	}

	/** 混音页横幅广告图的文件名（即 HoriPicFile） */
	public static String getAdImageName(Context context) {
		// Pure delegation: the result is exactly what getHoriPicFile returns, including null.
		return getHoriPicFile(context);
	}

	/**
	 * @param context
	 * @param AppVersionCode
	 */
	public static void setAppVersionCode(Context context, int AppVersionCode) {
		// Stores whatever int the caller passes.
		getPreferences(context).edit().putInt("AppVersionCode", AppVersionCode).commit();
	}
	
	public static int getAppVersionCode(Context context) {
		// -1 when nothing is stored.
		return getPreferences(context).getInt("AppVersionCode", -1);
	}

	/**
	 * @param context
	 * @param FirstOpenSleepMode
	 */
	public static void setFirstOpenSleepMode(Context context, boolean FirstOpenSleepMode) {
		// Key "FirstOpenSleepMode".
		getPreferences(context).edit().putBoolean("FirstOpenSleepMode", FirstOpenSleepMode).commit();
	}
	
	public static boolean isFirstOpenSleepMode(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("FirstOpenSleepMode", true);
	}

	public static void setFirstOpenMainFragment(Context context, boolean FirstOpenMainFragment) {
		// Key "FirstOpenMainFragment".
		getPreferences(context).edit().putBoolean("FirstOpenMainFragment", FirstOpenMainFragment).commit();
	}
	public static boolean isFirstOpenMainFragment(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("FirstOpenMainFragment", true);
	}
	
	public static void setDevieSensorLv(Context context, Float DevieSensorLv) {
		// The boxed Float is unboxed for putFloat, so a null argument throws NullPointerException.
		getPreferences(context).edit().putFloat("DevieSensorLv", DevieSensorLv).commit();
	}
	
	public static float getDevieSensorLv(Context context) {
		// Defaults to 3.0f; the key keeps the spelling "DevieSensorLv".
		return getPreferences(context).getFloat("DevieSensorLv", 3);
	}

	/**
	 * 加载页计数加一：达到4次时返回3且不再保存，否则保存并返回-1
	 * 
	 * @param context
	 */
	public static int incrementLoadPageCount(Context context) {
		// Reads the stored count, 0 if absent, and adds one before deciding.
		int pageCount = getPreferences(context).getInt("LoadPageCount", 0);
		pageCount ++;
		// The new count is saved only while it stays below 4. Trace from empty: calls one to three
		// store 1, 2, 3 and return -1; the fourth call computes 4, stores nothing and returns 3.
		// Because the stored value stays 3, every later call also returns 3 until
		// resetLoadPageCount writes 0.
		if (pageCount >= 4) {
			return 3;
		} else {
			getPreferences(context).edit().putInt("LoadPageCount", pageCount).commit();
			return -1;
		}
	}
	
	public static int getLoadPageCount(Context context) {
		// Returns the stored count, which this class never moves past 3.
		return getPreferences(context).getInt("LoadPageCount", 0);
	}
	
	public static void resetLoadPageCount(Context context) {
		// Writing 0 restarts the cycle, so the next three increments return -1 again.
		getPreferences(context).edit().putInt("LoadPageCount", 0).commit();
	}

	/**
	 * @param context
	 * @param NewAD2LoadPage
	 */
	public static void setNewAD2LoadPage(Context context, boolean NewAD2LoadPage) {
		// Key "NewAD2LoadPage".
		getPreferences(context).edit().putBoolean("NewAD2LoadPage", NewAD2LoadPage).commit();
	}
	
	public static boolean isNewAD2LoadPage(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("NewAD2LoadPage", false);
	}
	
	/**
	 * @param context
	 * @param NewAD2Banner
	 */
	public static void setNewAD2Banner(Context context, boolean NewAD2Banner) {
		// Key "NewAD2Banner".
		getPreferences(context).edit().putBoolean("NewAD2Banner", NewAD2Banner).commit();
	}
	
	public static boolean isNewAD2Banner(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("NewAD2Banner", false);
	}
	
	public static void setSignInToday(Context context, String SignInToday) {
		// Stored as a date string; the format is whatever the caller supplies.
		getPreferences(context).edit().putString("SignInToday", SignInToday).commit();
	}
	
	public static String getSignInToday(Context context) {
		// Falls back to the same fixed date that resetToDefaults writes.
		return getPreferences(context).getString("SignInToday", "1980-01-01");
	}
	
	public static void setNotificationId(Context context, int NotificationId) {
		// Key "NotificationId".
		getPreferences(context).edit().putInt("NotificationId", NotificationId).commit();
	}
	
	public static int getNotificationId(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("NotificationId", 0);
	}
	
	public static void setFirstLoadNotification(Context context, boolean FirstLoadNotification) {
		// Key "FirstLoadNotification".
		getPreferences(context).edit().putBoolean("FirstLoadNotification", FirstLoadNotification).commit();
	}
	
	public static boolean isFirstLoadNotification(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("FirstLoadNotification", true);
	}
	
	public static void setLoadNotification(Context context, boolean LoadNotification) {
		// Key "LoadNotification".
		getPreferences(context).edit().putBoolean("LoadNotification", LoadNotification).commit();
	}
	
	public static boolean isLoadNotification(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("LoadNotification", false);
	}
	
	public static void setNotificationCount(Context context, int NotificationCount) {
		// Key "NotificationCount".
		getPreferences(context).edit().putInt("NotificationCount", NotificationCount).commit();
	}
	
	public static int getNotificationCount(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("NotificationCount", 0);
	}
	
	public static void setDownName(Context context, String DownName) {
		// resetToDefaults writes "" here.
		getPreferences(context).edit().putString("DownName", DownName).commit();
	}
	
	public static String getDownName(Context context) {
		// Empty string when absent.
		return getPreferences(context).getString("DownName", "");
	}
	
	public static void setExp(Context context, int Exp) {
		// Exp, UpExp, NextExp, Level and Gold are each a single int key, and all are reset to 0.
		getPreferences(context).edit().putInt("Exp", Exp).commit();
	}
	
	public static int getExp(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("Exp", 0);
	}
	
	public static void setUpExp(Context context, int UpExp) {
		// Key "UpExp".
		getPreferences(context).edit().putInt("UpExp", UpExp).commit();
	}
	
	public static int getUpExp(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("UpExp", 0);
	}
	
	public static void setNextExp(Context context, int NextExp) {
		// Key "NextExp".
		getPreferences(context).edit().putInt("NextExp", NextExp).commit();
	}
	
	public static int getNextExp(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("NextExp", 0);
	}
	
	public static void setLevel(Context context, int Level) {
		// Key "Level".
		getPreferences(context).edit().putInt("Level", Level).commit();
	}
	
	public static int getLevel(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("Level", 0);
	}
	
	public static void setUserImg(Context context, String UserImg) {
		// Null removes the key.
		getPreferences(context).edit().putString("UserImg", UserImg).commit();
	}
	
	public static String getUserImg(Context context) {
		// Null when absent.
		return getPreferences(context).getString("UserImg", null);
	}
	
	public static void setGold(Context context, int Gold) {
		// Key "Gold".
		getPreferences(context).edit().putInt("Gold", Gold).commit();
	}
	
	public static int getGold(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("Gold", 0);
	}
	
	public static void setShopWrapTitle(Context context, String ShopWrapTitle) {
		// The ShopWrap and TaskWrap setters below each store one string; null removes the key.
		getPreferences(context).edit().putString("ShopWrapTitle", ShopWrapTitle).commit();
	}
	
	public static String getShopWrapTitle(Context context) {
		// Null when absent.
		return getPreferences(context).getString("ShopWrapTitle", null);
	}
	
	public static void setShopWrapMessage(Context context, String ShopWrapMessage) {
		// Key "ShopWrapMessage".
		getPreferences(context).edit().putString("ShopWrapMessage", ShopWrapMessage).commit();
	}
	
	public static String getShopWrapMessage(Context context) {
		// Null when absent.
		return getPreferences(context).getString("ShopWrapMessage", null);
	}
	
	public static void setShopWrapImg(Context context, String ShopWrapImg) {
		// Key "ShopWrapImg".
		getPreferences(context).edit().putString("ShopWrapImg", ShopWrapImg).commit();
	}
	
	public static String getShopWrapImg(Context context) {
		// Null when absent.
		return getPreferences(context).getString("ShopWrapImg", null);
	}
	
	public static void setShopWrapURL(Context context, String ShopWrapURL) {
		// Not cleared by resetToDefaults, unlike the other ShopWrap keys.
		getPreferences(context).edit().putString("ShopWrapURL", ShopWrapURL).commit();
	}
	
	public static String getShopWrapURL(Context context) {
		// Null when absent.
		return getPreferences(context).getString("ShopWrapURL", null);
	}
	
	public static void setTaskWrapTitle(Context context, String TaskWrapTitle) {
		// Key "TaskWrapTitle".
		getPreferences(context).edit().putString("TaskWrapTitle", TaskWrapTitle).commit();
	}
	
	public static String getTaskWrapTitle(Context context) {
		// Null when absent.
		return getPreferences(context).getString("TaskWrapTitle", null);
	}
	
	public static void setTaskWrapMessage(Context context, String TaskWrapMessage) {
		// Not cleared by resetToDefaults.
		getPreferences(context).edit().putString("TaskWrapMessage", TaskWrapMessage).commit();
	}
	
	public static String getTaskWrapMessage(Context context) {
		// Null when absent.
		return getPreferences(context).getString("TaskWrapMessage", null);
	}
	
	public static void setTaskWrapImg(Context context, String TaskWrapImg) {
		// Key "TaskWrapImg".
		getPreferences(context).edit().putString("TaskWrapImg", TaskWrapImg).commit();
	}
	
	public static String getTaskWrapImg(Context context) {
		// Null when absent.
		return getPreferences(context).getString("TaskWrapImg", null);
	}
	
	public static void setOrderChangeCount(Context context, int OrderChangeCount) {
		// Key "OrderChangeCount".
		getPreferences(context).edit().putInt("OrderChangeCount", OrderChangeCount).commit();
	}
	
	public static int getOrderChangeCount(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("OrderChangeCount", 0);
	}
	
	public static void setFullName(Context context, String fullName) {
		// Key "fullName".
		getPreferences(context).edit().putString("fullName", fullName).commit();
	}
	
	public static String getFullName(Context context) {
		// Null when absent.
		return getPreferences(context).getString("fullName", null);
	}
	
	public static void setAddressPhone(Context context, String addressPhone) {
		// Key "addressPhone".
		getPreferences(context).edit().putString("addressPhone", addressPhone).commit();
	}
	
	public static String getAddressPhone(Context context) {
		// Null when absent.
		return getPreferences(context).getString("addressPhone", null);
	}
	
	public static void setPostcode(Context context, long postcode) {
		// Stored as a long, so an int argument such as -1 widens without loss.
		getPreferences(context).edit().putLong("postcode", postcode).commit();
	}
	
	public static long getPostcode(Context context) {
		// -1 when absent.
		return getPreferences(context).getLong("postcode", -1);
	}
	
	public static void setAddress(Context context, String address) {
		// Key "address", distinct from "AddressString" below.
		getPreferences(context).edit().putString("address", address).commit();
	}
	
	public static String getAddress(Context context) {
		// Null when absent.
		return getPreferences(context).getString("address", null);
	}
	
	public static void setAddressString(Context context, String addressString) {
		// Key "AddressString".
		getPreferences(context).edit().putString("AddressString", addressString).commit();
	}
	
	public static String getAddressString(Context context) {
		// Null when absent.
		return getPreferences(context).getString("AddressString", null);
	}
	
	public static void setDownMusicID(Context context, int DownMusicID) {
		// Key "DownMusicID".
		getPreferences(context).edit().putInt("DownMusicID", DownMusicID).commit();
	}
	
	public static int getDownMusicID(Context context) {
		// -1 when absent.
		return getPreferences(context).getInt("DownMusicID", -1);
	}
	
	public static void setDownMusicCount(Context context, int DownMusicCount) {
		// Key "DownMusicCount".
		getPreferences(context).edit().putInt("DownMusicCount", DownMusicCount).commit();
	}
	
	public static int getDownMusicCount(Context context) {
		// -1 when absent.
		return getPreferences(context).getInt("DownMusicCount", -1);
	}
	
	public static void setDownMusicType(Context context, int DownMusicType) {
		// The stored key is spelled "DownMusictype" in lower case, and the getter must match it.
		getPreferences(context).edit().putInt("DownMusictype", DownMusicType).commit();
	}
	
	public static int getDownMusicType(Context context) {
		// Defaults to -10, not -1.
		return getPreferences(context).getInt("DownMusictype", -10);
	}
	
	public static void setDownMusicSize(Context context, int DownMusicSize) {
		// The stored key is spelled "DownMusicsize".
		getPreferences(context).edit().putInt("DownMusicsize", DownMusicSize).commit();
	}
	
	public static int getDownMusicSize(Context context) {
		// -1 when absent.
		return getPreferences(context).getInt("DownMusicsize", -1);
	}
	
	public static boolean setDownState(Context context, boolean isDownState) {
		// Key "DownState".
		return getPreferences(context).edit().putBoolean("DownState", isDownState).commit();
	}
	
	public static boolean isDownState(Context context) {
		// Defaults to true.
		return getPreferences(context).getBoolean("DownState", true);
	}
	
	public static void setUploadIndex(Context context, int UploadIndex) {
		// Key "UploadIndex".
		getPreferences(context).edit().putInt("UploadIndex", UploadIndex).commit();
	}
	
	public static int getUploadIndex(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("UploadIndex", 0);
	}
	
	public static void setUploadServiceName(Context context, String UploadServiceName) {
		// Key "UploadServiceName".
		getPreferences(context).edit().putString("UploadServiceName", UploadServiceName).commit();
	}
	
	public static String getUploadServiceName(Context context) {
		// Empty string when absent.
		return getPreferences(context).getString("UploadServiceName", "");
	}

	/** The file of the audio being uploaded, null when none is. */
	public static void setUploadingUrl(Context context, String url) {
		// A null url removes the key, which the getter then reports as null.
		getPreferences(context).edit().putString("UploadingUrl", url).commit();
	}

	public static String getUploadingUrl(Context context) {
		// Null when absent.
		return getPreferences(context).getString("UploadingUrl", null);
	}
	
	public static void setDownMIXNID(Context context, int DownMIXNID) {
		// Key "DownMIXNID".
		getPreferences(context).edit().putInt("DownMIXNID", DownMIXNID).commit();
	}
	
	public static int getDownMIXNID(Context context) {
		// -1 when absent.
		return getPreferences(context).getInt("DownMIXNID", -1);
	}
	
	public static void setDownMUSNID(Context context, int DownMUSNID) {
		// Key "DownMUSNID".
		getPreferences(context).edit().putInt("DownMUSNID", DownMUSNID).commit();
	}
	
	public static int getDownMUSNID(Context context) {
		// -1 when absent.
		return getPreferences(context).getInt("DownMUSNID", -1);
	}
	
	public static void setDownMusUrl(Context context, String DownMus) {
		// Key "DownMusUrl".
		getPreferences(context).edit().putString("DownMusUrl", DownMus).commit();
	}
	
	public static String getDownMusUrl(Context context) {
		// Null when absent.
		return getPreferences(context).getString("DownMusUrl", null);
	}
	
	public static void setQQHealth(Context context, boolean QQHealth) {
		// resetToDefaults writes false, together with clearing the two string keys below.
		getPreferences(context).edit().putBoolean("QQHealth", QQHealth).commit();
	}
	
	public static boolean isQQHealth(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("QQHealth", false);
	}
	
	public static void setQQHealthOpenID(Context context, String QQHealthOpenID) {
		// Null removes the key.
		getPreferences(context).edit().putString("QQHealthOpenID", QQHealthOpenID).commit();
	}
	
	public static String getQQHealthOpenID(Context context) {
		// Null when absent.
		return getPreferences(context).getString("QQHealthOpenID", null);
	}
	
	public static void setQQHealthToken(Context context, String QQHealthToken) {
		// Null removes the key.
		getPreferences(context).edit().putString("QQHealthToken", QQHealthToken).commit();
	}
	
	public static String getQQHealthToken(Context context) {
		// Null when absent.
		return getPreferences(context).getString("QQHealthToken", null);
	}
	
	/**
	 * 标记论坛地址
	 */
	public static void setTemp4BBSInfo(Context context, String Temp4BBSInfo) {
		// Key "Temp4BBSInfo".
		getPreferences(context).edit().putString("Temp4BBSInfo", Temp4BBSInfo).commit();
	}
	
	public static String getTemp4BBSInfo(Context context) {
		// Null when absent.
		return getPreferences(context).getString("Temp4BBSInfo", null);
	}
	
	/**
	 * 标记充值引导用户的红点
	 */
	public static void setRedDot4GoldCharge (Context context, boolean RedDot) {
		// Key "RedDot4GoldCharge".
		getPreferences(context).edit().putBoolean("RedDot4GoldCharge", RedDot).commit();
	}
	
	public static boolean isRedDot4GoldCharge(Context context) {
		// Defaults to true, so the dot shows until something stores false.
		return getPreferences(context).getBoolean("RedDot4GoldCharge", true);
	}
	
	public static void setSleepMonitorType(Context context, int sleepMonitorType) {
		// Key "SleepMonitorType".
		getPreferences(context).edit().putInt("SleepMonitorType", sleepMonitorType).commit();
	}

	public static int getSleepMonitorType(Context context) {
		// Defaults to 1, matching resetToDefaults.
		return getPreferences(context).getInt("SleepMonitorType", 1);
	}

	public static void setSleepVibrate(Context context, int sleepVibrate) {
		// Key "SleepVibrate".
		getPreferences(context).edit().putInt("SleepVibrate", sleepVibrate).commit();
	}

	public static int getSleepVibrate(Context context) {
		// Defaults to 1, matching resetToDefaults.
		return getPreferences(context).getInt("SleepVibrate", 1);
	}

	/**
	 * 全部设置/删除/修改备注
	 * 
	 * @param context
	 * @param list
	 */
	public static void setSleepRemarks(Context context, ArrayList<String> list) {
		// Replaces the whole remark list in one commit: a size key plus one key per index,
		// "SleepRemark_0" up to size minus one.
		SharedPreferences setting = getPreferences(context);
		SharedPreferences.Editor editor = setting.edit();
		// 清除数据
		int oldSize = setting.getInt("SleepRemark_size", 0);
		// Removing every old index first drops stale entries when the list shrinks; for example,
		// six stored and four new leaves indexes 4 and 5 gone.
		for (int i = 0; i < oldSize; i++) {
			editor.remove("SleepRemark_" + i);
		}
		// 设置备注
		int size = list.size();
		// The size is written before the entries, but nothing is saved until the single commit
		// below.
		editor.putInt("SleepRemark_size", size);
		for (int i = 0; i < size; i++) {
			// A put after a remove of the same key in one editor wins, so the overlapping indexes
			// hold the new strings. list must not be null, or size() throws.
			editor.putString("SleepRemark_" + i, list.get(i));
		}
		editor.commit();
	}
	
	public static void clearSleepRemarks(Context context) {
		// Same removal loop as setSleepRemarks, with the size set to 0, so getSleepRemarks then
		// returns an empty list.
		SharedPreferences setting = getPreferences(context);
		SharedPreferences.Editor editor = setting.edit();
		// 清除数据
		int oldSize = setting.getInt("SleepRemark_size", 0);
		for (int i = 0; i < oldSize; i++) {
			editor.remove("SleepRemark_" + i);
		}
		editor.putInt("SleepRemark_size", 0);
		editor.commit();
	}

	/**
	 * 设置默认假数据
	 * 
	 * @param context
	 */
	public static void setDefaultSleepRemarks(Context context) {
		// Clears first in its own commit, then writes the six default strings in a second commit.
		clearSleepRemarks(context);
		ArrayList<String> list = new ArrayList<String>();
		list.add("压力大");
		list.add("身体不舒服");
		list.add("喝咖啡了");
		list.add("喝酒了");
		list.add("吃得太饱");
		list.add("周围很吵");
		setSleepRemarks(context, list);
		list.clear();
	}

	public static int getSleepRemarkSize(Context context) {
		// Reads only the size key, without loading the entries.
		return getPreferences(context).getInt("SleepRemark_size", 0);
	}
	
	public static ArrayList<String> getSleepRemarks(Context context) {
		// Always returns a new list, empty when the size key is absent or 0.
		ArrayList<String> list = new ArrayList<String>();
		SharedPreferences setting = getPreferences(context);
		int size = setting.getInt("SleepRemark_size", 0);
		for (int i = 0; i < size; i++) {
			// An index key that is missing although below the size yields a null entry in the
			// list.
			list.add(setting.getString("SleepRemark_" + i, null));
		}
		return list;
	}

	/**
	 * 新增/删除/编辑 备注
	 * 
	 * @param context
	 * @param remark
	 * @param index
	 */
	public static void setSleepRemark(Context context, String remark, int index) {
		// Overwrites one index without changing "SleepRemark_size". An index at or beyond the
		// stored size writes a key that getSleepRemarks never reads.
		SharedPreferences.Editor editor = getPreferences(context).edit();
		// The remove is followed by a put of the same key in the same editor, so the put decides
		// the final value.
		editor.remove("SleepRemark_" + index);
		editor.putString("SleepRemark_" + index, remark);
		editor.commit();
	}

	public static void addSleepRemark(Context context, String remark) {
		// Appends at the current size: with six stored, it writes "SleepRemark_6" and sets the
		// size to 7, both in one commit.
		SharedPreferences setting = getPreferences(context);
		SharedPreferences.Editor editor = setting.edit();
		int size = setting.getInt("SleepRemark_size", 0);
		editor.putString("SleepRemark_" + size, remark);
		editor.putInt("SleepRemark_size", size + 1);
		editor.commit();
	}

	/**
	 * 保存冥想选用的骨传导等HW设备
	 * @param context
	 * @param enable
	 */
	public static void setActivatePillow(Context context, boolean enable) {
		// Key "ActivatePillow"; resetToDefaults writes false.
		getPreferences(context).edit().putBoolean("ActivatePillow", enable).commit();
	}
	
	public static boolean isActivatePillow(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("ActivatePillow", false);
	}
	
	/**
	 * 记录枕头测试是否已经结束
	 * 
	 * @param context
	 */
	public static boolean isPillowTestFinish(Context context) {
		// Defaults to false until a test finish is stored.
		return getPreferences(context).getBoolean("PillowTestFinish", false);
	}
	
	public static void setPillowTestFinish(Context context, boolean enable) {
		// Key "PillowTestFinish"; not touched by resetToDefaults.
		getPreferences(context).edit().putBoolean("PillowTestFinish", enable).commit();
	}
	
	/**
	 * 记录头枕测试是否已经结束
	 * 
	 * @param context
	 */
	public static boolean isHeadPadTestFinish(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("HeadPadTestFinish", false);
	}
	
	public static void setHeadPadTestFinish(Context context, boolean enable) {
		// Key "HeadPadTestFinish".
		getPreferences(context).edit().putBoolean("HeadPadTestFinish", enable).commit();
	}
	
	public static boolean isPhoneTestFinish(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("PhoneTestFinish", false);
	}
	
	public static void setPhoneTestFinish(Context context, boolean enable) {
		// Key "PhoneTestFinish".
		getPreferences(context).edit().putBoolean("PhoneTestFinish", enable).commit();
	}
	
	/**
	 * 记录床垫测试是否已经结束
	 * 
	 * @param context
	 * @param enable
	 */
	public static void setMattessTestFinish(Context context, boolean enable) {
		// The key keeps the spelling "MattessTestFinish".
		getPreferences(context).edit().putBoolean("MattessTestFinish", enable).commit();
	}
	
	public static boolean isMattessTestFinish(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("MattessTestFinish", false);
	}
	
	/**
	 * 充电提示是否默认显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isChargeTipsVisible(Context context) {
		// Defaults to true; resetToDefaults also writes true.
		return getPreferences(context).getBoolean("ChargeTipsVisible", true);
	}
	
	public static void setChargeTipsVisible(Context context, boolean visible) {
		// Key "ChargeTipsVisible".
		getPreferences(context).edit().putBoolean("ChargeTipsVisible", visible).commit();
	}

	public static void setActivateHeadPad(Context context, boolean enable) {
		// resetToDefaults writes false.
		getPreferences(context).edit().putBoolean("ActivateHeadPad", enable).commit();
	}
	
	public static boolean isActivateHeadPad(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("ActivateHeadPad", false);
	}
	
	public static boolean isActivateMattess(Context context) {
		// Key spelled "ActivateMattess"; defaults to false.
		return getPreferences(context).getBoolean("ActivateMattess", false);
	}
	
	public static void setActivateMattess(Context context, boolean enable) {
		// resetToDefaults writes false.
		getPreferences(context).edit().putBoolean("ActivateMattess", enable).commit();
	}
	
	/**
	 * 打鼾监测开关
	 * 
	 * @param context
	 */
	public static boolean isActivateSnoreMonitor(Context context) {
		// Defaults to false.
		return getPreferences(context).getBoolean("ActivateSnoreMonitor", false);
	}
	
	public static void setActivateSnoreMonitor(Context context, boolean enable) {
		// resetToDefaults writes false.
		getPreferences(context).edit().putBoolean("ActivateSnoreMonitor", enable).commit();
	}
	
	/**
	 * 缓存的打鼾数据
	 * @param context
	 * @param time
	 * @param count
	 * @param frequency
	 * @param actCount
	 * @param turnCount
	 */
	public static void setCacheSnore(Context context, long time, int count, float frequency, int actCount, int turnCount) {
		// All five values share one editor and one commit, so they are saved together.
		SharedPreferences.Editor editor = getPreferences(context).edit();
		// Stored as a long; no time unit is set here.
		editor.putLong("CacheSnoreTime", time);
		editor.putInt("CacheSnoreCount", count);
		// The frequency is a float; resetToDefaults passes 16, which matches the getter's 16f
		// default.
		editor.putFloat("CacheSnoreFrequency", frequency);
		editor.putInt("CacheSnoreActCount", actCount);
		editor.putInt("CacheSnoreTurnCount", turnCount);
		// One commit for all five snore values.
		editor.commit();
	}
	
	public static long getCacheSnoreTime(Context context) {
		// 0 when absent.
		return getPreferences(context).getLong("CacheSnoreTime", 0);
	}
	
	public static int getCacheSnoreCount(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("CacheSnoreCount", 0);
	}
	
	public static int getCacheSnoreActCount(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("CacheSnoreActCount", 0);
	}
	
	public static int getCacheSnoreTurnCount(Context context) {
		// 0 when absent.
		return getPreferences(context).getInt("CacheSnoreTurnCount", 0);
	}
	
	public static float getCacheSnoreFrequency(Context context) {
		// Defaults to 16f, the only non-zero default among the cached snore values.
		return getPreferences(context).getFloat("CacheSnoreFrequency", 16f);
	}

	/**
	 * 本次睡眠监测的开始时间，监测结束时清为 null
	 */
	public static void setMonitorStartTime(Context context, String startTime) {
		// Null removes the key.
		getPreferences(context).edit().putString("MonitorStartTime", startTime).commit();
	}

	public static String getMonitorStartTime(Context context) {
		// Null when no start time is stored.
		return getPreferences(context).getString("MonitorStartTime", null);
	}

	/**
	 * 设备测试是否还未完成
	 */
	public static void setTestPending(Context context, boolean pending) {
		// Key "TestPending"; the commit result is discarded.
		getPreferences(context).edit().putBoolean("TestPending", pending).commit();
	}

	/**
	 * 是否把数据同步到服务器(默认同步)
	 */
	public static boolean isSyncEnabled(Context context) {
		// Defaults to true; no setter for "SyncEnabled" appears in this class.
		return getPreferences(context).getBoolean("SyncEnabled", true);
	}
}
