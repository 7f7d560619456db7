/*
 * Global layout listener added by ActivityHelper's handler constructor. Each layout pass calls the
 * helper's onLayoutChanged.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.view.ViewTreeObserver;

class HandlerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ActivityHelper helper;

	HandlerLayoutListener(ActivityHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onGlobalLayout() {
		helper.onLayoutChanged();
	}

}
