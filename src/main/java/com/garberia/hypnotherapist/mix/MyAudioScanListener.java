package com.garberia.hypnotherapist.mix;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

class MyAudioScanListener implements View.OnClickListener {
	final MyAudioActivity activity;
	MyAudioScanListener(MyAudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, ScanMusicActivity.class);
		activity.startActivity(intent);//启动扫描过程	
		// The slide animation must come right after startActivity to apply to this transition.
		activity.overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
	}

}
