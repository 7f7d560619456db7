/*
 * Runs a background thread that reads microphone audio through SnoreRecorder, converts each buffer
 * to a decibel value and feeds it to SnoreStatistics. Every two minutes it stores a SleepDetail
 * row; on the first of these ticks it also inserts a SleepRecord. It then checks whether the wake
 * alarm should fire and, in realtime mode, saves the statistics state. stopMonitoring ends the
 * loop and saves the last collected data; in realtime mode it also writes the night's metrics and
 * clears the cached snore preferences. One instance is shared through getInstance, and release
 * drops it so that the next call builds a new thread, since a Java Thread can be started only
 * once.
 */
package com.garberia.hypnotherapist.util.snore;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.garberia.hypnotherapist.util.alarm.AlarmCalculator;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.DataDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SnoreMonitor extends Thread {
	/**
	 * Shared instance, set to null again in release.
	 */
	private static SnoreMonitor monitor = null;
	private String logTag = "SnoreMonitor";
	private int SLEEP_TIME = 100;
	/**
	 * 1000 * 60 * 2 = 120000 ms between saves.
	 */
	private long WAIT_INSERT = 1000 * 60 * 2;
	/**
	 * Start of the current two-minute window, reset when run starts and after each save.
	 */
	private long waitTime = System.currentTimeMillis();
	private Context context;
	private DataDao snoreDao;
	private MendaleSleepIfcImpl sleepDao;
	private SnoreRecorder recorder;// 录音类

	private boolean running = false;
	private int bufferSize;// 数据缓存
	private short[] buffer;// 存放从mic读出的数据
	private List<Double> values;
	/**
	 * Stays true until the first two-minute save, so insertSleepRecord runs once; it is also
	 * passed to updateAvgDb.
	 */
	private boolean isFirst = true;// 是否是首次读取数据
	private SnoreStatistics stats;
	private FileOutputStream os;

	private String userId;
	private String deviceCode;
	private Config config;
	// Alarm params
	private Calendar alarmTime;
	private int hour;
	private int minute;
	private boolean alarmClock = false;
	/**
	 * Set after the alarm broadcast, so the alarm fires at most once for each monitor instance.
	 */
	private boolean flag = false;

	private SnoreMonitor() {
	}

	/**
	 * The application context must be a Config, or the cast throws ClassCastException. deviceCode
	 * is the date at construction and is stored as both the start and end date of the SleepRecord.
	 */
	private SnoreMonitor(Context context) {
		this.context = context;
		config = (Config) this.context.getApplicationContext();

		snoreDao = new SnoreIfcImpl(this.context);
		sleepDao = new MendaleSleepIfcImpl(this.context);
		bufferSize = SnoreRecorder.getBufferSize();
		buffer = new short[bufferSize];
		values = new ArrayList<Double>();
		stats = new SnoreStatistics();
		deviceCode = TimeUtil.getCurrentDate();
		setAlarm();
	}

	/**
	 * The context from the first call is kept; later calls return the same monitor until release
	 * clears it.
	 */
	public static SnoreMonitor getInstance(Context context) {
		if (monitor == null) {
			synchronized (SnoreMonitor.class) {
				if (monitor == null)
					monitor = new SnoreMonitor(context);
			}
		}
		return monitor;
	}

	/**
	 * When the advance is non-zero, the alarm time is moved back by that many minutes. For
	 * example, 07:00 with 30 minutes gives 06:30, and 00:10 with 20 minutes wraps to 23:50. When
	 * the advance is 0, alarmTime stays null, so checkAlarm never fires. The alarm is also
	 * disabled when the alarm preference is not open.
	 */
	private void setAlarm() {
		alarmClock = AppPreferences.isAlarmClock(context);
		if (!AppPreferences.isAlarmOpen(context)) {
			alarmClock = false;
		}
		hour = AppPreferences.getHour(context);
		minute = AppPreferences.getMinute(context);
		AlarmCalculator alarmCalculator = new AlarmCalculator();
		int minutes = alarmCalculator.getAdvanceMinutes(context);
		if (minutes != 0) {
			alarmTime = Calendar.getInstance();
			alarmTime.set(0, 0, 0, hour, minute);
			alarmTime.add(Calendar.MINUTE, -minutes);
			hour = alarmTime.get(Calendar.HOUR_OF_DAY);
			minute = alarmTime.get(Calendar.MINUTE);
		}
	}

	private void checkAlarm() {
		// Needs flag still false and alarmTime set, which only happens when the advance minutes
		// were non-zero. alarmTime is then overwritten with the current time.
		if (alarmClock && !flag && alarmTime != null) {
			alarmTime = Calendar.getInstance();
			// Compares the time of day as minutes since midnight.
			if (hour * 60 + minute <= alarmTime.get(Calendar.HOUR_OF_DAY) * 60
					+ alarmTime.get(Calendar.MINUTE)) {
				if (AppConstants.IS_SOUND_ENABLED) {
					List<SleepDetail> list = sleepDao.findHistoryByName(userId,
							config.getMemberId());
					// If the stored history is not in range, nothing is sent and the check repeats
					// at the next two-minute tick.
					if (stats.isLastValueInRange(list)) {
						sendAlarm();
						flag = true;
					}
				}
			}
		}
	}

	private void sendAlarm() {
		Log.d(logTag, "sendAlarm");
		Intent i = new Intent();
		i.setAction("com.garberia.hypnotherapist.callAlarmReceiver");
		context.sendBroadcast(i);
	}

	/**
	 * Used as the sleepId of every stored row, so it must be set before run reaches its first
	 * save.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public void run() {
		waitTime = System.currentTimeMillis();
		double db;
		running = true;
		recorder = SnoreRecorder.getInstance();
		// Start recording data from microphone
		recorder.start();
		// The state is reset first so that the values loaded from preferences sit on clean
		// defaults.
		stats.resetState();
		stats.loadState(context);

		while (running) {
			try {
				if (recorder != null) {
					// Every 2 minutes, save the sleep data
					if (System.currentTimeMillis() - waitTime >= WAIT_INSERT) {
						// The SleepRecord is inserted before the first SleepDetail is saved.
						if (isFirst) {
							insertSleepRecord();
						}
						isFirst = false;
						saveSleepData();
						// The window restarts after saving, so the time taken by the database
						// writes is not counted in the next interval.
						waitTime = System.currentTimeMillis();
						checkAlarm();
						if (isRealtimeMode()) {
							stats.saveState(context);
						}
					}
					// Read audio data into the buffer
					int bufferRead = recorder
							.read(buffer, 0, bufferSize);
					// Convert the samples to decibels
					db = DecibelUtil.toDecibels(buffer, bufferRead);
					// In realtime mode each reading is stored with a timestamp; otherwise it goes
					// into the values list, which saveSleepData summarises and clears.
					if (isRealtimeMode()) {// 判断是不是实时模式
						stats.addSnoreSample(db, System.currentTimeMillis());
					} else {
						stats.updateAvgDb(db, values, isFirst);
					}
					// Each loop iteration takes the blocking read time plus this 100 ms pause.
					sleep(SLEEP_TIME);
				} else {
					// Surprise exit! reset
					recorder = SnoreRecorder.getInstance();
					recorder.start();
					buffer = new short[bufferSize];
				}
			} catch (Exception e) {
				// Every exception, including InterruptedException from sleep, is only logged; the
				// loop ends only when running becomes false.
				e.printStackTrace();
			}
		}

		// If recording, stop recording
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		try {
			// The stream is closed only if it was opened.
			if (os != null) {
				os.close();
				os = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.e(logTag, "Thread End");
	}

	public boolean isRunning() {
		return running;
	}

	private void openOutputFile() {
		try {
			String strName = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			File myFile = new File(Environment.getExternalStorageDirectory()
					+ "/ome/snore" + strName + ".txt");
			if (!myFile.exists()) {
				// if file not exist,create it
				File parentFile = new File(myFile.getParent());
				parentFile.mkdirs();
				try {
					myFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			os = new FileOutputStream(myFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void writeRecord(double db) {
		SimpleDateFormat tempDate = new SimpleDateFormat("yyyyMMdd-HHmmss");
		String str = "{\"d\":\"" + tempDate.format(new Date())
				+ "\",\"v\":" + Double.toString(db) + "},";
		try {
			os.write(str.getBytes());
			os.write(' ');
			os.write('\n');
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void stopMonitoring() {
		// This only clears the flag, so the thread leaves its loop after the current iteration
		// while the saves below run on the caller's thread. The final save is skipped when no
		// values were collected.
		if (running) {
			running = false;
			if (values == null || values.size() == 0) {
			} else {
				// 保存并统计最后收集到的睡眠数据
				saveSleepData();
			}
			if (isRealtimeMode()) {
				insertSleepAll();
				resetAlarm();
			}
		}
	}

	/**
	 * Stops monitoring, frees the recorder and buffers and clears the instance, so the next
	 * getInstance creates a new monitor.
	 */
	public void release() {
		stopMonitoring();
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		buffer = null;

		if (values != null) {
			values.clear();
			values = null;
		}
		monitor = null;
	}

	// Save sleep data statistics (every two minutes)
	private void saveSleepData() {
		DateUtil.formatDate((String) null);
		// The collected values are aggregated using the 100 ms sample interval before the snore
		// count is read.
		stats.sumDbFor2min(values, SLEEP_TIME);
		SleepDetail sleepD = new SleepDetail();
		sleepD.setMemberId(config.getMemberId());
		sleepD.setSleepId(userId);
		sleepD.setSleepDetailId(UUID.randomUUID().toString());
		sleepD.setSnoreCount(stats.getSnoreCountAtNight());
		// New rows start as not uploaded, not deleted and with a quality of 0.
		sleepD.setUploadState(0);
		sleepD.setRecordDate(TimeUtil.getCurrentDate());
		sleepD.setDeleteState(0);
		sleepD.setSleepQuality(0.0F);
		sleepDao.insertHistory(sleepD);
		if (values != null)
			values.clear();

		// Clears the activity count so the next two-minute window starts from zero.
		stats.resetActCount();
	}

	// Insert the sleep record
	private void insertSleepRecord() {
		MendaleSleepAllIfcImpl sleepAllIfc = new MendaleSleepAllIfcImpl(context);
		String remark = "无";
		// When the remark preference is on, the playlist entries are joined with spaces, for
		// example ["A","B"] becomes "A B"; otherwise the default remark stays.
		if (AppPreferences.isRemark(context)
				&& AppConstants.PLAYLIST != null) {
			for (int i = 0; i < AppConstants.PLAYLIST.size(); i++) {
				if (i == 0) {
					remark = AppConstants.PLAYLIST.get(i);
				} else {
					remark = remark + " " + AppConstants.PLAYLIST.get(i);
				}
			}
		}
		Log.v(logTag, "notifyInsertBy2minData::remark::" + remark);
		Log.v("insertToSleepinFirst", "Medix_Pub_Sync_Sleep::start");
		SleepRecord bean = new SleepRecord();
		bean.setMemberId(config.getMemberId());
		bean.setSleepId(userId);
		bean.setUploadState(0);
		bean.setDeleteState(0);
		bean.setRemark(remark);
		bean.setId(String.valueOf(-1));
		bean.setStartDate(deviceCode);
		bean.setEndDate(deviceCode);
		bean.setSleepScore(0);
		bean.setDeviceName(Build.MODEL);
		bean.setSourceType(AppPreferences.getSleepMonitorType(context));
		sleepAllIfc.insertSleep(bean);
		// Publishes the current sleep id in a shared static field.
		AppConstants.CURRENT_TITLE = userId;
		Log.v("insertToSleepinFirst", "Medix_Pub_Sync_Sleep::end");
	}

	private void insertSleepAll() {
		MendaleSleepAllIfcImpl sleepAllIfc = new MendaleSleepAllIfcImpl(context);
		sleepAllIfc.updateSleepMetrics(userId, config.getMemberId(), stats.getSnoreMinutes(), stats.getSnoreCountAtNight(),
				stats.getBreathRate(), stats.getSnore2ActCount(), stats.getSnore2TurnCount());
	}
	
	private boolean isRealtimeMode() {
		// The monitor type is read from preferences on every call and must equal 4, with snore
		// monitoring activated.
		return AppPreferences.getSleepMonitorType(context) == 4
				&& AppPreferences.isActivateSnoreMonitor(context);
	}

	// Reset alarm
	private void resetAlarm() {
		// Zeroes the cached snore values; the float argument is set to 16.0.
		AppPreferences.setCacheSnore(context, 0L, 0, 16.0F, 0, 0);
	}
}
