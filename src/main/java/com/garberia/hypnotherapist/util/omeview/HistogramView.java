/*
 * Draws one bar filled to a fraction of its size, from the left when horizontal and up from the
 * bottom when vertical, repainting after every setter.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 睡眠图表的一根柱：按比例填充颜色（竖直时从底部向上）
 */
public class HistogramView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int orientation = LinearLayout.HORIZONTAL;
	private double progress;

	public HistogramView(Context context) {
		super(context);
	}

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		invalidate();
	}

	/** 0~1 */
	public void setProgress(double progress) {
		this.progress = progress;
		invalidate();
	}

	/** 颜色如 "#0084ff" */
	public void setRateBackgroundColor(String color) {
		// Color.parseColor throws IllegalArgumentException for text it cannot read.
		paint.setColor(Color.parseColor(color));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (orientation == LinearLayout.VERTICAL) {
			// Height 200 and progress 0.25 give top 150, filling the lowest 50 pixels.
			float top = (float) (getHeight() * (1 - progress));
			canvas.drawRect(0, top, getWidth(), getHeight(), paint);
		} else {
			// Width 400 and progress 0.5 fill the left 200 pixels.
			canvas.drawRect(0, 0, (float) (getWidth() * progress), getHeight(), paint);
		}
	}
}
