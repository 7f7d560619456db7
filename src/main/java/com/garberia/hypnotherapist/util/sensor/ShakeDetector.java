/*
 * Turns motion-sensor readings into sleep-activity records and can wake the user early through a
 * smart alarm. Each sensor event passes through the superclass, which sets level, and then through
 * sumAct, which adds the above-threshold readings to weightedSum and hitCount. A caller invokes
 * notifyInsertBy2minData once per interval: the first call writes the session record, and every
 * call writes one detail row, may fire the alarm broadcast and clears the sums. notifyInsertByStop
 * writes a scaled final row for a partial interval, but only if SameMin() was called after the
 * last interval write. Alarm settings are read once, in the constructor.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.Log;

import com.garberia.hypnotherapist.util.alarm.SleepAlarm;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.TemSleepIfcImpl;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.data.StringUtill;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_Sleep;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_SleepDetail;
import com.garberia.hypnotherapist.util.entity.TemSleepDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Detects phone shaking
 */
public class ShakeDetector extends SensorSleep{

	private static final String TAG = "ShakeDetector";
	private ArrayList<OnShakeListener> mListeners;
	private List<TemSleepDTO> dtos = new ArrayList<TemSleepDTO>();
	private String ID = null;
	private TemSleepIfcImpl ifc;
	private MendaleSleepIfcImpl mifc; 
	private MendaleSleepAllIfcImpl allIfc;
	/**
	 * Stays true until the session record has been written, so that record is inserted only on the
	 * first interval write.
	 */
	private boolean isID = true;
	/**
	 * Sample count of the last full interval, kept so notifyInsertByStop can scale a partial
	 * interval to full length.
	 */
	private int LastRate = 0;
	/**
	 * Set true after each interval write and cleared by SameMin(); notifyInsertByStop writes a row
	 * only while it is false.
	 */
	private boolean SameMin =true;
	private double Threshold;//阀值
	public int actCount = 0;
	private Context mContext;
	private Date date;
	private Calendar c = null;
	private boolean first = true;
	/**
	 * Becomes true once the alarm broadcast is sent, so later intervals do not send it again.
	 */
	private boolean iscan = false;
	private boolean isSmartAlarm = false;
	private int alarmhour;
	private int alarmminute;
	/**
	 * Length of the wake-up window in minutes, as returned by SleepAlarm.iswakeUp; zero disables
	 * the early-alarm shift.
	 */
	private int range;
	private String StartTime;
	private Config config;

	/**
	 * mContext is assigned before init() runs, because init reads preferences through it.
	 */
	public ShakeDetector(Context mContext, Config config) {
		super(mContext);
		this.mContext = mContext;
		sensorManager = (SensorManager) mContext
				.getSystemService(Context.SENSOR_SERVICE);
		mListeners = new ArrayList<ShakeDetector.OnShakeListener>();
		ifc = new TemSleepIfcImpl(mContext);
		mifc = new MendaleSleepIfcImpl(mContext);
		allIfc = new MendaleSleepAllIfcImpl(mContext);
		StartTime = StringUtill.getRecordTime();
		this.config = config;
		init();
	}
	
	/**
	 * Moves the stored alarm time back by range minutes to get the start of the wake-up window.
	 * Calendar wraps across midnight, so 00:10 with range 30 gives 23:40. If range is 0, c stays
	 * null, and that later disables the smart-alarm check.
	 */
	private void init(){
		ID = SharedPreferencesUtil.getSleepID(mContext);
		isSmartAlarm = SharedPreferencesUtil.getAlarmClock(mContext);
		boolean open = SharedPreferencesUtil.isAlarmOpen(mContext);
		if (!open) isSmartAlarm = false;
		alarmhour = SharedPreferencesUtil.getHour(mContext);
		alarmminute = SharedPreferencesUtil.getMinute(mContext);
		SleepAlarm alarm = new SleepAlarm();
		range = alarm.iswakeUp(mContext);
		if (range != 0) {
			c = Calendar.getInstance();
			c.set(0, 0, 0, alarmhour, alarmminute);
			c.add(Calendar.MINUTE, -(range));
			alarmhour = c.get(Calendar.HOUR_OF_DAY);
			alarmminute = c.get(Calendar.MINUTE);
		}
		
		Log.v(TAG, "alarmhour::" + alarmhour);
		Log.v(TAG, "alarmminute::" + alarmminute);
	}

	public interface OnShakeListener {
		public void onShake(float delta);
	}

	/**
	 * The same listener is never added twice.
	 */
	public void registerOnShakeListener(OnShakeListener listener) {
		if (!mListeners.contains(listener))
			mListeners.add(listener);
	}

	public void unregisterOnShakeListener(OnShakeListener listener) {
		mListeners.remove(listener);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		Log.v("jiaozun", "accuracy::准确度::" + accuracy);
	}

	public void onSensorChanged(SensorEvent event) {
		// The super call sets level before sumAct reads it.
		super.onSensorChanged( event);
		sumAct(level);
	}
	
	public String getSleepID() {
		return ID;
	}
    /**
     * sum
     * @param lv
     */
    public void sumAct(int lv){
    	 // Samples below threshold are ignored. Each counted sample adds lv times deviation and
    	 // refreshes the running average.
    	 if (lv >= threshold) {
 			weightedSum += lv * deviation;
 			hitCount++; // 数据总次数
 			averageHitValue = weightedSum / Float.valueOf(hitCount);

 			Log.d("test", "累计::次数::" +hitCount +"::累计::"+weightedSum+"::平均值::"+averageHitValue);
    	 }
    }
	/**
	 * Uses level5Count from the superclass as the activity count. adjustThreshold runs whether or
	 * not a row is written.
	 */
	public void notifyInsertByStop() {
		
		if (!SameMin) {//同一分內无数据时保存最新的
			Medix_Pub_Sync_SleepDetail dto = new Medix_Pub_Sync_SleepDetail();
			dto.setMemberID(config.getMemberId());
			dto.setSleepID(ID);
			dto.setSampleCount(LastRate);
			dto.setActCount(level5Count);
			dto.setTurnCount(0);
			// Scales the partial interval to a full one, e.g. weightedSum 60 over 20 samples with
			// LastRate 120 gives 360.
			float q = hitCount > 0 ? weightedSum * LastRate / hitCount : 0;
			dto.setSleepQuality(q); //一分内评分
			dto.setSleepDetailID(StringUtill.getTimeNameSql());
			Log.v("insert", "采样时间：："+StringUtill.getRecordTime()+"::睡眠质量::"+weightedSum+"::采样频率::"+hitCount);
			mifc.insert(dto);
		}
		
		adjustThreshold();
	}
	


	/**
	 * 写入数据库
	 */
	public void notifyInsertBy2minData(){
		
		// The remark is the REMARK_STRING entries joined with single spaces. It keeps its default
		// value when the remark preference is off, or when the list is null or empty.
		if (isID) {//保存最新的ID数据
			String Remark = "无";
			boolean findRemark = SharedPreferencesUtil.getRemark(mContext);
			if (findRemark) {
				if (Constant.REMARK_STRING != null) {
					for (int i = 0; i < Constant.REMARK_STRING.size(); i++) {
						if (i == 0) {
							Remark = Constant.REMARK_STRING.get(i);
						}else {
							Remark = Remark + " " + Constant.REMARK_STRING.get(i);
						}
					}
				}
			}
			Log.v(TAG, "notifyInsertBy2minData::remark::" + Remark);
			Log.v("notifyInsertBy2minData", "Medix_Pub_Sync_Sleep::start");
			Medix_Pub_Sync_Sleep dto = new Medix_Pub_Sync_Sleep();
			dto.setMemberID(config.getMemberId());
			dto.setSleepID(ID);dto.setSleepScore(0);
			dto.setInBedTime(0);
			dto.setRemark(Remark);
			dto.setWakeupState(-1);
			dto.setStartDate(StartTime);
			// When the record is created, its end date is set equal to its start date.
			dto.setEndDate(StartTime);
			dto.setQqHealth(0);
			dto.setDeviceName(android.os.Build.MODEL);
			dto.setSourceType(1);
			allIfc.insertorupdate(dto);
			isID = false;
			// Publishes the session ID to other code through Constant.SLEEP_ID.
			Constant.SLEEP_ID = ID;
			Log.v("notifyInsertBy2minData", "Medix_Pub_Sync_Sleep::end");
		}
		
		Medix_Pub_Sync_SleepDetail dto = new Medix_Pub_Sync_SleepDetail();
		dto.setMemberID(config.getMemberId());
		dto.setSleepID(ID);
		dto.setSampleCount(hitCount);
		dto.setActCount(0);
		dto.setTurnCount(0);
		
		dto.setSleepQuality(weightedSum); //睡眠评分
		dto.setSleepDetailID(StringUtill.getTimeNameSql());
		// Saved before the counters are cleared at the end of this method.
		LastRate = hitCount;
		Log.v("insert", "采样时间：："+StringUtill.getRecordTime()+"::睡眠质量::"+weightedSum+"::采样频率::"+hitCount);
		mifc.insert(dto);
		SameMin = true;
		// Needs smart alarm enabled, no alarm sent yet, and c set by init, which means range was
		// nonzero.
		if(isSmartAlarm && !iscan && (null != c)){
			c = Calendar.getInstance();
			int nowMinutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
			// Minutes since the window start, taken modulo one day. For a window starting at 06:30
			// with range 30, a time of 06:45 gives 15, which is inside the window, while 06:20
			// gives 1430, which is outside.
			int elapsed = (nowMinutes - (alarmhour * 60 + alarmminute) + 24 * 60) % (24 * 60);
			if (elapsed <= range &&
					Constant.IS_TODAY_ALARM_CLOCK){
				// The query includes the detail row inserted just above.
				List<Medix_Pub_Sync_SleepDetail> dtos = mifc.findAll(ID, config.getMemberId());
				SleepAlgorithm algorithmlgorithm = new SleepAlgorithm();
				Log.v("aaaa", "阀值是：："+ Threshold+"::sSum::" + weightedSum);
				boolean canwake = algorithmlgorithm.canWakeUp(dtos);
				if (canwake) {
					sendAlarm();
					iscan = true;
				}
			}
		}
		
		adjustThreshold();
		// Clearing the sums starts a fresh interval for sumAct.
		weightedSum = 0;
		hitCount = 0;
	}

	/**
	 * 制定闹钟的广播发送
	 */
	private void sendAlarm(){
		Log.d(TAG, "sendAlarm");
		Intent intent = new Intent();
		// Other components pick this up as an implicit broadcast that uses the app's own action
		// string.
		intent.setAction("com.garberia.hypnotherapist.callAlarmReceiver");
		mContext.sendBroadcast(intent);
	}
	
	private void notifyListeners(float Maxdelta) {
		for (OnShakeListener listener : mListeners) {
			listener.onShake(Maxdelta);
		}
	}
	
	public void SameMin(){
		SameMin =false;
		
	}

	/**
	 * Both strings are parsed as "yyyy-MM-dd HH:mm". The method returns true only if the first
	 * time is strictly later. Equal times, an earlier first time or a parse failure all return
	 * false.
	 */
	public boolean CompareDate(String DATE1, String DATE2) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() > dt2.getTime()) {
				return true;
			} else if (dt1.getTime() < dt2.getTime()) {
				return false;
			} else {
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}
}
