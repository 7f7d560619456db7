/*
 * Same change callback, but it takes a WheelView4 with its old and new values.
 */
package com.garberia.hypnotherapist.util.omeview;

public interface OnWheelChangedListener4 {
	void onChanged(WheelView4 wheel, int oldValue, int newValue);
}
