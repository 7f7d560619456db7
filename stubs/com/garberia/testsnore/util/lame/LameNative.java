// Stand-in for libmp3lame.so, the native side of SimpleLame (System.loadLibrary("mp3lame")).
// No native code: "encoding" writes the samples it is given as 16-bit little-endian PCM of the
// left channel, so the recording file holds the sound the microphone gave, uncompressed.
package com.garberia.testsnore.util.lame;

public class LameNative {
	static int sampleRate;
	static int channels;
	static boolean open;

	/** Stands in for System.loadLibrary("mp3lame"): there is no library to load. */
	public static void loadLibrary(String name) {
	}

	static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
		sampleRate = inSampleRate;
		channels = outChannel;
		open = true;
	}

	static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
		int n = Math.min(samples, mp3buf.length / 2);
		for (int i = 0; i < n; i++) {
			mp3buf[2 * i] = (byte) bufferLeft[i];
			mp3buf[2 * i + 1] = (byte) (bufferLeft[i] >> 8);
		}
		return 2 * n;
	}

	static int flush(byte[] mp3buf) {
		// Gives 0 bytes; LAME's flush emits its last MP3 frames.
		return 0;
	}

	static void close() {
		open = false;
	}
}
