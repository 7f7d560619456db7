/*
 * Turns accelerometer readings into a movement level. Each event's magnitude is low-pass filtered
 * and averaged over a window of up to 70 samples, and its absolute deviation from that average is
 * compared with a smoothed average deviation. classifyLevel maps how many times larger the latest
 * deviation is into level 0 or 2–8 and counts the hits per band. The sensitivity threshold is
 * loaded from and saved to AppPreferences, and subclasses compare level with it after each event.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.telephony.PhoneStateListener;
import android.util.FloatMath;
import android.util.Log;

import com.garberia.hypnotherapist.util.data.AppPreferences;

public class SensorSleep implements SensorEventListener {
	protected final String TAG = "SensorSleep";
	protected SensorManager sensorManager;
	protected Sensor sensor;
	protected Context context;
	protected int accuracy;
	/**
	 * All four timestamps start at construction. lastSensorTime is refreshed on each event, and
	 * adjustThreshold resets lastThresholdCheckTime.
	 */
	protected long lastVolumeChangeTime = System.currentTimeMillis();
	protected long lastSensorTime = System.currentTimeMillis();
	protected long lastMovementTime = System.currentTimeMillis();
	protected long lastThresholdCheckTime = System.currentTimeMillis();
	protected PhoneStateListener phoneStateListener = new SleepPhoneListener(this);

	/**
	 * Per-band hit counters filled by classifyLevel; level7Count collects both level 7 and level 8
	 * hits.
	 */
	int level1Count = 0;// 评估接收到的信号的级别。数值越大，级别越高
	int level2Count = 0;
	int level3Count = 0;
	int level4Count = 0;
	int level5Count = 0;
	int level6Count = 0;
	int level7Count = 0;
	long lastInterval = 0;// 距上一次动作开始的间隔

	float filteredMagnitude = 0.0f;// 滤波处理过的原始的传感器数据
	float magnitudeSum = 0.0f;// 最新N个原始传感器数据的累加值
	int sampleCount = 0;// 根据窗口size，分析的样本数量
	float averageMagnitude = 0.0f;// 最新N个原始传感器数据的平均值T

	float deviation = 0.0f;// 变化率，计算原始数据和平均数据的差值，然后绝对值
	float deviationSum = 0.0f;// 变化率累加
	int deviationCount = 0;// 根据窗口size，分析的中间值（变化率）的数量
	float averageDeviation = 0.0f;// 变化率的平均值

	int windowSize = 70;// 滑动窗口size

	float weightedSum = 0.0f;// 接收到的信号的累加值
	int hitCount = 0;// 接收到的信号的次数
	float averageHitValue = 0.0f;// 接收到的信号的平均值

	int level = 0;// 等级
	float threshold = 3;//默认级别

	public SensorSleep(Context context) {
		super();
		this.context = context;
		threshold = loadThreshold();// 从存储中得到设置的灵敏度threshold
	}
	/**
	 * Needs the sensorManager set by startSensor; without it this method only logs and returns. It
	 * uses a local sensor and leaves the field unchanged.
	 */
	public void registerSensor() {

		if (sensorManager == null) {
			Log.v(TAG, "获取mSensorManager服务失败");
			return;
		}
		Sensor sensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			Log.v(TAG, "获取sensor服务失败");
		}
		boolean suc = sensorManager.registerListener(this, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		if (suc == false) {
			Log.v(TAG, "设置sensor频率失败");
		}
	}
	public void unregisterSensor() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}
	public void startSensor() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager == null) {
			Log.v(TAG, "sensor not supported");
			return;
		}
		sensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		sensorManager.registerListener(this, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * Clearing the manager makes a later registerSensor return early until startSensor runs again.
	 */
	public void stopSensor() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
			sensorManager = null;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The time is stamped before the null check, so even an event without a sensor counts as
		// recent activity.
		this.lastSensorTime = System.currentTimeMillis();
		if (event.sensor != null) {
			updateStatistics(event);// 每次手机移动都会收到传感器的信号，并统计；
			level = classifyLevel();// 然后评估级别
		}
	}

	protected void updateStatistics(SensorEvent event) {
		float x = event.values[SensorManager.DATA_X];
		float y = event.values[SensorManager.DATA_Y];
		float z = event.values[SensorManager.DATA_Z];
		// 对原始数据进行滤波
		float filtered = FloatMath.sqrt(x * x + y * y + z * z);
		filteredMagnitude = lowPass(filteredMagnitude, filtered);
		// 记录N次平滑后的数据
		magnitudeSum += filteredMagnitude;
		++sampleCount;
		// 超过窗口大小时重新开始累加
		if (sampleCount > windowSize) {
			magnitudeSum = filteredMagnitude;
			sampleCount = 1;
		}
		// 对窗口内的平均值再做平滑
		averageMagnitude = lowPass(averageMagnitude, magnitudeSum / Float.valueOf(sampleCount));
		// 记录每次平滑和平滑后的数据的差的绝对值
		deviation = Math.abs(filteredMagnitude - averageMagnitude);
		// 同上
		deviationSum += deviation;
		++deviationCount;
		if (deviationCount > windowSize) {
			deviationSum = deviation;
			deviationCount = 1;
		}
		// 对变化率的平均值再做平滑
		averageDeviation = lowPass(averageDeviation, deviationSum / Float.valueOf(deviationCount));
	}
	
	protected int classifyLevel() {
		int userLevel = 0;
		// Bands are tested from the highest ratio down, so the first match wins. Example:
		// averageDeviation 0.1 and deviation 0.45 pass 4×0.1 but not 5×0.1, giving level 4; a
		// deviation at most twice the average gives 0. With averageDeviation 0, any positive
		// deviation gives 8.
		if (this.deviation > this.averageDeviation * 8) {
			++level7Count;
			userLevel = 8;
		} else if (this.deviation > this.averageDeviation * 7) {
			++level7Count;
			userLevel = 7;
		} else if (this.deviation > this.averageDeviation * 6) {
			++level6Count;
			userLevel = 6;
		} else if (this.deviation > this.averageDeviation * 5) {
			++level5Count;
			userLevel = 5;
		} else if (this.deviation > this.averageDeviation * 4) {
			++level4Count;
			userLevel = 4;
		} else if (this.deviation > this.averageDeviation * 3) {
			++level3Count;
			userLevel = 3;
		} else if (this.deviation > this.averageDeviation * 2) {
			++level2Count;
			userLevel = 2;
		}
		return userLevel;
	}

	/**
	 * Truncates the threshold, so 3.7 reads level3Count. 8 shares level7Count, and anything
	 * outside 2–8 gives 0.
	 */
	public int getLevelCount(float threshold) {
		int count = 0;
		switch ((int) threshold) {
		case 2:
			count = this.level2Count;
			break;
		case 3:
			count = this.level3Count;
			break;
		case 4:
			count = this.level4Count;
			break;
		case 5:
			count = level5Count;
			break;
		case 6:
			count = level6Count;
			break;
		case 7:
			count = level7Count;
			break;
		case 8:
			count = level7Count;
			break;
		default:
			break;
		}
		return count;
	}

	public float adjustThreshold() {
		if (this.lastThresholdCheckTime - System.currentTimeMillis() > 1 * 60 * 60 * 1000) {
			if (this.lastSensorTime - this.lastThresholdCheckTime > 1 * 60 * 60 * 1000) {
				// The threshold only steps down by one per check and never below 2, and the
				// lowered value is persisted; 1 * 60 * 60 * 1000 is one hour in milliseconds.
				if (getLevelCount(threshold) <= 0 && threshold > 2)
					// 如果在上次阈值检测到最后一次测试期间没有移动的手机，阈值调整
					saveThreshold(threshold - 1);
			}
			lastThresholdCheckTime = System.currentTimeMillis();
		}
		return threshold;
	}

	public float loadThreshold() {
		// The stored value replaces the default of 3.
		threshold = AppPreferences.getDevieSensorLv(context);
		return threshold;
	}

	public void saveThreshold(float currentThreshold) {

		AppPreferences.setDevieSensorLv(context, currentThreshold);
		threshold = currentThreshold;

	}

	/** 一段采样结束后清零累计值 */
	public void resetData() {
		// Leaves hitCount, magnitudeSum and the level counters as they are.
		weightedSum = 0.0f;
		sampleCount = 0;
		averageHitValue = 0.0f;
	}

	// 平滑处理，传感器
	protected float lowPass(float old, float current) {
		// Exponential smoothing that keeps 15% of the old value: old 10 and new 20 give 1.5 + 17 =
		// 18.5.
		return (old * 0.15f) + (current * 0.85f);
	}

}
