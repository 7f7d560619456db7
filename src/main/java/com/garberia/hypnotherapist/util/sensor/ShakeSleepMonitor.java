/*
 * Turns sensor events into stored sleep data and a smart-wake alarm. After the superclass handles
 * each event, accumulate adds deviation times level to weightedSum and counts the sample whenever
 * level reaches the inherited threshold. commitSleepData writes the session header row on its
 * first call, stores the window totals as a detail row, pauses sampling and may run
 * SleepCycleAnalyzer over the session's stored rows. saveSamples adds a rescaled row only while
 * sampling is unpaused, and startSampling switches it back on. The session id, alarm switches and
 * alarm time are read from AppPreferences once, in the constructor.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import com.garberia.hypnotherapist.util.alarm.AlarmCalculator;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.TemSleepIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.family.DataRecord;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ShakeSleepMonitor extends SensorSleep {
	private static final String logTag = "ShakeDetector";
	private List<DataRecord> sleepRecords = new ArrayList<DataRecord>();
	private String sessionId = null;		//睡眠ID
	/**
	 * Stays true until the first commitSleepData inserts the session's SleepRecord, so that header
	 * row is written once per instance.
	 */
	private boolean firstUpload = true;			//是否需要先插入睡眠记录
	/**
	 * Sample count of the most recent committed window; saveSamples uses it to rescale its own
	 * totals.
	 */
	private int lastSampleCount = 0;
	/**
	 * Starts true, so saveSamples writes nothing until startSampling runs; commitSleepData sets it
	 * back to true after each commit.
	 */
	private boolean paused = true;  //当音乐在播时，停止采样
	public int eventCount = 0;
	private  double threshold ;
	/**
	 * Created in initAlarm only when the offset is non-zero; while it stays null, the smart-wake
	 * check in commitSleepData is skipped. After the first check it holds the current time
	 * instead.
	 */
	private Calendar alarmCalendar  = null;
	private int alarmHour ;
	private int alarmMinute;
	private int alarmOffset;			//闹钟偏移量
	private boolean alarmArmed = true;
	/**
	 * Once set, later commits skip both the analysis and the broadcast.
	 */
	private boolean alarmTriggered = false;  //闹钟响了
	private boolean alarmSwitchOn = false;  //智能唤醒关
	private Context appContext;
	private ArrayList<LevelListener> listeners;
	private TemSleepIfcImpl temSleepDao ;				//临时表的操作
	private MendaleSleepIfcImpl mendaleSleepDao ;		//详情表的操作
	private MendaleSleepAllIfcImpl mendaleSleepAllDao ; //记录表的操作
	/**
	 * Captured when the monitor is constructed, and written as both the start and end date of the
	 * header record.
	 */
	private String date ;				//一段睡眠开始的时间
	private Config config;
	private Date startTime ;//睡眠的开始时间

	public ShakeSleepMonitor(Context context ,Config config) {
		super(context);
		this.appContext = context;
		this.sensorManager= (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.listeners = new ArrayList<LevelListener>();
		temSleepDao = new TemSleepIfcImpl(this.appContext);
		mendaleSleepDao = new MendaleSleepIfcImpl(this.appContext);
		mendaleSleepAllDao = new MendaleSleepAllIfcImpl(this.appContext);
		this.date = TimeUtil.getNowDateTime();
		this.config = config ;
		initAlarm();
	}
	
	/**
	 * 初始化闹钟
	 */
	private void initAlarm(){
		// Every row this instance writes uses the session id stored in preferences before
		// construction.
		sessionId =  AppPreferences.getSleepId(appContext);
		alarmSwitchOn = AppPreferences.isAlarmClock(appContext);
		
		// Smart wake needs both the alarm-clock and the alarm-open preference; if either is off,
		// the switch stays false.
		if(!AppPreferences.isAlarmOpen(appContext))
			alarmSwitchOn = false ;
		
		alarmHour = AppPreferences.getHour(context);
		alarmMinute = AppPreferences.getMinute(context);
		alarmOffset = new AlarmCalculator().getOffsetMinutes(context);//获取偏移
		if(alarmOffset!=0){
			alarmCalendar = Calendar.getInstance();
			// Only hour and minute matter here. Subtracting the offset wraps past midnight, so
			// 07:00 with a 30-minute offset gives 06:30, and 00:10 gives 23:40.
			alarmCalendar.set(0,0,0,alarmHour,alarmMinute);
			alarmCalendar.add(Calendar.MINUTE, -alarmOffset);			//设置每次唤醒周期的时间，每次减偏移量
			alarmHour =alarmCalendar.get(Calendar.HOUR_OF_DAY);
			alarmMinute = alarmCalendar.get(Calendar.MINUTE);
			
		}
		Log.v(logTag, "alarmhour::"+alarmHour);
		Log.v(logTag, "alarmminute::"+alarmMinute);
		
	}
	
	
	/**
     * ***********************************************************
     * 外部监听接口 
     * 
     */
    public static interface LevelListener {
        public void onLevelChanged(float level);
    }
	
    
    /**
     * Duplicate registrations are ignored, judged by equals through contains.
     */
    public void addListener(LevelListener listener){
        if (!listeners.contains(listener))
        {
        	listeners.add(listener);
        }
    }
    
    public void removeListener(LevelListener listener){
        listeners.remove(listener);
    }
	
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.v("jiaozun","accuracy::准确度::"+accuracy);
    }
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		// accumulate reads the inherited level only after the superclass has handled this event.
		super.onSensorChanged(event);
        accumulate(level);//累计算法
	}
	public String getSessionId() {
		return sessionId;
	}


	/**
	 * 累计样本，记录样本采样频率以及睡眠质量
	 * 
	 */
	
	public void accumulate(int level) {
			// This uses the inherited threshold explicitly, not this class's own threshold field.
			// Lower levels are dropped uncounted; for example, level 3 with deviation 0.5 adds 1.5
			// to weightedSum and one to sampleCount.
			if(level>=super.threshold){
			weightedSum = weightedSum + deviation*level;
			sampleCount++;
			averageHitValue = weightedSum /Float.valueOf(sampleCount);
			Log.d("test", "累计::次数::"+sampleCount+"::累计::"+weightedSum+"::平均值::"+averageHitValue);
		}
	}

	
	
	
	public void saveSamples() {
		// Nothing is written while paused, but resetData still runs.
		if (!paused) {
			SleepDetail sleepDetail = new SleepDetail();
			sleepDetail.setSleepDetailId(UUID.randomUUID().toString());
			sleepDetail.setMemberId(config.getMemberId());
			sleepDetail.setSleepId(sessionId);
			sleepDetail.setSampleCount(lastSampleCount);
			sleepDetail.setState(level);
			sleepDetail.setSyncState(0);
			// Rescales the current sum to the previous window's sample count: weightedSum 30 over
			// 10 samples with lastSampleCount 20 stores 60. With no samples it stores 0 instead of
			// dividing.
			sleepDetail.setSleepQuality(sampleCount == 0 ? 0F : (weightedSum*lastSampleCount)/(float)sampleCount);	//存的是单位时间内(秒)波动值的总和
			sleepDetail.setRecordDate(TimeUtil.getNowTime());

			Log.v("insert", "采样时间：："+TimeUtil.getNowDateTime()+"::睡眠质量::"+weightedSum+"::采样频率::"+sampleCount);
			mendaleSleepDao.insertHistory(sleepDetail);
		}
		resetData();
	}
	
	/**
	 * 提交睡眠数据，到了唤醒时间时分析数据并发送闹钟
	 */
	public void commitSleepData() {
		// The header record goes in before the first detail row, with score -1 and the
		// construction time as both start and end.
		if(firstUpload){			//开始睡眠时设置,上传一条睡眠的开始
			String remark = "无";//睡眠主题
			// With the remark preference on and a playlist present, entries are joined with single
			// spaces, so A and B become "A B"; otherwise the default remark stays.
			if(AppPreferences.isRemark(appContext)){//采取分段播放效果 ，存储分段的话列表记录
				if (AppConstants.PLAYLIST!= null) {
					for (int i = 0; i < AppConstants.PLAYLIST.size(); i++) {
						if (i == 0) {
							remark = AppConstants.PLAYLIST.get(i);
						} else {
							remark = remark + " " + AppConstants.PLAYLIST.get(i);
						}
					}
				}
			}
			Log.v(logTag, "notifyInsertBy2minData::remark::"+remark);
			
			Log.v("notifyInsertBy2minData", "Medix_Pub_Sync_Sleep::start");
			SleepRecord sleepRecord=new SleepRecord();
			sleepRecord.setMemberId(config.getMemberId());
			sleepRecord.setSleepId(sessionId);
			sleepRecord.setInBedTime(0);
			sleepRecord.setState(0);
			sleepRecord.setRemark(remark);
			sleepRecord.setSleepScore(-1);
			sleepRecord.setStartDate(date);
			sleepRecord.setEndDate(date);
			sleepRecord.setSyncState(0);
			sleepRecord.setDeviceName(Build.MODEL);
			sleepRecord.setSourceType(1);
			mendaleSleepAllDao.insertSleep(sleepRecord);//插入记录表
			firstUpload= false ;
			// Publishes the session id through the shared AppConstants field once the header row
			// exists.
			AppConstants.CURRENT_TITLE = sessionId ;
			Log.v("notifyInsertBy2minData", "Medix_Pub_Sync_Sleep::end");
		}
		SleepDetail sleepDetail = new SleepDetail();
		sleepDetail.setSleepDetailId(UUID.randomUUID().toString());
		sleepDetail.setMemberId(config.getMemberId());
		sleepDetail.setSleepId(sessionId);
		sleepDetail.setSampleCount(sampleCount);
		sleepDetail.setState(0);
		sleepDetail.setSyncState(0);
		sleepDetail.setSleepQuality(weightedSum);					//(2、加速度：存的是单位时间内(秒)波动值的总和)
		sleepDetail.setRecordDate(TimeUtil.getNowTime());
		// Kept before the totals are cleared, so the next saveSamples can rescale against this
		// window.
		lastSampleCount = sampleCount;
		Log.v("insert", "采样时间：："+TimeUtil.getNowDateTime()+"::睡眠质量::"+weightedSum+"::采样频率::"+sampleCount);
			mendaleSleepDao.insertHistory(sleepDetail);

		// Stops saveSamples from writing until startSampling is called again.
		paused = true;

		/*
		 * 闹钟智能唤醒实现，分钟取偏移量运算在需分析数据的实现方法里面
		 */
		if(alarmSwitchOn && !alarmTriggered && alarmCalendar != null){
			// Reuses the field for the current time. It stays non-null, so the check repeats on
			// later commits until the alarm fires.
			alarmCalendar = Calendar.getInstance();
			// Hour and minute are compared together, so 06:30 matches both 07:10 and 07:40.
			if((alarmHour < alarmCalendar.get(Calendar.HOUR_OF_DAY) || (alarmHour == alarmCalendar.get(Calendar.HOUR_OF_DAY) && alarmMinute <= alarmCalendar.get(Calendar.MINUTE))) && AppConstants.IS_SOUND_ENABLED ){
				// Analyses every detail row stored for this session and member, including the one
				// inserted above.
				List<SleepDetail> datas = mendaleSleepDao.findHistoryByName(sessionId, config.getMemberId());					//分析的是所有的质量数据
	        	SleepCycleAnalyzer scAnalyzer = new SleepCycleAnalyzer();
	        	Log.v("aaaa","阀值是：：" +this.threshold+"::sSum::"+this.weightedSum);
				if (scAnalyzer.isWakeUp(datas)){
	    	        sendAlarmBroadcast();
					alarmTriggered = true;
	          	}
			}
		}
		resetData();	//数据归零
		// Cleared explicitly so the next window's sum and count start at zero.
		weightedSum = 0F;
		sampleCount = 0;
	}

	/**
	 * 发送闹钟
	 */
	private void sendAlarmBroadcast(){
		Log.d(logTag, "sendAlarm");
		Intent intent=new Intent();
		// Sends an implicit broadcast that carries only this action and no extras.
		intent.setAction("com.garberia.hypnotherapist.callAlarmReceiver");
		context.sendBroadcast(intent);
	}
	
	private void notifyListeners(float level){
		for(LevelListener test : listeners){
        	test.onLevelChanged(level);
        }
	}

	/**
	 * 没有音乐播放的时候才计算数据
	 */
	public void startSampling() {
		paused = false;
	}
	
	/**
	 * Compares minute-precision timestamps and returns true only when date1 is strictly later;
	 * equal times give false.
	 */
	public boolean isTimeAfter(String date1, String date2) {  
        boolean result = false;  
        // Parse failures return false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");  
        try {  
            Date d1 = format.parse(date1);  
            Date d2 = format.parse(date2);  
              
            if (d1.getTime() > d2.getTime())  
            {  
                result = true;  
            }  
            else if (d1.getTime() < d2.getTime())  
            {  
            }  
        } catch (Exception ex) {  
            ex.printStackTrace();  
        }  
        return result;  
    }  
}
