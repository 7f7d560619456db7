/*
 * Wraps a ShakeSleepMonitor. start creates it, registers this object as its level listener and
 * starts the sensor, and each level change is counted and logged. The remaining methods forward to
 * the detector and must be called between start and stop, because stop clears it.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.config.Config;

public class MovementMonitor implements ShakeSleepMonitor.LevelListener {

	private static final String TAG = "MovementMonitor";
	private ShakeSleepMonitor detector = null;
	private int moveCount = 0;
	
	public String getSummary() {
		return detector.getSessionId();
	}

	public void start(Context context,Config config) {
		
		Log.v(TAG, "Start：：");

		// Each start builds a fresh detector, so the move count keeps growing across sessions.
		detector = new ShakeSleepMonitor(context,config);
		detector.addListener(this);
		detector.startSensor();
	}

	@Override
	public void onLevelChanged(float aPeriodPeak) {
		moveCount++;
		Log.v(TAG, "第" + moveCount + "摇晃：：" + "摇晃的峰值是：：" + aPeriodPeak);
	}

	public void stop() {
		Log.v(TAG, "Stop：：");
		if (detector != null) {
			detector.stopSensor();
			detector = null;
		}
	}
	
	public void pause() {
		detector.commitSleepData();
	}
	
	public void resume() {
		detector.saveSamples();
	}
	
	public void reset() {
		detector.startSampling();
	}
}
