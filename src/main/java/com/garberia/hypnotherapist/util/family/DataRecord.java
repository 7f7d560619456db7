/*
 * Holds one summary of a value series: a key and label, float minimum, maximum and average, a
 * double total, and a category, an integer level and a description. Each field has a plain getter
 * and setter.
 */
package com.garberia.hypnotherapist.util.family;

public class DataRecord{
	private String key;
	private String label;
	/**
	 * No setter checks that minValue is at most maxValue, or that average lies between them.
	 */
	private float minValue;
	private float maxValue;
	private float average;
	/**
	 * total is a double while the other numeric fields are float, so the sum keeps more precision
	 * than the extremes and the average.
	 */
	private double total;
	private String category;
	private int level;
	private String description;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public float getMinValue() {
		return minValue;
	}

	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}

	public float getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	public float getAverage() {
		return average;
	}

	public void setAverage(float average) {
		this.average = average;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
