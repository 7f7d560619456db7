/*
 * Closes the order detail screen when the view it is attached to is clicked.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

class BackListener implements View.OnClickListener {

	 BackListener(OrderDetailActivity activity) {
		this.activity=activity;
	};
	
	@Override
	public void onClick(View v) {
        activity.finish();
	}
	
	final OrderDetailActivity activity;

}
