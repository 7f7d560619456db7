/*
 * Holds a list's rows in one List and follows each change with notifyDataSetChanged, so the
 * attached list redraws. Subclasses supply getView and can use the stored inflater, image loader
 * and options. Positions follow java.util.List rules, so an index out of range throws.
 */
package com.garberia.hypnotherapist.util.omeview.xlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the rows a BaseListView loads page by page.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	public List<T> items = new ArrayList<T>();
	public ImageLoader imageLoader;
	public DisplayImageOptions options;

	public BaseListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public BaseListAdapter(Context context, ImageLoader imageLoader, DisplayImageOptions options) {
		this(context);
		this.imageLoader = imageLoader;
		this.options = options;
	}

	/**
	 * Returns the live list, not a copy; changes made through it show only after something calls
	 * notifyDataSetChanged.
	 */
	public List<T> getList() {
		return items;
	}

	public void setData(List<T> list) {
		// Adopts the caller's list object, so later edits to that list change the rows.
		items = list;
		notifyDataSetChanged();
	}

	public void addItem(T item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void insertItem(T item, int position) {
		items.add(position, item);
		notifyDataSetChanged();
	}

	public void updateItem(T item, int position) {
		items.set(position, item);
		notifyDataSetChanged();
	}

	/**
	 * Removes the element at from, then inserts the given item at to, counted after the removal.
	 * For example, [a,b,c] with moveItem(a,0,2) becomes [b,c] and then [b,c,a].
	 */
	public void moveItem(T item, int from, int to) {
		items.remove(from);
		items.add(to, item);
		notifyDataSetChanged();
	}

	public void removeItem(T item) {
		// Removes only the first equal element; nothing changes if there is none.
		items.remove(item);
		notifyDataSetChanged();
	}

	public void removeItem(int position) {
		items.remove(position);
		notifyDataSetChanged();
	}

	public void addItems(List<T> list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void refresh() {
		// Refreshing only empties the rows; loading them again is left to the caller.
		clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when rows are inserted or removed.
		return position;
	}
}
