/*
 * Shows UserInfo avatars, capped at maxDisplayCount, and each avatar opens that user's homepage
 * when tapped. getCount reports the smaller of the list size and the cap, and records in showMore
 * whether the list was cut. removeUser deletes every item with the given user id and refreshes the
 * list.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.family.UserInfo;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;

/**
 * 头像适配器类
 */
public class PraiseUserAdapter extends BaseListAdapter<UserInfo> {
	private int maxDisplayCount = 0;
	private boolean showMore = false;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param imageLoader
	 *            ImageLoader单例对象
	 * @param imageLoadOptions
	 *            ImageLoadOptions单例对象
	 * @param maxDisplayCount
	 *            最大展示条目数
	 */
	public PraiseUserAdapter(Context context, ImageLoader imageLoader,
			DisplayImageOptions imageLoadOptions, int maxDisplayCount) {
		super(context, imageLoader, imageLoadOptions);
		this.maxDisplayCount = maxDisplayCount;
	}

	/**
	 * 删除指定用户对象
	 * 
	 * @param user
	 *            用户对象
	 */
	public void removeUser(UserInfo user) {
		// Removes every match, not just the first: after a removal both i and length step back so
		// the item that shifted into place is checked. With ids [5, 5, 7] and 5 removed, i = 0
		// removes the first 5, i goes back to 0, the second 5 is removed, and [7] is left.
		if (items != null) {
			int length = items.size();
			for (int i = 0; i < length; i++) {
				if (items.get(i).getUserId() == user.getUserId()) {
					items.remove(i);
					length--;
					i--;
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 获取数据条目数
	 * 
	 * @return 数据条目数
	 */
	@Override
	public int getCount() {
		if (items != null) {
			// With maxDisplayCount 6, ten items give 6 rows with showMore true, and four items
			// give 4 rows with showMore false. A cap of 0 shows nothing.
			if (items.size() > maxDisplayCount) {
				showMore = true;
				return maxDisplayCount;
			} else {
				showMore = false;
				return items.size();
			}
		} else {
			showMore = false;
			return 0;
		}
	}

	/**
	 * 编辑每一项数据
	 * 
	 * @param position
	 *            数据索引
	 * @param convertView
	 *            系统适配器View
	 * @param parent
	 *            根View
	 * @return 扩展后的View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final UserInfo user = items.get(position);
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.praise_user, parent, false);
		} else {
			view = convertView;
		}
		// The cast requires the praise_user layout's root view to be an OvalHollowImageView.
		OvalHollowImageView iv = (OvalHollowImageView) view;
		imageLoader.displayImage(user.getAvatar(), new ImageViewAware(iv, false),
				options);
		// The listener is set again on each bind so a recycled avatar opens the user now in that
		// position.
		iv.setOnClickListener(new UserHomepageClickListener(this, user));
		Log.v("tkz", "mUser.getAvatar()::"+ user.getAvatar() );

		return view;
	}
}
