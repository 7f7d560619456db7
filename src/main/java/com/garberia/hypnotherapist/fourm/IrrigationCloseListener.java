/*
 * Close-button handler. It sets the owner's exitMode to 2 and then finishes the owner activity.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

/**
 * 关闭监听器
 */
class IrrigationCloseListener implements View.OnClickListener {
	final IrrigationFourmActivity owner;

	IrrigationCloseListener(IrrigationFourmActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.exitMode = 2;
		owner.finish();
	}
}
