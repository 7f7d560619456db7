/*
 * On click, asks the forum service to cancel the activity's current order by its id, passing the
 * activity's message handler so the outcome is delivered there.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

import com.garberia.hypnotherapist.util.remote.ForumService;

class CancelOrderListener implements  View.OnClickListener{

	CancelOrderListener(OrderDetailActivity activity) {
		this.activity = activity;
	};
	
	@Override
	public void onClick(View v) {
        new ForumService().cancelOrder(activity.context,
                activity.messageHandler, activity.order.getOrderId());
	}
	
	final OrderDetailActivity activity;

}
