/*
 * Adapts forum rows in two modes chosen by setContent. In topic-list mode each row uses
 * chat_listitem, with title, cleaned content, date, comment count, share marker and view count; in
 * post mode it uses chat_contentitem, or chat_commentitem after setComment(true). getCount reads
 * the list directly, so setList must come before display, and addList appends to that same list.
 * getItem and getItemId return null and 0, so callers index their own copy of the list.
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
import com.garberia.hypnotherapist.entity.ForumChild;

import java.util.ArrayList;

public class ShowAdapter extends BaseAdapter{
	private ArrayList<ForumChild> list;
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * false selects topic-list mode; true selects post rows.
	 */
	private boolean isContent = false;
	private boolean isComment = false;

	public ShowAdapter(Context c) {
		mContext = c;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setList( ArrayList<ForumChild> list){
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

	public void setComment(boolean isComment) {
		this.isComment = isComment;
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
		LinearLayout view;
		// In post mode with no convertView, this first inflation is replaced by the content or
		// comment layout further down.
		if (convertView == null) {
			view = (LinearLayout) mInflater.inflate(
					R.layout.chat_listitem, parent, false);
		} else {
			view = (LinearLayout) convertView;
		}
		if(!isContent){
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView content = (TextView) view.findViewById(R.id.content);
		TextView builddate = (TextView) view.findViewById(R.id.builddate);
		TextView count = (TextView) view.findViewById(R.id.count);
		TextView statistical = (TextView) view.findViewById(R.id.statistical);
		TextView share = (TextView) view.findViewById(R.id.share);
		title.setText(list.get(position).getForumTitle());
		// Removes <P>, </P> and &nbsp; markup from the stored text before showing it.
		content.setText(list.get(position).getForumContent().replace("<P>", "").replace("</P>", "").replace("&nbsp;", ""));
		builddate.setText(list.get(position).getForumDate());
		count.setText("评论：" + list.get(position).getCount());
		System.out.println("(list.get(position)).getShare()"+(list.get(position)).getShare());
		// A share count of 1 or more shows the share marker; otherwise the marker takes no space.
		if(list.get(position).getShare()>=1){
			share.setVisibility(View.VISIBLE);
		}else{
			share.setVisibility(View.GONE);
		}
		// Shows the stored view count times two plus one; for example, a stored 10 shows as 21.
		statistical.setText("   浏览：" + (Integer
				.valueOf(list.get(position).getStatistical()) *2+1));
		} else {
			if (convertView == null) {
				if (!isComment) {
					view = (LinearLayout) mInflater.inflate(
							R.layout.chat_contentitem, parent, false);
				} else {
					view = (LinearLayout) mInflater.inflate(
							R.layout.chat_commentitem, parent, false);
				}
			} else {
				view = (LinearLayout) convertView;
			}
			TextView content = (TextView) view.findViewById(R.id.content);
			TextView builddate = (TextView) view.findViewById(R.id.builddate);
			TextView author = (TextView) view.findViewById(R.id.author);
			content.setTextSize(18.0f);
			content.setText(list.get(position).getForumChildContent());
			author.setText(list.get(position).getForumChildUser());
			builddate.setText(list.get(position).getForumChildIdDate());
		}
		return view;
	}
	public void addList(ArrayList<ForumChild> addResoult){
		list.addAll(addResoult);
	}
}
