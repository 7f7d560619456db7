/*
 * A string-backed adapter for a wheel picker, built from an array or a list; getItem returns null
 * for indexes out of range. The array constructor copies the items into a new list, while the list
 * constructor keeps the caller's list.
 */
package com.garberia.hypnotherapist.util.omeview;

import java.util.ArrayList;
import java.util.List;

public class WheelAdapter<T> implements WheelAdapter2 {

	/**
	 * 不选中状态
	 */
	public static final int NO_SELECTION = -1;

	private List<String> items;

	private String[] array;
	/**
	 * 选中的下标
	 */
	private int selectedIndex;

	/**
	 * 构造方法 通过数组
	 * 
	 * @param array
	 *            要填充选择器的数组
	 * @param selectedIndex
	 *            选择的下标
	 */
	public WheelAdapter(String[] array, int selectedIndex) {
		this.array = array;
		this.selectedIndex = selectedIndex;
		// 将array转成集合items
		this.items = new ArrayList<String>();
		// A null array throws here; the copied list does not change if the array is changed later.
		int n = array.length;
		for (int i = 0; i < n; i++) {
			items.add(array[i]);
		}
	}

	/**
	 * 构造方法 通过数组
	 * 
	 * @param array
	 *            要填充选择器的数组
	 */
	public WheelAdapter(String[] array) {
		this(array, NO_SELECTION);
	}

	/**
	 * 构造方法 通过集合
	 * 
	 * @param items
	 *            要填充选择器的集合
	 */
	public WheelAdapter(List<String> items) {
		// Later changes to this list show in the adapter; array stays null and selectedIndex stays
		// 0.
		this.items = items;
	}

	@Override
	public String getItem(int index) {
		// With 3 items, indexes -1 and 3 both return null.
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public int getMaximumLength() {
		return selectedIndex;
	}

}
