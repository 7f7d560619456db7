package com.garberia.hypnotherapist.util.omeview;

import java.util.ArrayList;
import java.util.List;

/**
 * The simple Array tools
 * 
 */
public class ArrayWheelAdapter<T> implements WheelAdapter2 {

	// items
	private String items[];
	/** The default length */
	public static final int DEFAULT_LENGTH = -1;

	// length
	private int length;

	/**
	 * Backing store for getItem and getItemsCount; the array constructors copy their items into
	 * it, while the List constructor uses the caller's list as given.
	 */
	private List<String> list;

	/**
	 * Constructor
	 * 
	 * @param items
	 *            the items
	 * @param length
	 *            the max length of string items
	 */
	public ArrayWheelAdapter(String items[], int length) {
		this.items = items;
		this.length = length;
		list = new ArrayList<String>();
		for (String str : items) {
			list.add(str);
		}
	}

	/**
	 * Constructor
	 * 
	 * @param items
	 *            the items
	 */
	public ArrayWheelAdapter(String items[]) {
		this(items, DEFAULT_LENGTH);
	}

	/**
	 * Constructor
	 * 
	 * @param list
	 *            the items
	 */
	public ArrayWheelAdapter(List<String> list) {
		// This constructor leaves length at 0, not DEFAULT_LENGTH, so getMaximumLength returns 0
		// here.
		this.list = list;
	}

	@Override
	public String getItem(int index) {
		// An index outside 0..size-1 yields null instead of throwing.
		if (index >= 0 && index < list.size()) {
			return list.get(index);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return list.size();
	}

	@Override
	public int getMaximumLength() {
		return length;
	}
}
