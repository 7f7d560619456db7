/*
 * Ignores what the message carries. Any message dismisses the owner's progress dialog and
 * refreshes its adapter.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;

class SelectPhotoHandler extends Handler {
	final SelectPhotoActivity owner;

	SelectPhotoHandler(SelectPhotoActivity activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.progressDialog.dismiss();
		owner.updateAdapter();
	}
}
