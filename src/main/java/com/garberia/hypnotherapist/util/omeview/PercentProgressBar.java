package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.util.AttributeSet;

public class PercentProgressBar extends android.view.View {

	public PercentProgressBar(Context context) {
		super(context);
	}

	public PercentProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
