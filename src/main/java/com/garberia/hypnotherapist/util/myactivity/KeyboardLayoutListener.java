/*
 * Global layout listener added by ActivityHelper's constructor without a handler. Each layout pass
 * calls the helper's onLayoutChanged.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ActivityHelper helper;

	KeyboardLayoutListener(ActivityHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onGlobalLayout() {
		helper.onLayoutChanged();
	}

}
