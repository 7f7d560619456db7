package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

class SureOrderFinishListener implements View.OnClickListener {
	SureOrderFinishListener(SureOrderActivity b) {
		a = b;
	}

	@Override
	public void onClick(View v) {
		a.finish();
	}

	final SureOrderActivity a;
}
