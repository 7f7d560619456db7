package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

class BackListener implements View.OnClickListener {

	 BackListener(OrderDetailActivity b) {
		a=b;
	};
	
	@Override
	public void onClick(View v) {
        a.finish();
	}
	
	final OrderDetailActivity a;

}
