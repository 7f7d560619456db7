/*
 * Renders forum posts as list rows showing title, content, author nickname, relative post time, a
 * level badge, a recommend badge, like and comment counts, and a grid of picture previews. Posts
 * come from a caller-owned list that update replaces and updateItem edits in place, each followed
 * by notifyDataSetChanged so the list redraws. For posts with pictures, getView builds a new
 * PhotoGridViewAdapter from the preview and full image URLs, sharing the photoDownloadUtil passed
 * to the constructor, and sets its cell height once the grid has been laid out. Row views are
 * recycled, so each widget whose content varies is set again on every call.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.entity.ForumPost;
import com.garberia.hypnotherapist.fourm.entity.Pic;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.data.StringUtill;
import com.garberia.hypnotherapist.util.omeview.MyGirdView;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SleepWellSecretAdapter extends BaseAdapter {
	private Context context;
	private List<ForumPost> sleepWellSecretForumPosts;
	private LayoutInflater inflater;
	private PhotoGridViewAdapter photoGridViewAdapter;
	/**
	 * Scratch arrays rebuilt for every row with pictures; they end up holding the last bound row's
	 * URLs, and each grid adapter receives the arrays current when it is built.
	 */
	private String[] imageUrls;
	private String[] thumbImageUrls;
	private Drawable likeDrawable;
	private Drawable unlikeDrawable;

	/* 控制GridView */
	private int mImageThumbSize;
	/**
	 * Thumbnail size and spacing in pixels, read from dimension resources; their sum is the width
	 * one grid column needs.
	 */
	private int mImageThumbSpacing;

	private DiskLruCachePhotoDownloadUtil photoDownloadUtil;

	@SuppressLint("NewApi")
	public SleepWellSecretAdapter(Context context,
			List<ForumPost> sleepWellSecretForumPosts,
			DiskLruCachePhotoDownloadUtil photoDownloadUtil) {
		super();
		this.context = context;
		this.sleepWellSecretForumPosts = sleepWellSecretForumPosts;
		inflater = LayoutInflater.from(this.context);
		// 控制GridView
		mImageThumbSize = context.getResources().getDimensionPixelSize(
				R.dimen.image_thumbnail_size);
		mImageThumbSpacing = context.getResources().getDimensionPixelSize(
				R.dimen.image_thumbnail_spacing);
		this.photoDownloadUtil = photoDownloadUtil;

		// Both like icons get explicit bounds from their minimum size, because
		// setCompoundDrawables draws a drawable only within the bounds already set on it.
		likeDrawable = context.getResources().getDrawable(
				R.drawable.forum_like_press);
		likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(),
				likeDrawable.getMinimumHeight());
		unlikeDrawable = context.getResources().getDrawable(
				R.drawable.forum_like_normal);
		unlikeDrawable.setBounds(0, 0, unlikeDrawable.getMinimumWidth(),
				unlikeDrawable.getMinimumHeight());
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
	 * the next redraw.
	 */
	public void update(List<ForumPost> sleepWellSecretForumPosts) {
		this.sleepWellSecretForumPosts = new ArrayList<ForumPost>();
		this.sleepWellSecretForumPosts = sleepWellSecretForumPosts;
		notifyDataSetChanged();
	}

	/**
	 * Replaces one post in place, for example after a like; position must be inside the list, and
	 * the list must support set.
	 */
	public void updateItem(ForumPost forumPost, int position) {
		sleepWellSecretForumPosts.set(position, forumPost);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sleepWellSecretForumPosts.size();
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
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.forum_sleep_well_secret_item, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_recommend_type = (ImageView) convertView
					.findViewById(R.id.forum_sleep_well_item_iv_recommend_type);
			viewHolder.tv_nickname = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_nickname);
			viewHolder.tv_created_time = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_time);
			viewHolder.iv_level = (ImageView) convertView
					.findViewById(R.id.forum_sleep_well_secret_iv_level);
			viewHolder.tv_content = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_content);
			viewHolder.tv_likes = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_like);
			viewHolder.tv_title = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_title);
			viewHolder.tv_comment = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_comments);
			viewHolder.ll_main = (LinearLayout) convertView
					.findViewById(R.id.forum_sleep_well_secret_ll_main);
			viewHolder.gv_photo = (MyGirdView) convertView
					.findViewById(R.id.forum_sleep_well_secret_gv_photo);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ForumPost sleepWellSecretForumPost = sleepWellSecretForumPosts
				.get(position);
		// Types 2 and 3 show the recommend badge, while 0, 1 and any other value hide it, which
		// also clears a badge left by a recycled row.
		switch (sleepWellSecretForumPost.getRecommend_type()) {
		case 0:
		case 1:
			viewHolder.iv_recommend_type.setVisibility(View.GONE);
			break;
		case 2:
		case 3:
			viewHolder.iv_recommend_type.setVisibility(View.VISIBLE);
			viewHolder.iv_recommend_type
					.setImageResource(R.drawable.forum_thread_recommend);
			break;
		default:
			viewHolder.iv_recommend_type.setVisibility(View.GONE);
			break;
		}

		// Usernames that look like phone numbers are shown masked through StringUtill, except on
		// the viewer's own posts, found by comparing member ids.
		if (DataCheckUtil.isUsernamePhoneNumber(sleepWellSecretForumPost
				.getUser_name())
				&& sleepWellSecretForumPost.getMember_id() != SharedPreferencesUtil
						.getMemberId(context)) {
			viewHolder.tv_nickname.setText(StringUtill
					.getEncryptedPhoneNumber(sleepWellSecretForumPost
							.getUser_name()));
		} else {
			viewHolder.tv_nickname.setText(sleepWellSecretForumPost
					.getUser_name());
		}
		viewHolder.tv_created_time.setText(MyDateUtil
				.getTimeInterval(sleepWellSecretForumPost.getCreated_date()));
		// 级别判断
		int resId = 0;
		// Official status outranks master, which outranks the numeric level; level 5 looks up
		// drawable level_lv5, and a name with no matching drawable gives 0.
		if (sleepWellSecretForumPost.isUser_isOfficial()) {
			resId = context.getResources().getIdentifier("level_official",
					"drawable", context.getPackageName());
		} else if (sleepWellSecretForumPost.isUser_isMaster()) {
			resId = context.getResources().getIdentifier("level_master",
					"drawable", context.getPackageName());
		} else {
			int level = sleepWellSecretForumPost.getUser_level();
			resId = context.getResources().getIdentifier("level_lv" + level,
					"drawable", context.getPackageName());
		}
		viewHolder.iv_level.setImageResource(resId);
		viewHolder.tv_title.setText(sleepWellSecretForumPost.getTitle());
		viewHolder.tv_content.setText(sleepWellSecretForumPost.getContent());
		int likes = sleepWellSecretForumPost.getLike_count();
		int comments = sleepWellSecretForumPost.getReview_count();
		// Counts are turned into text before setText, since an int argument would be taken as a
		// string resource id.
		viewHolder.tv_likes.setText(likes + "");
		if (sleepWellSecretForumPost.isLike()) {
			viewHolder.tv_likes.setCompoundDrawables(likeDrawable, null, null,
					null);
		} else {
			viewHolder.tv_likes.setCompoundDrawables(unlikeDrawable, null,
					null, null);
		}
		viewHolder.tv_comment.setText(comments + "");
		// 预览图展示
		if (sleepWellSecretForumPost.getPics() != null
				&& sleepWellSecretForumPost.getPics().size() > 0) {
			viewHolder.gv_photo.setVisibility(View.VISIBLE);
			// Preview and full-size URLs are copied in matching order, so index i in both arrays
			// refers to the same picture.
			imageUrls = new String[sleepWellSecretForumPost.getPics().size()];
			thumbImageUrls = new String[sleepWellSecretForumPost.getPics()
					.size()];
			for (int i = 0; i < sleepWellSecretForumPost.getPics().size(); i++) {
				imageUrls[i] = ((Pic) sleepWellSecretForumPost.getPics().get(i))
						.getUrl();
				thumbImageUrls[i] = ((Pic) sleepWellSecretForumPost.getPics().get(i))
						.getIcon_preview();
			}
			final MyGirdView gv_item_photo = viewHolder.gv_photo;
			// A fresh grid adapter is built on every bind, and the field keeps only the most
			// recent one.
			photoGridViewAdapter = new PhotoGridViewAdapter(context,
					thumbImageUrls, imageUrls, photoDownloadUtil, true);
			// each row's listener must size its own grid adapter
			final PhotoGridViewAdapter rowPhotoAdapter = photoGridViewAdapter;
			gv_item_photo.setAdapter(photoGridViewAdapter);
			gv_item_photo.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// Once we know the width of the view. Do some math
							// to ensure that the spacing is correct.
							int columnCount = (int) Math
									.floor(gv_item_photo.getWidth()
											/ (mImageThumbSize + mImageThumbSpacing));

							// Before layout the width is 0, so columnCount is 0 and the listener
							// stays registered for the next pass. With a 720-pixel grid, 100-pixel
							// thumbnails and 10-pixel spacing, 720 / 110 gives 6 columns, and the
							// cell height is then set once.
							if (columnCount > 0) {
								rowPhotoAdapter
										.setItemHeight(mImageThumbSize);

								// Remove the listener we set so we don't keep
								// getting called back.
								gv_item_photo.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
							}
						}

					});

		} else {
			// Hiding the grid matters on recycled rows that last showed a post with pictures.
			viewHolder.gv_photo.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_nickname;
		ImageView iv_recommend_type;
		TextView tv_created_time;
		TextView tv_likes;
		TextView tv_comment;
		TextView tv_content;
		TextView tv_title;
		ImageView iv_level;
		LinearLayout ll_main;
		MyGirdView gv_photo;
	}
}
