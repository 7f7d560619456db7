/*
 * Close-button handler. It finishes the owner SelectMixActivity and then sets its exitMode to 2.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

/**
 * 关闭监听器
 */
class SelectMixCloseListener implements View.OnClickListener {
	final SelectMixActivity owner;

	SelectMixCloseListener(SelectMixActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
		owner.exitMode = 2;
	}
}
