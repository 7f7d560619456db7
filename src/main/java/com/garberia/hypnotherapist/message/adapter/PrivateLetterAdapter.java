/*
 * Shows the letters of one conversation in community_item rows. It tells the current member's own
 * letters apart from the other member's by comparing sender ids. Own letters take the stored user
 * name and no avatar. The other member's letters take the name and avatar from the UserInfo passed
 * to the constructor.
 */
package com.garberia.hypnotherapist.message.adapter;

import android.content.Context;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.message.entity.PrivateLetterItem;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.UserInfo;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * The private letters exchanged with one member, oldest first.
 */
public class PrivateLetterAdapter extends BaseListAdapter<PrivateLetterItem> {

	/**
	 * The other member of the conversation. It supplies the name and avatar for every row whose
	 * sender is not the current member.
	 */
	private final UserInfo userInfo;

	public PrivateLetterAdapter(Context context, UserInfo userInfo, DisplayImageOptions options, ImageLoader imageLoader) {
		super(context, imageLoader, options);
		this.userInfo = userInfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PrivateLetterItem item = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.community_item, parent, false);
		}
		ImageView icon = ViewFinder.find(convertView, R.id.icon);
		TextView title = ViewFinder.find(convertView, R.id.title);
		TextView describe = ViewFinder.find(convertView, R.id.describe);
		TextView time = ViewFinder.find(convertView, R.id.chat_time);
		// a letter from the other member shows that member, the member's own letters the member
		boolean mine = item.getSenderId() == AppPreferences.getMemberId(context);
		// The sender id is compared with the member id kept in AppPreferences. For example, with
		// stored id 12, a letter from sender 12 shows the stored user name, and a letter from
		// sender 7 shows userInfo's name.
		title.setText(mine ? AppPreferences.getUserName(context) : userInfo.getUserName());
		describe.setText(item.getContent());
		time.setText(item.getTime());
		if (!mine) {
			imageLoader.displayImage(userInfo.getAvatar(), new ImageViewAware(icon, false), options);
		} else {
			// Loading a null URI still resets the recycled icon, so a row reused from the other
			// member's letter does not keep that avatar. Universal Image Loader treats null as an
			// empty URI: it shows the options' empty-URI image or clears the view.
			imageLoader.displayImage(null, new ImageViewAware(icon, false), options);
		}

		return convertView;
	}
}
