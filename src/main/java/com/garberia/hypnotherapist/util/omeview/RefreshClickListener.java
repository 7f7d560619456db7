/*
 * Click listener that starts an XListView refresh from whatever view it is attached to.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final XListView listView;

	RefreshClickListener(XListView listView) {
		this.listView = listView;
	}

	public void onClick(View view) {
		this.listView.startRefresh();
	}
}
