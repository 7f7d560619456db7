package com.garberia.hypnotherapist.mix2;

import android.view.View;

/**
 * Runs the reset and playback hooks in order, but only when a download timer exists, and cancels
 * that timer first.
 */
class ActivateSuccessClickListener implements View.OnClickListener {
	final MixMessageHandler h;

	ActivateSuccessClickListener(MixMessageHandler h) {
		this.h = h;
	}

	@Override
	public void onClick(View v) {
		if (h.f.downloadTimer != null) {
			h.f.downloadTimer.cancel();
			h.f.onReset();
			h.f.onStartPlay();
			h.f.onStopPlay();
			h.f.onFinish();
		}
	}
}
