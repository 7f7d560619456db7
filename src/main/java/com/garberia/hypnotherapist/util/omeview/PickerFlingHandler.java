/*
 * Fling decay for PickerView: each message moves velocity 2 toward zero and redraws; once the
 * speed is below 2, it zeroes velocity, cancels flingTimer and reports the stop.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Handler;
import android.os.Message;

class PickerFlingHandler extends Handler {
	final PickerView picker;

	PickerFlingHandler(PickerView picker) {
		this.picker = picker;
	}

	public void handleMessage(Message message) {
		if (Math.abs(this.picker.velocity) < 2.0F) {
			this.picker.velocity = 0.0F;
			if (this.picker.flingTimer != null) {
				this.picker.flingTimer.cancel();
				// Nulling the timer limits onFlingStopped to one call per fling; for example, 7
				// becomes 5, then 3, then 1, and then the fling stops.
				this.picker.flingTimer = null;
				this.picker.onFlingStopped();
			}
		} else {
			this.picker.velocity = (this.picker.velocity - 2.0F
					* (this.picker.velocity / Math.abs(this.picker.velocity)));
		}
		this.picker.invalidate();
	}
}
