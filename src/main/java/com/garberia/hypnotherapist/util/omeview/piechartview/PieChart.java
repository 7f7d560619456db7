/*
 * Draws a pie in which each entry's slice angle is proportional to its value, starting at 12
 * o'clock and running clockwise in list order.
 */
package com.garberia.hypnotherapist.util.omeview.piechartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：按各块数值的比例从 12 点方向顺时针画扇形。
 */
public class PieChart extends View {

	private List<PieChartEntry> entries = new ArrayList<PieChartEntry>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(List<PieChartEntry> entries) {
		// Keeps the caller's list itself, so later changes to it show on the next redraw.
		this.entries = entries;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float total = 0;
		for (PieChartEntry entry : entries) {
			// Negative values count as zero, both in the total and in their own sweep.
			total += Math.max(0, entry.value);
		}
		// With no positive value, including an empty list, nothing is drawn, and this also avoids
		// dividing by zero.
		if (total <= 0) {
			return;
		}
		// The pie is the largest circle that fits, centred in the view.
		float size = Math.min(getWidth(), getHeight());
		oval.set((getWidth() - size) / 2, (getHeight() - size) / 2,
				(getWidth() + size) / 2, (getHeight() + size) / 2);
		// Canvas angles start at 3 o'clock, so -90 puts the first slice at 12 o'clock.
		float start = -90;
		for (PieChartEntry entry : entries) {
			// Example: values 1 and 3 give sweeps of 90° and 270°.
			float sweep = 360 * Math.max(0, entry.value) / total;
			paint.setColor(entry.color);
			canvas.drawArc(oval, start, sweep, true, paint);
			start += sweep;
		}
	}
}
