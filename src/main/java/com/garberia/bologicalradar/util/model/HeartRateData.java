/*
 * Serializable record holding an integer value with its time string, plus double breathing and
 * heart rates. Fields stay 0 or null until set, and toString labels the heart rate hr.
 */
package com.garberia.bologicalradar.util.model;

import java.io.Serializable;

public class HeartRateData implements Serializable{
	private int value;
	private String time;
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	private double breathingRate;
	public double getBreathingRate() {
		return breathingRate;
	}
	public void setBreathingRate(double breathingRate) {
		this.breathingRate = breathingRate;
	}
	
	private double heartRate;
	
	public double getHeartRate() {
		return heartRate;
	}
	public void setHeartRate(double heartRate) {
		this.heartRate = heartRate;
	}
	
	public String toString(){
		return "[tValue:"+value+",tTime:"+time+",breathingRate:"+breathingRate+",hr:"+heartRate+"]";
	}
}
