/*
 * Horizontal bar filled left to right in a fixed color, in proportion to a count kept between 0
 * and 100.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页加载进度条（0~100）
 */
public class MyProgressView extends View {
	private final Paint paint = new Paint();
	private int currentCount;

	public MyProgressView(Context context) {
		super(context);
		paint.setColor(Color.rgb(0x00, 0x84, 0xff));
	}

	public MyProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.rgb(0x00, 0x84, 0xff));
	}

	public void setCurrentCount(int currentCount) {
		// Out-of-range input is clamped: 150 becomes 100, -5 becomes 0.
		this.currentCount = Math.max(0, Math.min(100, currentCount));
		invalidate();
	}

	public int getCurrentCount() {
		return currentCount;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Width 400 and count 37 give a bar 148 pixels wide; 100f keeps the division in floating
		// point.
		canvas.drawRect(0, 0, getWidth() * currentCount / 100f, getHeight(), paint);
	}
}
