/*
 * Plain ProgressBar subclass adding no behavior, only the two standard constructors for code and
 * XML layouts.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.util.AttributeSet;

public class PercentProgressBar extends android.widget.ProgressBar {

	public PercentProgressBar(Context context) {
		super(context);
	}

	public PercentProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
