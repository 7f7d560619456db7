/*
 * Dismiss listener that sends 987654 to CustomMixHandler, so the mix is saved only after the
 * result dialog closes.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

class SubmitDismissListener  implements DialogInterface.OnDismissListener {
	final CustomMixHandler handler;
	SubmitDismissListener(CustomMixHandler handler) {
		super();
		this.handler = handler;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		handler.sendEmptyMessage(987654);
		}
}
