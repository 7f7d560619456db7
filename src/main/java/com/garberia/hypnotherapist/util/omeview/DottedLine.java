/*
 * Draws a white dashed vertical line at x = 0 that grows upward from the bottom of the view. While
 * animating, each onDraw posts the view itself as a Runnable. run adds a stepSize piece above
 * currentY, moves currentY up and invalidates, which triggers the next onDraw. Once currentY
 * reaches INITIAL_Y, run removes its callbacks and stops invalidating, so the loop ends.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DottedLine extends View implements Runnable {

	private PathEffect dashEffect;
	private Paint paint;
	private static final float INITIAL_Y = 0f;


	private float currentY = 500f;
	private Path path;
	private boolean animating = true;
	private Handler handler = new Handler();
	private int delay = 1;
	private float strokeWidth = 1f;
	private float stepSize = 10f;

	public DottedLine(Context context) {
		super(context);
		initPath();
	}

	public DottedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPath();
	}

	private void initPath() {
		int dashLength = 5;
		int dashGap = 5;
		dashEffect = new DashPathEffect(new float[] { dashLength, dashLength, dashLength, dashLength, dashGap}, 1);
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		path = new Path();
		// This first piece uses the 500 default because the size is not known yet. onSizeChanged
		// later sets currentY to the height, and this piece stays in the path.
		if (animating) {
			path.moveTo(0, currentY - stepSize);
			path.lineTo(0, currentY);
			currentY -= stepSize;
		} else {
			path.moveTo(0, INITIAL_Y);
			path.lineTo(0, currentY);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (animating) {
			handler.postDelayed(this, delay);
			paint.setPathEffect(dashEffect);

			canvas.drawPath(path, paint);
		} else {
			paint.setPathEffect(dashEffect);
			canvas.drawPath(path, paint);
		}
	};

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		currentY = h;
	}

	@Override
	public void run() {
		// Example: a height of 300 with a step of 10 takes 30 runs to reach 0.
		if (currentY > INITIAL_Y) {
			path.moveTo(0, currentY - stepSize);
			path.lineTo(0, currentY);
			currentY -= stepSize;
			invalidate();
		} else
			handler.removeCallbacks(this);
	}

}
