package com.garberia.hypnotherapist.mix;

import android.view.View;

class MyAudioCloseListener implements android.view.View.OnClickListener {
	final MyAudioActivity activity;
	MyAudioCloseListener(MyAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The exit mode is set before finish() so that code run during finishing sees the value 2.
		activity.transitionType = 2;
		activity.finish();
	}

}
