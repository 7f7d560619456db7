package com.garberia.hypnotherapist.util.omeview;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter2 {

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * Gets a wheel item by index.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);

	public int getMaximumLength();
}
