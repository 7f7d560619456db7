/*
 * Serializable pair of a float reading and its time string; no serialVersionUID is declared, so
 * the default computed one applies.
 */
package com.garberia.bologicalradar.util.model;

import java.io.Serializable;

public class FloatSample implements Serializable{
	private float value;
	private String time;
	public float getValue() {
		return value;
	}
	public void setValue(float value) {
		this.value = value;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	public String toString(){
		return "[tValue:"+value+",tTime:"+time+"]";
	}
}
