package com.garberia.hypnotherapist.mix2;

import android.view.View;

/**
 * Sets the fragment up again (init, initView, loadView, initHandler in order), but only when a
 * download timer exists, and cancels that timer first.
 */
class ActivateSuccessClickListener implements View.OnClickListener {
	final MixMessageHandler handler;

	ActivateSuccessClickListener(MixMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		if (handler.fragment.downloadTimer != null) {
			handler.fragment.downloadTimer.cancel();
			handler.fragment.init();
			handler.fragment.initView();
			handler.fragment.loadView();
			handler.fragment.initHandler();
		}
	}
}
