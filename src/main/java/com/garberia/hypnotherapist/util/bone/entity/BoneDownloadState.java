/*
 * Holds process-wide flags and shared progress for the two bone-conduction audio downloads. Every
 * field is static, so all callers read and write the same values, with no locking here. Resetting
 * the loaded list is delegated to DownloadState, and this class aliases that list.
 */
package com.garberia.hypnotherapist.util.bone.entity;

import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoneDownloadState {
	public static String serviceName = "mybonedownload.IO.First_Service";

	/** 标志是否启用下载 */
	public static boolean enabled = true;

	/**
	 * These are two separate flags, one suspending and one ending the download, and nothing in
	 * this class ever resets them.
	 */
	public static boolean paused = false;// 是否暂停下载
	public static boolean stopped = false;// 是否退出下载

	/** 是否自动恢复下载 */
	public static boolean autoResume = true;
	public static String currentUrl = "";
	public static String currentFileName = "";

	/** 暂停标志位组 */
	public static List<Boolean> pauseFlags = new ArrayList<Boolean>();
	/** 多线程进度 */
	public static Map<Integer, Integer> threadProgress = new HashMap<Integer, Integer>();
	/** 两首骨传导音频（TITLE_NAMES[0]、[1]）是否正在下载；与 DownloadState.loaded 是同一份 */
	public static List<Boolean> loaded = DownloadState.loaded;

	/** 重置两首骨传导音频的下载状态 */
	public static void init() {
		DownloadState.init();
	}

	/**
	 * Appends false entries to pauseFlags without clearing it first, so entries from earlier calls
	 * stay in the list.
	 */
	public static void initPauseFlags() {
		List<Boolean> listFlag = new ArrayList<Boolean>();
		for (int i = 0; i < 2; i++) {
			listFlag.add(i, false);
			pauseFlags.addAll(listFlag);
		}
	}

}
