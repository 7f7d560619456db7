/*
 * Holds state and settings shared across the app as static fields: storage directories, tuning
 * constants, recording and playback flags, and helpers. The helpers check and format timestamps in
 * the pattern yyyy-MM-dd HH:mm:ss:SSS and test the screen size. Because the fields are static, a
 * value written by one screen is what every other screen reads, for as long as the process lives.
 * For example, RecordItemClickListener clears pendingFileName, and DeleteFileListener deletes and
 * lists records under TEXT_DIR. Only handler belongs to a single instance.
 */
package com.garberia.bologicalradar.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.garberia.bologicalradar.AppResourceIds;
import com.garberia.bologicalradar.util.file.FileUtil;
import com.garberia.bologicalradar.util.model.FloatSample;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BleServiceFlags {
	
	public static final String HM_DATA_TYPE = "HM";
	public static final String HPM_DATA_TYPE = "HPM";
	
	public static final int BUFFER_SIZE_LARGE = 4096;
	public static final int BUFFER_SIZE_MEDIUM = 2048;
	public static final int BUFFER_SIZE_SMALL = 1024;
	public static final int CHANNEL_COUNT = 2; 

	public static final int MSG_CODE_10001 = 10001;
	public static final int MSG_CODE_10002 = 10002;
	public static final int MSG_CODE_10003 = 10003;
	public static final int MSG_CODE_10004 = 10004;
	public static final int MSG_CODE_10005 = 10005;

	public static final int HEART_RATE_MAX = 95;
	public static final int HEART_RATE_MID= 56;
	public static final int HEART_RATE_MIN = 40;
	public static final int RESP_RATE_MIN = 10;
	public static final int SAMPLE_LIMIT = 700;		
	public static final int TIMEOUT_MS = 2500;
	public static final int WINDOW_MS = 1200;      
	public static final int DELAY_MS = 2000;        
	public static final int THRESHOLD_MS = 500;
	
	public static final double SCALE_FACTOR = 4.375;
	public static final int DATA_INTERVAL_MS = 2500;    
	public static final int SEGMENT_MS = 1500;
	public static final int STEP_COUNT = 10;
	
	public static final int FRAME_COUNT = 100;
	public static final int TIMEOUT_LONG_MS = 5000;

	public static final int GRAPH_WIDTH = 385; 
	
	/**
	 * These flags are mutable and shared, so any screen that sets one changes it for all the
	 * others until it is set again.
	 */
	public static boolean isRecording = false;
	public static boolean isPlaying = false;
	public static boolean isSaved = false;
	
	/**
	 * One list is created at class load and shared by every user; its contents persist until
	 * something clears it.
	 */
	public static List<FloatSample> recordEntries = new ArrayList<FloatSample>();
	
	/**
	 * Both paths are built once, when the class loads, from the external storage root at that
	 * time.
	 */
	public static final String TEXT_DIR = Environment.getExternalStorageDirectory()+"/garberia/bologicalradar/text";
	public static final String TEMP_TEXT_DIR = Environment.getExternalStorageDirectory()+"/garberia/bologicalradar/temptext";
	
	public static boolean isPaused = false;
	public static boolean isDrawing = false;
	
	public static String heartRateText = "";
	public static String respRateText = "";
	
	public static String pendingFileName = "";

	/**
	 * Name of the connected radar; saved records are named after it.
	 */
	public static String bleName = "";

	/**
	 * Set once the radar screen has bound the BLE service, so it only unbinds a bound connection.
	 */
	public static boolean bound = false;
	
	public static final String HEART_RATE_KEY = "hr";
	public static final String RATE_KEY = "rate";
	
	/**
	 * Unlike the static state above, each instance has its own handler, which is only stored and
	 * returned here.
	 */
	private Handler handler;
	
	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * String.contains throws NullPointerException if either argument is null.
	 */
	public static boolean containsText(String oriString,String subString) {
		return oriString.contains(subString);
	}

	@SuppressLint("SimpleDateFormat")
	public static boolean isTimeFormat(String time) {
		boolean convertSuccess = true;
		// 指定日期格式
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS"); 
		try {
			format.parse(time);
		} catch (ParseException e) {
		// 如果throw java.text.ParseException，就说明格式不对
		convertSuccess = false;
		} 
		return convertSuccess;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String formatDuration(Context c,String startTime,String endTime) {
		String souceDateFormat = "yyyy-MM-dd HH:mm:ss:SSS";
		SimpleDateFormat format1 = new SimpleDateFormat(souceDateFormat);
		String recordTime = "时长:--";
		try {
			Date d1 = format1.parse(startTime);
			Date d2 = format1.parse(endTime);
			// Each unit subtracts the larger units already counted. For a diff of 3,723,456 ms:
			// days 0, hours 1, minutes 62 − 60 = 2, seconds 3723 − 3600 − 120 = 3, millis 456.
			long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别 
			long days = diff / (1000 * 60 * 60 * 24); 
			long hours = (diff / (1000 * 60 * 60)) - days * 24; 
			long minutes = (diff / (1000 * 60)) - days * 24 * 60 - 60 * hours; 
			long seconds = (diff / 1000) - days * 24 * 60 * 60 - 60 * hours * 60 - 60 * minutes; 
			long millis = diff - days * 24 * 60 * 60 * 1000 - 60 * hours * 60 * 1000 - 60 * minutes * 1000 - seconds * 1000;
			// A value below 10 gets one leading zero, so 3 becomes "03". Millis get two zeros
			// below 10 and one below 100, so 7 becomes "007".
			String day = days < 10 ? "0" + days : days + "";
			String date = day + " " + c.getResources().getString(AppResourceIds.StringIds.bologicalradar_his_date);
			String hour = hours < 10 ? "0" + hours : hours + "";
			String hours_str = hour + " " + c.getResources().getString(AppResourceIds.StringIds.bologicalradar_his_hour);
			String minute = minutes < 10 ? "0" + minutes : minutes + "";
			String minutes_str = minute + " " + c.getResources().getString(AppResourceIds.StringIds.bologicalradar_his_minute);
			String second = seconds < 10 ? "0" + seconds : seconds + "";
			String seconds_disstr = second + " " + c.getResources().getString(AppResourceIds.StringIds.bologicalradar_his_second);
			String millisecond = millis < 10 ? "00" + millis : millis < 100 ? "0" + millis : millis + "";
			String milliseconds_str = millisecond + " " + c.getResources().getString(AppResourceIds.StringIds.bologicalradar_his_mills);
			// Continuing the example, the result is the label, then "01" with the hour unit, "02"
			// with the minute unit and "03" with the second unit, separated by spaces.
			recordTime = c.getResources().getString(AppResourceIds.StringIds.bologicalradar_his_breathing_test_time) + " " + hours_str + " " + minutes_str + " " +seconds_disstr ;
		} catch (ParseException e) {
			// The exception is printed and swallowed, so callers always get a string back.
			e.printStackTrace();
		}
		return recordTime;
	}
	
	@SuppressLint("SimpleDateFormat")
	private void checkAccumulated(){
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");  
		try {
			Date date = format1.parse("");
			String timeStr = FileUtil.currentTimeString();
			Date date2 = format1.parse(timeStr);
			long detal = (date2.getTime() - date.getTime())/1000;
			if(detal<1){
				Log.e("fk", "累加了这么多个：：："+1);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The array is final only as a reference, so any code can still reassign its elements, and
	 * every reader would see that change.
	 */
	public static final Integer[] SAMPLE_TABLE = {
		3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710, 3682, 3690, 3650, 3600, 3600,
		3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103, 105, 125, 145, 165, 185, 205,
		225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145,
		165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226,
		228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710, 3682,
		3690, 3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103, 105,
		125, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205,
		225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145,
		165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700,
		3680, 3680, 3710, 3682, 3690, 3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99,
		100, 101, 103, 105, 125, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230,
		145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225,
		226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640,
		3680, 3700, 3700, 3680, 3680, 3710, 3682, 3690, 3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640,
		368, 101, 100, 99, 100, 101, 103, 105, 125, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225,
		226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165,
		185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680,
		3680, 3710, 3682, 3690, 3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100,
		101, 103, 105, 125, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145,
		165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226,
		228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710, 3682,
		3690, 3650, 3600, 3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103, 105,
		125, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205,
		225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145, 165, 185, 205, 225, 226, 228, 230, 145,
		165, 185, 205, 225, 226, 228, 230, 3600, 3640, 3680, 3700, 3700, 3680, 3680, 3710, 3682, 3690, 3650, 3600,
		3600, 3640, 3680, 3690, 3650, 3600, 3600, 3640, 368, 101, 100, 99, 100, 101, 103, 105, 125, 145, 165, 185,
		205, 225, 226, 228, 230
	};
	
	 /**
	  * Keeps only the size bits of screenLayout and compares them with the large size class, so
	  * large and xlarge screens give true, while small, normal and undefined sizes give false.
	  */
	 public static boolean isLargeScreen(Context c) {
	        return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	  }
	
}
