/*
 * A Runnable that, when run, scrolls its ScrollView to the bottom through fullScroll(FOCUS_DOWN),
 * keeping a reference to its WheelDialogHelper.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.widget.ScrollView;

class ScrollDownTask implements Runnable {
	final WheelDialogHelper owner;
	private final ScrollView scrollView;

	ScrollDownTask(WheelDialogHelper helper, ScrollView scrollView) {
		this.owner = helper;
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
