/*
 * Answers both pull-to-refresh and load-more by stopping both indicators at once, so neither
 * gesture loads any data.
 */
package com.garberia.hypnotherapist.testing;

import com.garberia.hypnotherapist.util.omeview.XListView;

class SleepTestListListener implements XListView.IXListViewListener {
	final SleepTestContentActivity owner;

	SleepTestListListener(SleepTestContentActivity activity) {
		owner = activity;
	}

	@Override
	public void onRefresh() {
		owner.listView.stopRefresh();
		owner.listView.stopLoadMore();
	}

	@Override
	public void onLoadMore()
    {
      owner.listView.stopRefresh();
      owner.listView.stopLoadMore();
    }
}
