/*
 * A static facade that forwards initialisation, encoding, flushing and closing straight to
 * LameNative; its only addition is a default quality.
 */
package com.garberia.testsnore.util.lame;

public class SimpleLame {
	public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        // Fills in a quality of 7 when the caller gives none.
        init(inSampleRate, outChannel, outSampleRate, outBitrate, 7);
    }

    /**
     * Both channel buffers and the sample count pass through unchanged, and the returned int is
     * whatever LameNative returns.
     */
    public static int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf) { return LameNative.encode(buffer_l, buffer_r, samples, mp3buf); }

    public static int flush(byte[] mp3buf) { return LameNative.flush(mp3buf); }

    public static void close() { LameNative.close(); }

    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) { LameNative.init(inSampleRate, outChannel, outSampleRate, outBitrate, quality); }
}
