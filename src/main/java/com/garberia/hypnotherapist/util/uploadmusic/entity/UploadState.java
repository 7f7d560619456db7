/*
 * Static fields shared by the whole process hold transfer progress, keyed by song id or by url.
 * UploadHandler writes percentById, completedSongs and failedSongs as messages arrive.
 * UploadService.cancelAllUploads clears completeSizesById and songsById and puts currentId back to
 * -1. The maps are plain HashMaps, and entries stay until code removes them.
 */
package com.garberia.hypnotherapist.util.uploadmusic.entity;

import com.garberia.hypnotherapist.util.family.DownloadSong;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadState {
	 /**
	  * -1 means no current song; cancelAllUploads restores this value.
	  */
	 public static int currentId = -1;
	 public static int pendingId=-1;		 
	 public static int mode = 0;		 
	 public static int threadCount = 1;
	 public static boolean[] flags;
	 public static List<Boolean> flagList=new ArrayList<Boolean>();
	 public static Map<Integer,DownloadSong> songsById=new HashMap<Integer, DownloadSong>();
	 public static Map<Integer,Integer> songSizes=new HashMap<Integer, Integer>();
	 public static Map<Integer, DownloadSong> completedSongs = new HashMap<Integer, DownloadSong>();
	 public static Map<Integer,DownloadSong> failedSongs=new HashMap<Integer, DownloadSong>();
	 /**
	  * Completed bytes per song id; cancelAllUploads empties it.
	  */
	 public static Map<Integer, Integer> completeSizesById = new HashMap<Integer, Integer>(); 
	 public static Map<Integer, Integer> fileSizesById = new HashMap<Integer, Integer>();//整个文件的大小
	 /**
	  * Whole-number percent per song id, written by UploadHandler as completeSize / fileSize * 100
	  * truncated. For example, 512 of 2048 bytes stores 25.
	  */
	 public static Map<Integer, Integer> percentById = new HashMap<Integer, Integer>(); 
	 public static Map<String ,Integer> sizesByUrl=new HashMap<String, Integer>();
	 public static Map<String, Boolean> pausedByUrl=new HashMap<String, Boolean>();
	 /** Upload progress as the my-audio list shows it: song and percent by song id. */
	 public static Map<Integer, DownloadSong> uploadingSongs = new HashMap<Integer, DownloadSong>();
	 public static Map<Integer, Integer> uploadPercents = new HashMap<Integer, Integer>();
	 public static Map<Integer, Integer> uploadingIds = new HashMap<Integer, Integer>();
	 public static Map<Integer, Integer> downloadingIds = new HashMap<Integer, Integer>();
	 public static Map<Integer, DownloadSong> syncedUploads = new HashMap<Integer, DownloadSong>();
	 /** Percent and shown flag of an unfinished upload or download, by file. */
	 public static Map<String, Integer> resumePercents = new HashMap<String, Integer>();
	 public static Map<String, Boolean> resumeFlags = new HashMap<String, Boolean>();
	 /** 0 while an upload (download) runs, -1 when none does. */
	 public static int isUp = -1;
	 public static int isDown = -1;

}
