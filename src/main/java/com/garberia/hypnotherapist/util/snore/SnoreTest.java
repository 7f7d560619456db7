/*
 * Runs a background thread that samples the microphone through the shared SnoreRecord and converts
 * each buffer to a decibel level with DecibelUtil. It compares each level to a running background
 * average. For the first four seconds, readings only update that average. After that, a reading
 * more than 1.5 dB away from the average counts as an event in SnoreAlgorithm, and the new count
 * goes to the main handler as a message with what 1. setHandler must be called before the thread
 * starts. monitorStop ends the loop, and run then cleans up the recorder.
 */
package com.garberia.hypnotherapist.util.snore;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.data.StringUtill;

/**
 * 测试时用,测试可用时删除
 *
 */
public class SnoreTest extends Thread {
	private String TAG = "SnoreTest";
	private Context context;
	private Handler mainHandler;

	private SnoreRecord recorder;
	private int bufferSize;
	/**
	 * Sized from the recorder's byte count, so each read asks for up to bufferSize shorts.
	 */
	private short[] buffer;
	private static SnoreTest instance = null;
	private SnoreAlgorithm algorithm;

	/**
	 * Milliseconds slept after each reading.
	 */
	private int WAIT = 100;//降低线程占用CPU资源
	/**
	 * A 4000 ms warm-up during which readings only build simpleAvg.
	 */
	private long WAIT_INSERT = 1000 *4;
	private long waitTime = System.currentTimeMillis();
	private boolean isLoop = false;
	private boolean isFirst = true;

	/**
	 * Running background level in dB, 40 before any reading.
	 */
	private double simpleAvg = 40;

	private String startTime;

	private SnoreTest() {
	}

	private SnoreTest(Context context) {
		this.context = context;

		bufferSize = SnoreRecord.GetBufferSize();
		buffer = new short[bufferSize];
		algorithm = new SnoreAlgorithm();

		startTime = StringUtill.getRecordTime();
	}

	public static SnoreTest getInstance(Context context) {
		if (instance == null) {
			// The context passed on later calls is ignored once the instance exists.
			synchronized (SnoreMonitor.class) {
				if (instance == null) {
					instance = new SnoreTest(context);
				}
			}
		}
		return instance;
	}

	public void setHandler(Handler handler) {
		mainHandler = handler;
	}

	@Override
	public void run() {
		// The warm-up window is measured from the start of run.
		waitTime = System.currentTimeMillis();
		isLoop = true;
		recorder = SnoreRecord.Create();
		recorder.start();
		while (isLoop) {
			try {
				if (recorder != null) {

					// 前4秒只用于计算平均值
					if (System.currentTimeMillis() - waitTime >= WAIT_INSERT) {
						isFirst = false;
					}
					Log.d(TAG, "isFirst::" + isFirst);
					Log.d(TAG, "waitTime::" + waitTime);
					Log.d(TAG, "WAIT_INSERT::" + WAIT_INSERT);
					long ddd=System.currentTimeMillis() - waitTime;
					Log.d(TAG, "ddd::" + ddd);

					int length = recorder.read(buffer, 0, bufferSize);
					double db = DecibelUtil.toDecibels(buffer, length);
					// 參數濾除
					if (db > 0 && db < 200) {
						if (isFirst) {
							// Moving average weighting the newest reading 10%; an average of 40
							// and a reading of 50 give 41.
							simpleAvg = simpleAvg * 0.9 + db * 0.1;
						} else {
							double compareTmp = Math.abs(db - simpleAvg);
							Log.d("db", "compareTmp::" + compareTmp);
							//db是采集的声音值
							if (!(compareTmp > 1.5)) {
								compareTmp = 0;
							}
							if (compareTmp > 0) {
								algorithm.handleActCount(System.currentTimeMillis());
								// During an event the average moves only 1%; 40 and 50 give 40.1,
								// so a loud noise barely raises the baseline.
								simpleAvg = simpleAvg * 0.99 + db * 0.01;
								Message msg = Message.obtain();
								msg.what = 1;
								msg.arg1 = algorithm.getActCount();
								mainHandler.sendMessage(msg);
							} else {
								simpleAvg = simpleAvg * 0.9 + db * 0.1;
							}
						}
					}
					sleep(WAIT);
				} else {
					// Reached only when recorder is null; it rebuilds the recorder and the buffer.
					recorder = SnoreRecord.Create();
					recorder.start();
					buffer = new short[bufferSize];
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs after monitorStop ends the loop.
		if (recorder != null) {
			recorder.clean();
			recorder = null;
		}
		Log.e(TAG, "Thread End");
	}

	public boolean isRunning() {
		return isLoop;
	}



	public void monitorStop() {
		if (isLoop) {
			// Only clears the flag; the thread exits after finishing its current read and sleep.
			isLoop = false;
		}
	}

	public void monitorDestory() {
		monitorStop();
		if (recorder != null) {
			recorder.clean();
			recorder = null;
		}
		buffer = null;
		// Clearing instance lets getInstance build a new thread, since a Thread can be started
		// only once.
		instance = null;
	}

}
