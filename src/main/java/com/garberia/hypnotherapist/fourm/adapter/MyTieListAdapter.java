/*
 * Lists posts in a simple row layout showing title, relative creation time, like count and review
 * count. The adapter reads the list it was given on each `getView`. `update` replaces the whole
 * list, and `updateItem` replaces a single post in place. Both trigger a redraw. Row views are
 * recycled through a tag-held `ViewHolder`.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.entity.ForumPost;
import com.garberia.hypnotherapist.util.data.MyDateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTieListAdapter extends BaseAdapter {
	private List<ForumPost> dtos;
	private Context context;
	private LayoutInflater inflater;

	public MyTieListAdapter(Context context, List<ForumPost> messages) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.dtos = messages;
	}

	/**
	 * Keeps the caller's list reference, so the adapter and the caller share the same list.
	 */
	public void update(List<ForumPost> messages) {
		this.dtos = new ArrayList<ForumPost>();
		this.dtos = messages;
		notifyDataSetChanged();
	}
	
	/**
	 * Writes into the shared list. `postion` must lie within `0..size-1`, or `List.set` throws.
	 */
	public void updateItem(ForumPost forumPost,int postion) {
		this.dtos.set(postion, forumPost);
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.dtos.size();
	}

	/**
	 * Typed accessor used by `getView` for each field.
	 */
	public ForumPost GetItem(int postion) {
		return dtos.get(postion);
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
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_tie_item, null);
			vh = new ViewHolder();
			vh.tie_title = (TextView) convertView.findViewById(R.id.tie_title);
			vh.tie_time = (TextView) convertView.findViewById(R.id.tie_time);
			vh.tie_ding = (TextView) convertView.findViewById(R.id.tie_ding);
			vh.tie_msg = (TextView) convertView.findViewById(R.id.tie_msg);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// All four fields are set on every bind, so a recycled row never keeps values from an
		// earlier post.
		vh.tie_title.setText(GetItem(position).getTitle());
		vh.tie_time.setText(MyDateUtil
				.getTimeInterval(GetItem(position).getCreated_date()));
		// Counts are turned into strings because `setText(int)` would look them up as resource
		// ids.
		vh.tie_ding.setText(GetItem(position).getLike_count() + "");
		vh.tie_msg.setText(GetItem(position).getReview_count() + "");
		return convertView;
	}

	private class ViewHolder {
		TextView tie_title, tie_time, tie_ding, tie_msg;
	}
}
