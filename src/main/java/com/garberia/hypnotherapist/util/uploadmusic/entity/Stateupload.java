/*
 * Public static fields that hold upload and download progress and status. Every class that touches
 * them shares one copy for the life of the process. Uploader writes isup here when an upload is
 * dropped.
 */
package com.garberia.hypnotherapist.util.uploadmusic.entity;

import com.garberia.hypnotherapist.util.entity.Song;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stateupload {
public static boolean[] isloadings;
    /**
     * Uploader sets isup back to -1 whenever an upload ends in failure or is abandoned with the
     * network available.
     */
    public static int isup = -1;
    public static int isdown = -1;
    public static int result = 0;
    public static int threadCount = 1;//线程数
    public static List<Boolean> isload = new ArrayList<Boolean>();
    public static Map<Integer, Song> listsongs = new HashMap<Integer, Song>();
    public static Map<Integer, Integer> liscurrents = new HashMap<Integer, Integer>();
    public static Map<Integer,Song> songuploadfinishs = new HashMap<Integer,Song>();
    public static Map<Integer,Song> songuploadErrors = new HashMap<Integer,Song>();
    //key 值为当前的song的index
    public static Map<Integer, Integer> nowup = new HashMap<Integer, Integer>();
    //key 值为当前的song的id
    public static Map<Integer,Integer> nowdown = new HashMap<Integer, Integer>();
    
    
    public static Map<Integer, Integer> downcurrent = new HashMap<Integer, Integer>();
    //使用monitype+ID为key，值为进度
    public static Map<String, Integer> downMCcurrent = new HashMap<String, Integer>();
//  key 值为当前的song的id
	public static Map<String,Boolean> isdownMCcurrent = new HashMap<String, Boolean>();
 
}
