/*
 * Shows a list of forum posts, one row per post. Each row holds three text lines: the post's
 * relative time plus the name of the forum section it came from, the post content, and a reply
 * line made from the user name and the post title. The adapter keeps the list it is given and
 * reads it on every `getView`. `update` swaps in a new list and triggers a redraw. The section
 * label is kept in one field that each bound row overwrites.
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
import com.garberia.hypnotherapist.fourm.entity.ForumPost;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.MyDateUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	private List<ForumPost> dtos;
	private Config config;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Shared by all rows. The constructor sets it to the section 1 string, and `getView`
	 * overwrites it for each row. A forum id other than 1, 2 or 3 keeps the label of the row bound
	 * before it.
	 */
	private String forum_St="混音岛";
	
	public MessageListAdapter(Context context, List<ForumPost> dtos) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.dtos = dtos;
		config = (Config) context.getApplicationContext();
		forum_St=context.getString(R.string.fourm_section_1);
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
	 * that list show up on the next redraw.
	 */
	public void update(List<ForumPost> dtos) {
		this.dtos = new ArrayList<ForumPost>();
		this.dtos = dtos;
		notifyDataSetChanged();
	}

	/**
	 * Logs the current list size twice and asks the list view to redraw from the list already
	 * held.
	 */
	public void updateItem(ForumPost forumPost,int postion) {
		Log.v("haah", "跑一次：：adapter"+dtos.size());
		Log.v("haah", "跑第二次：：adapter"+dtos.size());
		notifyDataSetChanged();
	}
	public int getCount() {
		return this.dtos.size();
	}

	/**
	 * Typed accessor used by `getView`. A position outside `0..size-1` throws from `List.get`.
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
			convertView = inflater.inflate(R.layout.my_fb_tie_item, null);
			vh = new ViewHolder();
			vh.tie_time_bankuai = (TextView) convertView
					.findViewById(R.id.tie_time_bankuai);
			vh.tie_title = (TextView) convertView.findViewById(R.id.tie_title);
			vh.tie_time = (TextView) convertView.findViewById(R.id.tie_time);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Picks the section label from the forum id. For example, id 2 sets the label to
		// `fourm_section_2`.
		if(GetItem(position).getForum_id()==1){
			forum_St=context.getString(R.string.fourm_section_1);
		}else if(GetItem(position).getForum_id()==2){
			forum_St=context.getString(R.string.fourm_section_2);
		}else if(GetItem(position).getForum_id()==3){
			forum_St=context.getString(R.string.fourm_section_3);
		}
		// Builds "relative time + space + come-from text + section label".
		vh.tie_time_bankuai.setText(MyDateUtil
				.getTimeInterval(GetItem(position).getMcreated_date())+" "+context.getString(R.string.nounce_comefrom)+forum_St);
		vh.tie_title.setText((GetItem(position).getMcontent()));
		// Joins the reply text, the user name, the posts text and the post title with no
		// separators.
		vh.tie_time.setText(context.getString(R.string.nounce_reply)+GetItem(position).getUser_name()+context.getString(R.string.nounce_posts)+GetItem(position).getTitle());
		return convertView;
	}

	private class ViewHolder {
		TextView tie_time_bankuai, tie_title, tie_time;
	}
}
