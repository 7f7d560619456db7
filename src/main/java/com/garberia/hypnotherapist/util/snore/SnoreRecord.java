/*
 * Wraps one shared Android AudioRecord that captures mono 16-bit PCM at 8000 Hz from the
 * microphone. Create builds this instance lazily and returns it. start and stop check the
 * recorder's state first and only log when the call does not apply. read passes straight through
 * to AudioRecord, and clean frees the recorder and clears the shared instance. The calls are
 * expected in the order Create, start, read repeatedly, clean.
 */
package com.garberia.hypnotherapist.util.snore;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class SnoreRecord {

	private static final String TAG = "SnoreRecord";
	private static final int SAMPLE_RATE_IN_HZ = 8000;
	private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
	private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
	/**
	 * Minimum buffer size in bytes for these settings, computed once when the class loads; callers
	 * size their read buffers from GetBufferSize.
	 */
	private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(
			SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT);
	private AudioRecord record;

	/**
	 * Set by Create and cleared by clean, so a later Create builds a fresh AudioRecord.
	 */
	private static SnoreRecord RECORDER;

	public static SnoreRecord Create() {
		if (RECORDER == null) {
			RECORDER = new SnoreRecord();
		}
		return RECORDER;
	}

	public static int GetBufferSize() {
		return BUFFER_SIZE;
	}

	private SnoreRecord() {
		record = new AudioRecord(MediaRecorder.AudioSource.MIC,
				SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT, BUFFER_SIZE);
		if (record == null) {
			Log.e(TAG, "INITIALIZE ERROR");
			throw new ExceptionInInitializerError("INITIALIZE ERROR");
		}
	}

	/**
	 * 开始录音
	 */
	public void start() {
		// A second start while already recording only logs a warning.
		if (record != null && record.getState() == AudioRecord.STATE_INITIALIZED) {
			if (record.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
				record.startRecording();
			} else {
				Log.w(TAG, "alreadly Recording");
			}
		} else {
			Log.e(TAG, "UNINITIALIZE");
		}
	}

	/**
	 * 停止录音
	 */
	public void stop() {
		if (record != null && record.getState() == AudioRecord.STATE_INITIALIZED) {
			if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
				record.stop();
			} else {
				Log.w(TAG, "alreadly Stop");
			}
		} else {
			Log.e(TAG, "UNINITIALIZE");
		}
	}

	/**
	 * 读取录音数据
	 */
	public int read(short[] audioData, int offsetInBytes, int sizeInBytes) {
		// Returns the number of shorts read or a negative AudioRecord error code; after clean,
		// record is null and this call throws.
		return record.read(audioData, offsetInBytes, sizeInBytes);
	}

	/**
	 * 释放资源
	 */
	private void release() {
		// Stopping first halts a running capture before release frees the native recorder.
		stop();
		record.release();
		record = null;
	}

	public void clean() {
		// Exceptions are printed, not rethrown.
		try {
			release();
			RECORDER = null;
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
