/*
 * Click handler that sets the custom mix screen's transitionType to 2 and then finishes it.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;

/** 关闭按钮监听器 */
class CustomMixCloseListener implements View.OnClickListener {
	final CustomMixActivity activity;
	CustomMixCloseListener(CustomMixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.transitionType = 2;
		activity.finish();
	}

}
