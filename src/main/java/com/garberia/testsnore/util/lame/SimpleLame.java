package com.garberia.testsnore.util.lame;

public class SimpleLame {
	/**
	 * Shorthand for the native init with quality fixed at 7.
	 */
	public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        init(inSampleRate, outChannel, outSampleRate, outBitrate, 7);
    }

    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);

    public static native void close();

    public static native void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality);
}
