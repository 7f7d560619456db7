/*
 * Shows forum posts in my_tie_item rows with the title, the formatted creation time, the like
 * count and the review count. Each row's views are cached in a view holder kept in the row tag.
 * setItems and updateItem change the list and call notifyDataSetChanged, so that getView rebinds
 * from getEntry.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.util.data.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTieAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ForumPost> items;

	public MyTieAdapter(Context context, List<ForumPost> items) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	/**
	 * Keeps the caller's list reference without copying it and rebinds.
	 */
	public void setItems(List<ForumPost> items) {
		this.items = new ArrayList<ForumPost>();
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**
	 * position must be in 0..getCount()-1, or List.set throws IndexOutOfBoundsException.
	 */
	public void updateItem(ForumPost forumPost, int position) {
		items.set(position, forumPost);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Rows read their post here, since getItem returns null. An out-of-range index throws.
	 */
	public ForumPost getEntry(int postion) {
		return items.get(postion);
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyTieViewHolder viewHolder;
		// Only a newly inflated row does the findViewById lookups; a recycled one reuses its
		// tagged holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_tie_item, null);
			viewHolder = new MyTieViewHolder();
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.tie_title);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.tie_time);
			viewHolder.dingText = (TextView) convertView
					.findViewById(R.id.tie_ding);
			viewHolder.msgText = (TextView) convertView
					.findViewById(R.id.tie_msg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyTieViewHolder) convertView.getTag();
		}

		viewHolder.titleText.setText(getEntry(position).getTitle());
		viewHolder.timeText.setText(DateUtil
				.formatTime(getEntry(position).getCreatedDate()));
		// Concatenation turns the counts into text; passing a bare int to setText would be read as
		// a resource id.
		viewHolder.dingText.setText(getEntry(position).getLikeCount() + "");
		viewHolder.msgText.setText(getEntry(position).getReviewCount() + "");
		return convertView;
	}

	private class MyTieViewHolder {
		TextView titleText;
		TextView timeText;
		TextView dingText;
		TextView msgText;
	}
}
