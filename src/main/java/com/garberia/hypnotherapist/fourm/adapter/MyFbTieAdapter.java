/*
 * Lists forum posts in my_fb_tie_item rows. Each row has a line with the date and a section name,
 * the post's mcontent text, and a line built from reply and posts strings around the user name and
 * the title. The section name comes from one of three string resources chosen by forum id. getView
 * reads posts through getEntry.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFbTieAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<ForumPost> items;
	/**
	 * The literal is replaced by fourm_section_1 in the constructor, and getView then overwrites
	 * it for each row.
	 */
	private String sectionName = "混音岛";
	private Config config;

	public MyFbTieAdapter(Context context, List<ForumPost> items) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
		config = (Config) context.getApplicationContext();
		sectionName=context.getString(R.string.fourm_section_1);
	}

	/**
	 * Keeps the caller's list reference and rebinds all rows.
	 */
	public void setItems(List<ForumPost> items) {
		this.items = new ArrayList<ForumPost>();
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**
	 * Both arguments are ignored and all rows are only rebound, so the caller must already have
	 * changed the post inside the list.
	 */
	public void refreshItem(ForumPost forumPost, int position) {
		Log.v("haah", "跑一次：：adapter" + items.size());
		Log.v("haah", "跑第二次：：adapter" + items.size());
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * The index must be in range, or List.get throws.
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
		MyFbTieViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_fb_tie_item, null);
			viewHolder = new MyFbTieViewHolder();
			viewHolder.sectionText = (TextView) convertView
					.findViewById(R.id.tie_time_bankuai);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.tie_title);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.tie_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyFbTieViewHolder) convertView.getTag();
		}

		// Forum ids 1, 2 and 3 choose a section name. Any other id keeps the name from the row
		// bound before, or the constructor's value if no row was bound yet.
		if (getEntry(position).getForumId() == 1) {
			sectionName=context.getString(R.string.fourm_section_1);
		} else if (getEntry(position).getForumId() == 2) {
			sectionName=context.getString(R.string.fourm_section_2);
		} else if (getEntry(position).getForumId() == 3) {
			sectionName=context.getString(R.string.fourm_section_3);
		} 
		
		// Joins the formatted mcreated date, a space, the nounce_comefrom string and the section
		// name.
		viewHolder.sectionText.setText(DateUtil
				.formatTime(getEntry(position).getMcreatedDate())
				+ " "	+ context.getString(R.string.nounce_comefrom)+ sectionName);
		viewHolder.titleText.setText(getEntry(position).getMcontent());
		
		viewHolder.timeText.setText(context.getString(R.string.nounce_reply)+ getEntry(position).getUserName()+context.getString(R.string.nounce_posts)+getEntry(position).getTitle());
		
		return convertView;
	}

	private class MyFbTieViewHolder {
		TextView sectionText;
		TextView titleText;
		TextView timeText;
	}
}
