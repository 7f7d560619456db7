package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

import com.garberia.hypnotherapist.util.remote.ForumService;

class CancelOrderListener implements  View.OnClickListener{

	CancelOrderListener(OrderDetailActivity b) {
		a = b;
	};
	
	@Override
	public void onClick(View v) {
        new ForumService().cancelOrder(a.context,
                a.messageHandler, a.order.getOrderId());
	}
	
	final OrderDetailActivity a;

}
