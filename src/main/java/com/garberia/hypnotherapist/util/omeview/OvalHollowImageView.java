/*
 * ImageView that clips its drawing to an oval filling the view bounds, giving a circle when width
 * equals height.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像
 */
public class OvalHollowImageView extends ImageView {
	private final Path clip = new Path();

	public OvalHollowImageView(Context context) {
		super(context);
	}

	public OvalHollowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rebuilt on each draw so a size change takes effect; save and restore limit the clip to
		// the image drawing.
		clip.reset();
		clip.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
