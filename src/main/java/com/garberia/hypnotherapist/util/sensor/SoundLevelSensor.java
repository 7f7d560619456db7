/*
 * Extends SensorSleep to give sound and visual feedback on movement. After each accelerometer
 * event whose level reaches the threshold, it accumulates a weighted hit and may restart the
 * movement window. It then derives a volume from the time since that movement and shows it on five
 * signal bars, and on the Player once more than two seconds have passed since
 * lastVolumeChangeTime. Across the two-second perTime window after a movement, the volume rises
 * from 0 to 1 and falls back to 0.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.hardware.SensorEvent;
import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.R;

public class SoundLevelSensor extends SensorSleep {
	private final String TAG2 = "SensorListenerTest";
	private float lastSignal = 0f;// 最后一個接收到的信號值
	private float currentVolume = 0;// 当前声音的大小

	private float peakSignal = 0f;// 接收到的信号的峰值
	private float volume = 0;
	private View[] signalBars;
	private Player player;
	/**
	 * volueBar needs at least five views, because setSignalBars indexes 0 through 4.
	 */
	public SoundLevelSensor(Context context, Player player, View[] volueBar) {
		super(context);
		this.context = context;
		
		signalBars =volueBar;
		this.player=player;

	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		super.onSensorChanged(event);
		// The int level is compared with a float threshold, so a threshold of 3.5 needs level 4.
		if (this.level >= this.threshold) {
			accumulate(this.level);
		}
		handleLevel(this.level);

	}

	// 统计接收到的信号
	public void accumulate(int level) {
		// Each hit is weighted by deviation times level, so a deviation of 0.5 at level 4 adds
		// 2.0.
		this.weightedSum += this.deviation * level;
		++hitCount;
		this.averageHitValue = this.weightedSum / Float.valueOf(hitCount);
		Log.d("test", "累计::次数::" + hitCount + "::累计::" + weightedSum + "::平均值::"
				+ averageHitValue);
	}

	private long perTime = 2000;// 运动时间间隔
	public void handleLevel(int level) {

		
		if (level >= this.threshold) {
			lastSignal = deviation;
			Log.d("tests","有动作::" + level7Count + "波动值：：" + this.deviation + "\t平均值：："+ averageDeviation);
			// Holds the largest deviation across consecutive qualifying events and drops to 0 on
			// the first quiet event.
			peakSignal = (lastSignal > peakSignal) ? lastSignal : peakSignal;
			// 当手机一直有动作的时候，给定一个间隔时间,
			// 此时间内手机没有動作的時候，開始发声音
			lastInterval = System.currentTimeMillis() - lastMovementTime;
			// Movements within perTime of the last one do not restart the window, so under
			// continuous movement it restarts at most once every two seconds.
			if (lastInterval > perTime) {
				Log.d("test", "新动作间隔超过额定时间间隔才开始新的音量提示");
				lastMovementTime = System.currentTimeMillis();
			}
		} else {
			lastSignal = 0;
			peakSignal = 0;
		}
		this.lastSensorTime = System.currentTimeMillis();
		long interval = this.lastSensorTime - this.lastMovementTime;
		Log.v("testSound", "interval：："+interval+"::perTime::"+perTime+"::比值::"+interval/perTime);
		
		volume = computeVolume(peakSignal, interval);
			
		// 更新音量显示
		updateSignalBars(volume);
		
		// 两秒钟调整声音
		if (this.lastSensorTime - this.lastVolumeChangeTime > 2000) {
			
			Log.v("testSound", "改变声音：："+Math.abs(interval - (perTime / 2f))+"::当前声音是::"+volume);
			player.setVolume(volume, volume);
		}
		
	}
	
	private float computeVolume(float peakAcceleration, long interval) {
		currentVolume = 0.0f;

		if (interval <= perTime) {
			// Triangle shape: 500 ms gives 1 - |500 - 1000| / 1000 = 0.5, 1000 ms gives 1, and
			// 2000 ms gives 0; beyond perTime the volume stays 0.
			currentVolume = 1 - Math.abs(interval - (perTime / 2f)) / (perTime / 2f);
		}

		return currentVolume;
	}

	private void updateSignalBars(float signalInfo) {
		
		// Volume maps to bars in steps of 0.2, so 0.5 lights 2 bars and 1.0 lights 4.
		if(signalInfo <= 0.2f)
			setSignalBars(0);
			
		else if (0.2f < signalInfo && signalInfo <= 0.4f)
			setSignalBars(1);
		else if (0.4f < signalInfo && signalInfo <= 0.6f)
			setSignalBars(2);
		else if (0.6f < signalInfo && signalInfo <= 0.8f)
			setSignalBars(3);
		else if (0.8f < signalInfo && signalInfo <= 1.0f)
			setSignalBars(4);
		else if (1.0f < signalInfo)
			setSignalBars(5);
	}

	/**
	 * The first count bars get the signal background and the rest get the no-signal one.
	 */
	private void setSignalBars(int count) {
		for (int i = 0; i < 5; i++) {
			if (count > i) {
				signalBars[i].setBackgroundResource(R.drawable.image_sleep_explain_test_signal);
			} else {
				signalBars[i].setBackgroundResource(R.drawable.image_sleep_explain_test_nosignal);
			}
		}
	}
	
}
