/*
 * Turns sensor events into motion prompts for a Handler. After the superclass handles an event, a
 * level at or above the inherited threshold adds deviation times level to weightedSum and counts a
 * sample. checkMotion then sends message 1 when such a level arrives more than two seconds after
 * the last prompt.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.Handler;
import android.util.Log;

public class VolumeSensorListener extends SensorSleep{
	private final String logTag ="SensorListenerTest";
	private float currentPeak=0;
	private float weight=0;
	/** 最大波动值 */
	private float maxPeak=0;
	/** 音量提示最小时间间隔为 2秒*/
	private long minIntervalMs=2*1000;
	private Handler handler;
	private float lastAverage=0;
	
	/**
	 * The Handler must be set before the first event reaches the threshold, because checkMotion
	 * posts to it.
	 */
	public VolumeSensorListener(Context context,Handler handler){
		super(context);
		this.context = context;
		setHandler(handler);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		super.onSensorChanged(event);
		if(level>=threshold){
			accumulate(level);
		}
		checkMotion(level);
	}

	/**
	 * 累计样本，记录样本采样频率以及睡眠质量
	 * 
	 */
	public void accumulate(int level) {
		weightedSum = weightedSum + deviation*level;
		sampleCount++;
		averageHitValue = weightedSum /Float.valueOf(sampleCount);
		Log.d("test", "累计::次数::"+sampleCount+"::累计::"+weightedSum+"::平均值::"+averageHitValue);
	}

	/**
	 * 音量提示设置 
	 */
	public void checkMotion(int level) {
		Log.d(logTag,"lv::"+level+"  deflv::"+threshold);
		if (level>=threshold) {
		     // The level reached the default level, so we've detected some motion.
			currentPeak=deviation;
			Log.d("tests", "有动作::"+hitCount+"波动值：："+deviation+"\t平均值：："+averageDeviation);
		    // Update the peak.
			maxPeak=currentPeak>maxPeak?currentPeak:maxPeak;
		    // Need at least 2 seconds between peaks to begin.
		    lastInterval=System.currentTimeMillis()-lastMovementTime;
		    // Only events more than 2000 ms after the previous prompt send message 1 and restart
		    // the interval; closer events update only the peak.
		    if (lastInterval  > minIntervalMs) {
		    	Log.d("test", "新动作间隔超过额定时间间隔才开始新的音量提示");
		        lastMovementTime= System.currentTimeMillis();
		    	handler.sendEmptyMessage(1);
		    } 
		}else{
		     // Any event below the threshold clears both peaks.
		     currentPeak=0;
		     maxPeak=0;
		}
		lastVolumeChangeTime= System.currentTimeMillis();
	}
	
	/**
	 * 权重计算
	 * @param count  波动值
	 * @param delta   时间间隔
	 * @return weight 权重值
	 */
	private float computeWeight(float count,long delta){
		float weight1=0;
		// Non-zero only when delta is within 100 ms of 2000; the weight is then 1 - |delta - 1000|
		// / 1000, so 1950 ms gives 0.05.
		if((Math.abs(delta - minIntervalMs)<100)){
			weight1=1.0f-(Math.abs(delta-(minIntervalMs/2.0f))/(Float.valueOf(minIntervalMs/2.0f)));
		}
		weight=weight1;
		
		return weight;
	}
	
	/**
	 * 音量提示
	 * @param v   权重值
	 */
	private void maybePrompt(float v){
		Log.d(logTag, "setSeclect:;v::"+v);
		// Prompts only for weights above 0.6 and up to 0.8.
		if(v>0.6f&&v<=0.8f)
			handler.sendEmptyMessage(1);
	}
}
