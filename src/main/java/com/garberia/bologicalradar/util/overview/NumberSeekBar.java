/*
 * Draws the current progress as text on top of the standard seek bar, using a paint whose size and
 * colour callers set.
 */
package com.garberia.bologicalradar.util.overview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar that writes its progress number above the thumb, in the size and colour set on it.
 */
public class NumberSeekBar extends SeekBar {
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NumberSeekBar(Context context) {
		super(context);
	}

	public NumberSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextSize(int size) {
		textPaint.setTextSize(size);
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int max = getMax() > 0 ? getMax() : 1;
		// x maps progress linearly across the padded width. With max 100, progress 25, 20 px left
		// padding and 400 px inner width, x is 20 + 400*25/100 = 120. A max of 0 or less is
		// treated as 1, which avoids dividing by zero.
		float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) max;
		// The baseline sits at the text size, so the number is drawn in the top band of the view,
		// starting at x.
		canvas.drawText(String.valueOf(getProgress()), x, textPaint.getTextSize(), textPaint);
	}
}
