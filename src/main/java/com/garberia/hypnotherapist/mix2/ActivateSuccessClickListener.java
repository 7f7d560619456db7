package com.garberia.hypnotherapist.mix2;

import android.view.View;

/**
 * Runs the reset and playback hooks in order, but only when a download timer exists, and cancels
 * that timer first.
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
			handler.fragment.onReset();
			handler.fragment.onStartPlay();
			handler.fragment.onStopPlay();
			handler.fragment.onFinish();
		}
	}
}
