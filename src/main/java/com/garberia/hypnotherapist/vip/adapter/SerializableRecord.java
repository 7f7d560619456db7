/*
 * Serializable record of five private int values and one String label, with no accessors or
 * methods.
 */
package com.garberia.hypnotherapist.vip.adapter;

import java.io.Serializable;

public class SerializableRecord implements Serializable {

	private int value1;
	private int value2;
	private int value3;
	private int value4;
	private int value5;
	private String label;
}
