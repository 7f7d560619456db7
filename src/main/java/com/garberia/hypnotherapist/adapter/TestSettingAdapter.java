/*
 * Shows six fixed titles read from string resources at construction. Every row gets txt_title set
 * and a visible moreImageView.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

public class TestSettingAdapter extends BaseAdapter {
	private Context context;

	private LayoutInflater inflater;
	String[] titles;
	/**
	 * 构造函数
	 */
	public TestSettingAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		// The count is always six, so positions run from 0 to 5 and match the indices filled
		// below.
		titles=new String[6];
		titles[0]=context.getString(R.string.test_title);
		titles[1]=context.getString(R.string.test_title1);
		titles[2]=context.getString(R.string.test_title2);
		titles[3]=context.getString(R.string.test_title3);
		titles[4]=context.getString(R.string.test_title4);
		titles[5]=context.getString(R.string.test_title5);
	}

	@Override
	public int getCount() {
		return titles.length;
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
			// A new row is inflated on every call and convertView is not used. With a null root,
			// the row's layout params from the XML are not applied.
			View layout = inflater.inflate(R.layout.listview_item, null, false);
			TextView txt_title=(TextView) layout.findViewById(R.id.txt_title);
			txt_title.setText(titles[position]);
			TextView moreImageView=(TextView) layout.findViewById(R.id.moreImageView);
			moreImageView.setVisibility(View.VISIBLE);
		return layout;
	}

}
