/*
 * Runs a short test thread that reads the shared SnoreRecorder every 100 ms and converts each
 * buffer to decibels. During the first 4 seconds the readings build a baseline average volume.
 * After that, any reading more than 1.5 dB away from the baseline is recorded as activity in
 * SnoreStatistics, and a message with what=1 and the two-minute activity count is sent to the
 * handler. stopTesting ends the loop, and run then releases the recorder.
 */
package com.garberia.hypnotherapist.util.snore;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.data.TimeUtil;

/**
 * Snore test thread
 */
public class SnoreTester extends Thread {
	private static SnoreTester monitor = null;
	private String logTag = "SnoreTest";
	private int SLEEP_TIME = 100;
	private long WAIT_INSERT = 1000 * 4;
	private long waitTime;

	private Context context;
	private Handler handler;
	private SnoreRecorder recorder;// 录音类
	private boolean running = false;
	private int bufferSize;// 数据缓存
	private short[] buffer;// 存放从mic读出的数据
	private boolean isFirst = true;// 是否是首次读取数据
	private SnoreStatistics stats;

	/**
	 * Starting baseline before any samples, adjusted by every valid reading.
	 */
	private double averageVolume = 40;
	private String userId;

	private SnoreTester() {
	}

	private SnoreTester(Context context) {
		waitTime = System.currentTimeMillis();
		this.context = context;
		bufferSize = SnoreRecorder.getBufferSize();
		buffer = new short[bufferSize];
		stats = new SnoreStatistics();
		userId = TimeUtil.getCurrentTime();
	}

	public static SnoreTester getInstance(Context context) {
		if (monitor == null) {
			synchronized (SnoreMonitor.class) {
				if (monitor == null)
					monitor = new SnoreTester(context);
			}
		}
		return monitor;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		waitTime = System.currentTimeMillis();
		double db;
		running = true;
		recorder = SnoreRecorder.getInstance();
		// 开始录音
		recorder.start();
		while (running) {
			try {
				if (recorder != null) {
					// After 4 seconds the baseline phase ends for good.
					if (System.currentTimeMillis() - waitTime >= WAIT_INSERT) {
						isFirst = false;
					}
					Log.d(logTag, "isFirst::" + isFirst);
					Log.d(logTag, "waitTime::" + waitTime);
					Log.d(logTag, "WAIT_INSERT::" + WAIT_INSERT);
					long ddd = System.currentTimeMillis() - waitTime;
					Log.d(logTag, "ddd::" + ddd);

					// 读入数据
					int bufferRead = recorder.read(buffer, 0, bufferSize);
					// 计算分贝值
					db = DecibelUtil.toDecibels(buffer, bufferRead);
					double currentDiff = 0;
					// Readings outside the range 0 to 200, exclusive, are ignored completely.
					if (db > 0 && db < 200) {
						if (isFirst) {
							// A moving average with weight 0.1: a baseline of 40 and a reading of
							// 50 give 41.
							averageVolume = averageVolume * 0.9 + db * 0.1;
						} else {
							double tmp = Math.abs(db - averageVolume);
							Log.d("db", "compareTmp::" + tmp);
							// With a baseline of 41, a reading of 43 differs by 2, which counts as
							// activity; the baseline then moves slowly to 41.02. A reading of 42
							// differs by 1, which is treated as 0, and the baseline becomes 41.1.
							if (!(tmp > 1.5)) {
								tmp = 0;
							}
							currentDiff = tmp;
							if (currentDiff > 0) {
								stats.recordActivity(System.currentTimeMillis());
								averageVolume = 0.99 * averageVolume + 0.01
										* db;

								// Send the snore count to the handler
								Message message = Message.obtain();
								message.what = 1;
								message.arg1 = stats.getActCount2min();
								// setHandler must be called before the baseline phase ends.
								handler.sendMessage(message);
							} else {
								averageVolume = averageVolume * 0.9 + db * 0.1;
							}
						}

					}

					sleep(SLEEP_TIME);
				} else {
					// 出其不意的退出,重来
					recorder = SnoreRecorder.getInstance();
					recorder.start();
					buffer = new short[bufferSize];
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 释放录音
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		Log.e(logTag, "Thread End");
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * stop testing thread
	 */
	public void stopTesting() {
		// Only clears the flag; run releases the recorder after its loop ends.
		if (running) {
			running = false;
		}
	}

	/**
	 * release testing thread
	 */
	public void release() {
		// Frees the recorder immediately and clears the instance, so the next getInstance creates
		// a new tester.
		stopTesting();
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		buffer = null;
		monitor = null;
	}
}
