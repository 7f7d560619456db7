/*
 * Renders the message centre list. The first three rows are fixed entries for notices, comments
 * and likes, each with its own icon, label and counter. Every later row is a conversation showing
 * time, title, content and its unread count. Any count above zero shows a number on its row and
 * also reveals the shared badge button, and clearUnread zeroes counters and then refreshes the
 * list.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.message.entity.MessageCenterItem;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;

public class MessageListAdapter extends BaseListAdapter<MessageCenterItem>{
	
	/**
	 * Shared badge button; this adapter makes it visible but never hides it.
	 */
	private Button badgeView;
	/**
	 * Indexed by row position 0 to 2, in step with labels.
	 */
	private int[] iconResIds={R.drawable.message_mine,R.drawable.message_comment,R.drawable.message_zan};
	private String[] labels={"通知","评论","赞"};
	
	public MessageListAdapter(Context mCtx, ImageLoader imageLoader,
			DisplayImageOptions options,Button badgeView) {
		super(mCtx, imageLoader, options);
		this.badgeView = badgeView;
	}
	
	/**
	 * -1 clears every counter on every item. Any position from 0 up clears that item's unread
	 * count when it is in range. Positions 0, 1 and 2 also clear the notice, comment or like count
	 * respectively.
	 */
	public void clearUnread(int position){
		if(position == -1 && items != null){
			for(MessageCenterItem conversation : items){
				conversation.setUnreadCount(0);
				conversation.setNoticeCount(0);
				conversation.setCommentCount(0);
				conversation.setLikeCount(0);
			}
		}
		if(position >= 0){
			if(items.size() > position)
				items.get(position).setUnreadCount(0);
		}
		// These branches index items without the size check above, so clearing position 0 to 2
		// needs at least that many items.
		if(position == 0){
			items.get(position).setNoticeCount(0);
		}else if(position == 1){
			items.get(position).setCommentCount(0);
		}else if(position == 2){
			items.get(position).setLikeCount(0);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageCenterItem item = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.community_item, parent, false);
		}
		LinearLayout cha_lin=ViewFinder.find(convertView, R.id.cha_lin);
		cha_lin.setVisibility(View.VISIBLE);
		TextView chat_time=ViewFinder.find(convertView, R.id.chat_time);
		ImageView icon=ViewFinder.find(convertView, R.id.icon);
		TextView title=ViewFinder.find(convertView, R.id.title);
		TextView describe=ViewFinder.find(convertView, R.id.describe);
		TextView jion_exit=ViewFinder.find(convertView, R.id.jion_exit);
		jion_exit.setVisibility(View.GONE);
		ImageView message_top=ViewFinder.find(convertView, R.id.message_top);
		TextView message_num=ViewFinder.find(convertView, R.id.message_num);
		message_num.setVisibility(View.VISIBLE);
		// The avatar is requested for every row. The first three rows also get a fixed category
		// icon as background.
		imageLoader.displayImage(item.getAvatar(), new ImageViewAware(icon, false), options);
		// Example: position 1 gets labels[1], the comment count as its badge, and iconResIds[1].
		if(position < 3){
			chat_time.setVisibility(View.GONE);
			message_top.setVisibility(View.VISIBLE);
			describe.setVisibility(View.GONE);
			title.setText(labels[position]);
			if(position == 0){
				setBadgeCount(message_num,item.getNoticeCount());
				icon.setBackgroundResource(iconResIds[0]);
			}else if(position == 1){
				setBadgeCount(message_num,item.getCommentCount());
				icon.setBackgroundResource(iconResIds[1]);
			}else if(position == 2){
				setBadgeCount(message_num,item.getLikeCount());
				icon.setBackgroundResource(iconResIds[2]);
			}
		}else{
			chat_time.setVisibility(View.VISIBLE);
			chat_time.setText(item.getTime());
			message_top.setVisibility(View.GONE);
			describe.setVisibility(View.VISIBLE);
			title.setText(item.getTitle());
			describe.setText(item.getContent());
			setBadgeCount(message_num,item.getUnreadCount());
			// A null or empty avatar URL falls back to the default avatar as background.
			if(item.getAvatar() != null){
				if(item.getAvatar().length() <= 0)
				icon.setBackgroundResource(R.drawable.user_default_avatar);
			}
			else{
				icon.setBackgroundResource(R.drawable.user_default_avatar);
			}
		}
		return convertView;
	}

	/** 设置未读消息数量 **/
	private void setBadgeCount(final TextView message_num, int unreadNum) {
		// A count of zero or less makes the number INVISIBLE, which keeps its space in the layout,
		// rather than GONE.
		if (unreadNum > 0) {
			message_num.setVisibility(View.VISIBLE);
			message_num.setText(unreadNum + "");
			badgeView.setVisibility(View.VISIBLE);
		} else {
			message_num.setVisibility(View.INVISIBLE);
		}
	}
}
