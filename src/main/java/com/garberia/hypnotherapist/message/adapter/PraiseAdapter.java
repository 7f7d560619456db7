/*
 * Shows each like message in a community_item row, with the liker's name, the content, the time
 * and the avatar. The views are looked up through ViewFinder on the recycled or newly inflated
 * row.
 */
package com.garberia.hypnotherapist.message.adapter;

import android.content.Context;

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
 * Likes of the member's reviews: who liked which review.
 */
public class PraiseAdapter extends BaseListAdapter<LikeMessage> {

	public PraiseAdapter(Context context, DisplayImageOptions options, ImageLoader imageLoader) {
		super(context, imageLoader, options);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Items come from BaseListAdapter's items list; position must be within its size.
		final LikeMessage item = items.get(position);
		// A new row is inflated only when the list offers none to reuse.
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
		// The avatar loads asynchronously through the shared image loader and options, so the icon
		// may fill in after the row is shown.
		imageLoader.displayImage(item.getAvatar(), new ImageViewAware(icon, false), options);

		return convertView;
	}
}
