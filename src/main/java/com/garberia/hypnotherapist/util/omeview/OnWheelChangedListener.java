package com.garberia.hypnotherapist.util.omeview;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when the wheel starts its scrolling
 * <p>
 * The onScrollingFinished() method is called when the wheel stops scrolling
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed
	 */
	public void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed
	 */
	void onScrollingFinished(WheelView wheel) throws Exception;
}
