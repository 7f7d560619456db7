/*
 * Turns a buffer of 16-bit samples into a decibel level from the sum of their squares. The methods
 * differ in divisor, scale and offset, and an all-zero buffer with a nonzero divisor yields
 * negative infinity.
 */
package com.garberia.testsnore.util.audio;

public class DecibelUtil {

    private final String tag = "DecibelUtil";

    public static double computeEnergyDb(short[] rawData, int recBufSize) {

        long sum = 0;

        for (short s : rawData) {
            sum += Math.pow(s, 2);
        }

        return 10 * Math.log10((double) sum / recBufSize);
    }

    public static double computeSpl(short[] rawData, int recBufSize) {

        long sum = 0;

        for (short s : rawData) {
            sum += Math.pow(s, 2);
        }

        // RMS over the array length relative to full scale 32768, plus 100: an RMS of 3277 gives
        // about -20 + 100 = 80, and an empty array gives NaN.
        return 20 * Math.log10(Math.sqrt((double) sum / rawData.length)
                / 32768) + 100;
    }

    public static double computeSplOffset90(short[] rawData, int recBufSize) {

        long sum = 0;

        for (short s : rawData) {
            sum += Math.pow(s, 2);
        }

        return 20 * Math.log10(Math.sqrt((double) sum / recBufSize) / 32768)
                + 90;
    }

}
