/*
 * Renders each SuperhypnotistSave as a share_listitem row showing the save name, sharer, share
 * time and download count. The list passed to setList is kept by reference, so items the caller
 * appends show up after notifyDataSetChanged. getCount reads that list, so setList must be called
 * before the list is displayed.
 */
package com.garberia.hypnotherapist.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.entity.SuperhypnotistSave;

import java.util.ArrayList;

public class ShowAdapterSave extends BaseAdapter{
	private ArrayList<SuperhypnotistSave> list;
	private LayoutInflater mInflater;
	private Context mContext;
	private boolean isContent = false;

	public ShowAdapterSave(Context c) {
		mContext = c;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setList( ArrayList<SuperhypnotistSave> list){
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	public boolean isContent() {
		return isContent;
	}

	public void setContent(boolean isContent) {
		this.isContent = isContent;
	}

	@Override
	public Object getItem(int position) {
		// Returns no item and id 0, so callers look items up in their own list by position, as
		// ShareList does with allResoult.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout view;
		// A recycled row is reused when given; all four text fields are rewritten every time, so
		// no stale text carries over.
		if (convertView == null) {
			view = (LinearLayout) mInflater.inflate(
					R.layout.share_listitem, parent, false);
		} else {
			view = (LinearLayout) convertView;
		}
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView shareName = (TextView) view.findViewById(R.id.sharename);
		TextView shareTime = (TextView) view.findViewById(R.id.sharetime);
		TextView downloads = (TextView) view.findViewById(R.id.download);
		title.setText(list.get(position).getSaveName());
		shareName.setText("分享者：" + list.get(position).getShareName());
		shareTime.setText("时间:" + list.get(position).getShareTime());
		downloads.setText("下载量："  + list.get(position).getDownloads());
		
		return view;
	}
	public void addList(ArrayList<SuperhypnotistSave> addResoult){
		list.addAll(addResoult);
	}
}
