/*
 * List listener for the test screen that answers both pull-to-refresh and load-more by stopping
 * both indicators on the static testList, so no data is fetched.
 */
package com.garberia.hypnotherapist.vip;

import com.garberia.hypnotherapist.util.omeview.XListView;

/** @see XListView.IXListViewListener */
class TestMainRefreshListener implements XListView.IXListViewListener {

	/** Outer reference */
	final TestMainActivity outerActivity;

	/** @param activity outer reference */
	TestMainRefreshListener(TestMainActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onRefresh() {
		TestMainActivity.testList.stopRefresh();
		TestMainActivity.testList.stopLoadMore();
	}

	@Override
	public void onLoadMore() {
		TestMainActivity.testList.stopRefresh();
		TestMainActivity.testList.stopLoadMore();
	}
}
