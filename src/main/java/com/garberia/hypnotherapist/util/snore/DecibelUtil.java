/*
 * Turns a buffer of 16-bit PCM samples into a loudness figure in three ways. Each way sums the
 * squared samples and takes a base-10 logarithm; they differ in the divisor, the reference and the
 * added offset.
 */
package com.garberia.hypnotherapist.util.snore;

public class DecibelUtil {
	
	private final String tag = "DecibelUtil";

	/**
	 * 把 PCM 数据转为分贝
	 */
	public static double toDecibels(short[] audioData, int readSize) {
		long v = 0;
		for (int s : audioData) {
			v += Math.pow(s, 2);
		}
		double amplitude = v / (double) readSize;
		// Ten times log10 of the mean square equals twenty times log10 of the RMS, with no
		// full-scale reference; all-zero samples give negative infinity.
		double dB = 10 * Math.log10(amplitude);

		return dB;
	}
	
	/** 
     * 把 PCM 数据转为声压级 db 
     */  
    public static double toSoundPressureLevel(short[] audioData, int readSize) {  
    	long v = 0;
		for (int s : audioData) {
			v += Math.pow(s, 2);
		}
		double dmean = (double)v / (double) audioData.length;
		double dRms = Math.sqrt(dmean);
		// For example, an RMS of 3277 is about 0.1 of full scale, giving -20, so 80 is returned
		// here and 70 by toAdjustedDecibels.
		double spl = 20 * Math.log10(dRms / 32768); //满刻度表示计算

		return spl + 100; //经验加数
    }  
    
    public static double toAdjustedDecibels(short[] audioData, int readSize){
    	long v = 0;
		for (int s : audioData) {
			v += Math.pow(s, 2);
		}
		double dmean = (double)v / (double) readSize;
		double dRms = Math.sqrt(dmean);
		double spl = 20 * Math.log10(dRms / 32768); //满刻度表示计算

		return spl + 90; //经验加数
    }
    
}
