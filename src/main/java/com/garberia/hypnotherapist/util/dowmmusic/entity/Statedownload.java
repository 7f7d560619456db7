/*
 * Keeps download-related state in mutable static fields that any code in the process can read and
 * change, with no instances involved. It also resolves an audio ID to an .mp3 file under
 * Constant.SD_PATH_FOR_AUDIO, so that file can be checked for or deleted. Toast messages go
 * through one reused Toast, so repeated calls update a single toast instead of stacking new ones.
 */
package com.garberia.hypnotherapist.util.dowmmusic.entity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.entity.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本类主要是用于记录下载状态
 */
public class Statedownload {

	/**
	 * Declared without an initializer, so it stays null until some code assigns an array.
	 */
	public static boolean[] isdownloading;

	public static boolean isdownloadingfirst = true;

	public static List<Boolean> isload = new ArrayList<>();
	
	public static Map<Integer, Long> clicked = new HashMap<Integer, Long>();
	public static Map<Integer,Song> downClickSong = new HashMap<Integer, Song>();
	public static Map<Integer, Integer> downLoadCurrentS = new HashMap<Integer, Integer>();
	/** 已经下载完的song */
	public static Map<Integer, Song> songdownloadfinishs = new HashMap<Integer, Song>();
	/** 当前下载的数 */
	public static int downsize = 5;

	/** 当前下载的音频ID */
	public static int audioID = -1;// 初始为-1;
	/** 根据Type(风格乐曲ID)保存 首次点击SingleItem的Mix的状态（类型） */
	public static Map<Integer, Integer> downLoadCurrentMix = new HashMap<Integer, Integer>();
	/** 根据Type(风格乐曲ID)和mixId保存 点击SingleItem的状态（类型） */
	public static Map<Integer, Integer> downLoadCurrentType = new HashMap<Integer, Integer>();
	/** 根据(mixId)保存点击MixItem的状态（类型） */
	public static Map<Integer, Integer> downLoadCurrentMixCUs = new HashMap<Integer, Integer>();
	/** 点击 mixItem 标记索引值（uuid） */
	public static Map<Integer, Long> downLoadCurrentclicked = new HashMap<Integer, Long>();
	public static Map<Integer, Long> downLoadCurrentclicked2 = new HashMap<Integer, Long>();
	/** 已经完成下载的列表 存的是mixAudio对应的audioID */
	public static Map<Integer, Song> downLoadCurrentcfinishs = new HashMap<Integer, Song>();
	/** 当前是否联网 */
	public static boolean haveInternet = false;
	/** 当前联网情况 ,wifi，2G，3G .4G 状态 */
	public static int havesate = 1;

	/**
	 * 音频当前的联网状态 0=默认 1=wifi；2=3G 3=error
	 */
	public static int nowDownState = 3;

	public static int nowdownsizes = 0;
	/**
	 * 呼啊下载联网状态 0=默认 1=wifi；2=3G 3=error
	 */
	public static int nowBoneDownState = 1;
	public static int nowBoneDownState1 = 1;
	public static int nowbonesizes = -1;
	public static boolean isdownshare = true;

	public static int isMixdown = -1;
	public static boolean isdownexit = true;

	public static int threadSize = 1;

	/**
	 * 判断音频文件是否存在
	 */
	public static boolean fileIsExists(String ID) {
		try {
			// The ID is turned into a file name ending in .mp3 before it is joined to the audio
			// directory prefix; a null ID throws inside isHaveMP3, lands in the catch and returns
			// false.
			String music = isHaveMP3(ID);
			String path = Constant.SD_PATH_FOR_AUDIO + music;
			File f = new File(path);
			if (!f.exists()) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 删除音频文件（存在时）
	 */
	public static void deleteFile(String ID) {
		try {
			String music = isHaveMP3(ID);
			String path = Constant.SD_PATH_FOR_AUDIO + music;
			File f = new File(path);
			if (f.exists()) {
				// The result of delete is not checked, and any exception is swallowed, so the
				// caller gets no signal either way.
				f.delete();
			}
		} catch (Exception e) {

		}
	}

	public static String isHaveMP3(String musicName) {
		// The check is case-sensitive: "abc" becomes "abc.mp3" and "abc.mp3" is kept, but
		// "ABC.MP3" becomes "ABC.MP3.mp3".
		if (musicName.endsWith(".mp3")) {
			Log.e("BIG", "musicName  the last have '.mp3'+///" + musicName);
		} else {
			musicName += ".mp3";
			Log.e("BIG", "musicName  the last  have not '.mp3'+///" + musicName);
		}
		return musicName;
	}

	/** 复用的Toast实例 */
	protected static Toast toast = null;
	private static String oldMsg;
	private static long oneTime = 0;
	private static long twoTime = 0;

	public static void showToast(Context context, String text) {
		// The first call creates the shared Toast but does not record oldMsg, so the next call
		// takes the changed-text branch even when the text is the same.
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			toast.show();
			oneTime = System.currentTimeMillis();
		} else {
			twoTime = System.currentTimeMillis();
			// Repeated text only shows the existing toast again when the time since oneTime
			// exceeds Toast.LENGTH_SHORT; new text replaces the toast's text and shows it at once.
			if (text.equals(oldMsg)) {
				if (twoTime - oneTime > Toast.LENGTH_SHORT) {
					toast.show();
				}
			} else {
				oldMsg = text;
				toast.setText(text);
				toast.show();
			}
		}
		oneTime = twoTime;
	}
	/**
	 * 显示Toast文字
	 * 
	 * @param text
	 */
	public static void showToasts(Context context, String text) {
		showToast(context, text);
	}
	/**
	 * 显示Toast文字
	 * 
	 * @param resId
	 */
	public static void showToasts(Context context, int resId) {
		// The string resource is resolved through the given context, then passed to the shared
		// throttling in showToast.
		showToast(context, context.getResources().getString(resId));
	}
}
