/*
 * Callback that receives a WheelView's old and new values when they change.
 */
package com.garberia.hypnotherapist.util.omeview;

public interface OnWheelChangedListener2 {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
