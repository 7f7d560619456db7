/*
 * A slice of a pie, fixed at construction: label, size and colour.
 */
package com.garberia.hypnotherapist.util.omeview.piechartview;

/**
 * 饼图的一块：名称(可为空)、数值和颜色。
 */
public class PieChartEntry {

	final String label;
	/**
	 * Only positive values get any area.
	 */
	final float value;
	final int color;

	public PieChartEntry(String label, float value, int color) {
		this.label = label;
		this.value = value;
		this.color = color;
	}
}
