package com.garberia.hypnotherapist.util.omeview.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Full-size picture of the picture viewers, scaled to fit the screen.
 */
public class PhotoView extends ImageView {

	public PhotoView(Context context) {
		// Delegates, so both constructors set the scale type.
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
	}
}
