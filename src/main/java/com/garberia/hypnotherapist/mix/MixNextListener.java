/*
 * Next button handler that uses the static MixingActivity.config. With at least one track and
 * canSave set, it opens SaveMixActivity for a result with request code 0. Otherwise it shows one
 * of two toasts.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Intent;
import android.view.View;

class MixNextListener implements View.OnClickListener {
	final MixingActivity activity;

	MixNextListener(MixingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MixingActivity.config.trackCount >= 1) {// 如果选中了背景音轨
			if (MixingActivity.config.canSave) {
				Intent int_next = new Intent(activity, SaveMixActivity.class);// 下一步，跳转到SaveMix页面
				activity.startActivityForResult(int_next,0);
			} else {
				activity.showMustSelectToast();
			}
		} else {
			activity.showSelectAudioToast();
		}

	}

}
