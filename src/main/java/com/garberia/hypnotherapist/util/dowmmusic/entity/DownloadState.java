/*
 * Keeps download state in static fields shared by every screen, the download service and the
 * FileDownloader threads, with no locking, plus helpers that cut a path to its last segment and
 * show short toasts. FileDownloader writes fileOneState and fileTwoState whenever its state
 * changes, and downloadRunning and currentState from its threads. init returns the two-file bone
 * audio flags and states to their starting values.
 */
package com.garberia.hypnotherapist.util.dowmmusic.entity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.garberia.hypnotherapist.util.family.DownloadSong;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载的共享状态（各页面与下载服务共用）及提示
 */
public class DownloadState {
	/** 同时下载的线程数、最多同时下载的歌曲数 */
	public static int threadCount = 3;
	public static int maxDownloads = 3;

	/** 歌曲id -> 上次点击的时间 */
	public static Map<Integer, Long> clickTimes = new HashMap<Integer, Long>();
	/** 正在下载的歌曲、下载进度(%)、已完成的下载 */
	public static Map<Integer, DownloadSong> downloadingSongs = new HashMap<Integer, DownloadSong>();
	public static Map<Integer, Integer> downloadPercents = new HashMap<Integer, Integer>();
	public static Map<Integer, DownloadSong> completedDownloads = new HashMap<Integer, DownloadSong>();
	public static Map<Integer, DownloadSong> songsById = new HashMap<Integer, DownloadSong>();
	public static Map<Integer, DownloadSong> downloadedSongs = new HashMap<Integer, DownloadSong>();
	public static Map<Integer, DownloadSong> boneDownloadedSongs = new HashMap<Integer, DownloadSong>();
	public static List<Object> pendingStates = new ArrayList<Object>();
	public static List<Object> fileItems = new ArrayList<Object>();
	public static List<Object> fileInfos = new ArrayList<Object>();
	public static List<Object> downloadList = new ArrayList<Object>();
	public static Map<String, Object> itemMaps = new HashMap<String, Object>();

	/** 底层音效（两个文件）的状态 */
	public static List<Boolean> loaded = new ArrayList<Boolean>(Arrays.asList(false, false));
	public static List<Boolean> boneFlags = new ArrayList<Boolean>(Arrays.asList(false, false));
	public static String boneNameOne = "";
	public static String boneNameTwo = "";
	/**
	 * Hold FileDownloader's state values, 1 reset, 2 downloading, 3 paused; init puts 0, which
	 * none of them uses.
	 */
	public static int fileOneState;
	public static int fileTwoState;
	/** 两首骨传导音频未下载完时点击的提示：1 点右侧按钮下载，2 下载中，3 请先下载 */
	public static int songOneState = 1;
	public static int songTwoState = 1;
	public static int changeBoneDownLoadState = -1;

	public static String currentKey;
	public static int currentState;
	public static int status;
	public static int stateCode;
	public static int downloadStatus;
	public static int downloadIndex;
	public static int deletingMusicId;
	public static boolean downloadRunning;
	public static boolean mixDownloaded;
	public static boolean needsProgressCheck;

	/**
	 * Uses set on indexes 0 and 1 of loaded and boneFlags, so both lists must keep at least two
	 * elements or this throws IndexOutOfBoundsException.
	 */
	public static void init() {
		loaded.set(0, false);
		loaded.set(1, false);
		boneFlags.set(0, false);
		boneFlags.set(1, false);
		fileOneState = 0;
		fileTwoState = 0;
		songOneState = 1;
		songTwoState = 1;
	}

	/** 地址或路径最后一段 */
	public static String getFileName(String url) {
		// Returns everything after the last slash, or the whole string when there is none since
		// lastIndexOf gives -1: "a/b/c.mp3" yields "c.mp3", and a trailing slash yields an empty
		// string.
		if (url == null) {
			return null;
		}
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/** 本地保存的文件名 */
	public static String toLocalName(String key) {
		return getFileName(key);
	}

	/**
	 * FileDownloader names its save file with this, so every thread of one song writes the same
	 * file.
	 */
	public static String getSaveFileName(String name) {
		return getFileName(name);
	}

	public static void logAction(Context context, String action) {
		Log.d("DownloadState", action);
	}

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showTextToast(Context context, String text) {
		show(context, text);
	}

	public static void showMessage(Context context, String text) {
		show(context, text);
	}

	/**
	 * Resolves a string resource id through the context before showing it; the by-id helpers below
	 * all end here.
	 */
	public static void showMessage(Context context, int res) {
		show(context, context.getString(res));
	}

	public static void showMessageById(Context context, int res) {
		showMessage(context, res);
	}

	public static void showToast(Context context, int res) {
		showMessage(context, res);
	}
}
