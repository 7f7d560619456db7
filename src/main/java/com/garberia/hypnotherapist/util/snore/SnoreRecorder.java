/*
 * Wraps a single AudioRecord that captures 8 kHz mono 16-bit PCM from the microphone, with a
 * buffer of the platform's minimum size. SnoreMonitor and SnoreTester share it through
 * getInstance. start and stop check the recorder's state first, so repeated calls only log.
 * release stops and frees the native recorder and clears the instance, so the next getInstance
 * opens a new AudioRecord.
 */
package com.garberia.hypnotherapist.util.snore;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * Record voice from microphone
 */
public class SnoreRecorder {
	private static final String tag = "SnoreRecord";
	private static final int sampleRate = 8000;
	private static final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
	private static final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	/**
	 * Computed once when the class loads. AudioRecord.getMinBufferSize returns a negative error
	 * code if these parameters are unsupported.
	 */
	private static final int bufferSize = AudioRecord.getMinBufferSize(
			sampleRate, channelConfig, audioFormat);
	private static SnoreRecorder instance;
	private AudioRecord audioRecord;

	/**
	 * Creates the recorder lazily, including again after release has cleared it.
	 */
	public static SnoreRecorder getInstance() {
		if (instance == null) {
			instance = new SnoreRecorder();
		}
		return instance;
	}

	public static int getBufferSize() {
		return bufferSize;
	}

	private SnoreRecorder() {
		// Create AudioRecord object
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				sampleRate, channelConfig, audioFormat, bufferSize);
		if (audioRecord == null) {
			Log.e(tag, "INITIALIZE ERROR");
			throw new ExceptionInInitializerError("INITIALIZE ERROR");
		}
	}

	public void start() {
		if (audioRecord != null
				&& audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
			if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
				// Start recording data from microphone
				audioRecord.startRecording();
			} else {
				Log.w(tag, "alreadly Recording");
			}
		} else {
			Log.e(tag, "UNINITIALIZE");
		}
	}

	public void stop() {
		if (audioRecord != null
				&& audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
			if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
				audioRecord.stop();
			} else {
				Log.w(tag, "alreadly Stop");
			}
		} else {
			Log.e(tag, "UNINITIALIZE");
		}
	}

	/**
	 * Returns the number of samples read, or a negative AudioRecord error code.
	 */
	public int read(short[] buffer, int offset, int length) {
		return audioRecord.read(buffer, offset, length);
	}

	/**
	 * Stops recording before the native resources are released.
	 */
	private void releaseRecorder() {
		stop();
		audioRecord.release();
		audioRecord = null;
	}

	public void release() {
		// Exceptions are only logged; the instance is cleared only if releaseRecorder completes.
		try {
			releaseRecorder();
			instance = null;
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
