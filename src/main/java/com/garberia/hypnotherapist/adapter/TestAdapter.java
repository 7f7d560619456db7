/*
 * Shows a string array as list rows and puts each string into the row's txt_title view. Rows reuse
 * convertView when the list supplies one. setItems must be called before the list asks for a
 * count, because items stays null until then.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

public class TestAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	public String[] items;

	/**
	 * 构造函数
	 */
	public TestAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Only stores the array; a caller that changes it after attaching must call
	 * notifyDataSetChanged itself.
	 */
	public void setItems(String[] items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layout = null;
		if (convertView == null) {
			// Passing parent with attachToRoot false applies the parent's layout params without
			// adding the view, since the ListView adds the row itself.
			layout = (LinearLayout) inflater.inflate(R.layout.user_list_item, parent, false);
		} else {
			layout = (LinearLayout) convertView;
		}
		TextView txt_title = (TextView) layout.findViewById(R.id.txt_title);
		txt_title.setText(items[position]);
		return layout;
	}

}
