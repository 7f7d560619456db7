/*
 * Handler that takes in every message on its looper and does nothing with it, not even calling
 * super.
 */
package com.garberia.hypnotherapist.mix;

import android.os.Handler;
import android.os.Message;

/** 无处理动作的Handler */
class EmptyHandler extends Handler {
	final CustomMixActivity activity;
	EmptyHandler(CustomMixActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
	}
}
