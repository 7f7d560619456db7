/*
 * Records the XListView header's height once a layout pass has run, then unregisters itself so it
 * fires only once.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

	LayoutReadyListener(XListView listView) {
		this.listView = listView;
	}

	public void onGlobalLayout() {
		this.listView.headerHeight = this.listView.headerView.getHeight();
		this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
