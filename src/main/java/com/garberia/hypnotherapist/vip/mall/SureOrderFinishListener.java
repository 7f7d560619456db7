/*
 * Finishes the SureOrderActivity it was given whenever a view it listens to is clicked.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

class SureOrderFinishListener implements View.OnClickListener {
	SureOrderFinishListener(SureOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

	final SureOrderActivity activity;
}
