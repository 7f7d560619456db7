/*
 * Binds each comment message to a community_item row showing the sender's name, the text, the time
 * and the avatar. It also turns the row's extra text button into a reply button. Tapping that
 * button posts the row's item to the handler supplied at construction; this adapter does nothing
 * else with the tap.
 */
package com.garberia.hypnotherapist.message.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.message.entity.LikeMessage;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Comments on the member's threads and reviews, each with a reply button.
 */
public class CommentAdapter extends BaseListAdapter<LikeMessage> {

	/**
	 * Receives the reply taps. Each message's obj is the LikeMessage of the row that was tapped.
	 */
	private final Handler handler;

	public CommentAdapter(Context context, DisplayImageOptions options, ImageLoader imageLoader, Handler handler) {
		super(context, imageLoader, options);
		this.handler = handler;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every view is refilled on each call; otherwise a reused row would
		// keep the previous item's text.
		final LikeMessage item = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.community_item, parent, false);
		}
		ImageView icon = ViewFinder.find(convertView, R.id.icon);
		TextView title = ViewFinder.find(convertView, R.id.title);
		TextView describe = ViewFinder.find(convertView, R.id.describe);
		TextView time = ViewFinder.find(convertView, R.id.chat_time);
		title.setText(item.getUserName());
		describe.setText(item.getContent());
		time.setText(item.getTime());
		// Passing false to ImageViewAware tells Universal Image Loader not to take the target size
		// from the view's measured size.
		imageLoader.displayImage(item.getAvatar(), new ImageViewAware(icon, false), options);
		// the reply button asks the activity to open the reply box for this comment
		TextView reply = ViewFinder.find(convertView, R.id.jion_exit);
		// Visibility and label are set on every bind, so a recycled row shows the reply button
		// whatever the layout's default for that view is.
		reply.setVisibility(View.VISIBLE);
		reply.setText(R.string.nounce_reply);
		reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh listener is attached on each bind and captures the final item. A
				// recycled row therefore reports the item bound last, sent as obj with what set to
				// 20151106.
				handler.sendMessage(Message.obtain(handler, 20151106, item));
			}
		});

		return convertView;
	}
}
