/*
 * Listener for the XListView refresh and load-more gestures: both stop both indicators at once, so
 * neither gesture loads anything.
 */
package com.garberia.hypnotherapist.testing;

import com.garberia.hypnotherapist.util.omeview.XListView;

class SelectListRefreshListener implements XListView.IXListViewListener {

	final DoSelectActivity activity;

	SelectListRefreshListener(DoSelectActivity act) {
		activity = act;
	}

	@Override
	public void onRefresh() {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onLoadMore() {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
	
}
