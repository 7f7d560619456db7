/*
 * Posted with a delay by WheelDialogHelper; run calls fullScroll with 130, Android's FOCUS_DOWN,
 * jumping the ScrollView to its bottom.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.widget.ScrollView;

class ScrollToBottomRunnableAlt implements Runnable {
	private final ScrollView scrollView;
	final WheelDialogHelper owner;

	ScrollToBottomRunnableAlt(WheelDialogHelper owner, ScrollView scrollView) {
		this.owner = owner;
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		this.scrollView.fullScroll(130);
	}
}
