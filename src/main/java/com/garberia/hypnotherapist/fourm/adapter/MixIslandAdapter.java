/*
 * Binds ForumPost objects to forum_mix_island_item rows and caches each row's child views in a
 * view holder held in the row tag. setItems and updateItem change the list, then call
 * notifyDataSetChanged so that rows are rebound. Each row shows the recommend badge, the nickname,
 * the level badge, the title and content, and the like and comment counts. It also shows the first
 * mixed audio's title, name and cover image, which is loaded through the
 * DiskLruCachePhotoDownloadUtil passed in by the caller.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;

import java.util.ArrayList;
import java.util.List;

public class MixIslandAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ForumPost> items;
	private Drawable likePressedDrawable;// 点赞之后 drawable
	private Drawable likeNormalDrawable;// 点赞之前 drawable
	/**
	 * Shared with the caller; every bound row that has audio asks it to load the cover.
	 */
	private DiskLruCachePhotoDownloadUtil photoDownloader;
	private Bitmap.Config bitmapConfig;

	/**
	 * Bounds are set once here because setCompoundDrawables draws nothing for a drawable without
	 * bounds.
	 */
	public MixIslandAdapter(Context context, List<ForumPost> items,
			DiskLruCachePhotoDownloadUtil photoDownloader) {
		super();
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
		this.photoDownloader = photoDownloader;
		likePressedDrawable = context.getResources().getDrawable(
				R.drawable.forum_like_press);
		likePressedDrawable.setBounds(0, 0, likePressedDrawable
				.getMinimumWidth(), likePressedDrawable.getMinimumHeight());
		likeNormalDrawable = context.getResources().getDrawable(
				R.drawable.forum_like_normal);
		likeNormalDrawable.setBounds(0, 0, likeNormalDrawable
				.getMinimumWidth(), likeNormalDrawable.getMinimumHeight());
	}

	/**
	 * Keeps the caller's list reference without copying it, then rebinds all rows.
	 */
	public void setItems(List<ForumPost> items) {
		this.items = new ArrayList<ForumPost>();
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**
	 * position must be in 0..getCount()-1, or List.set throws IndexOutOfBoundsException.
	 */
	public void updateItem(ForumPost forumPost, int position) {
		items.set(position, forumPost);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		MixIslandViewHolder viewHolder;

		// The post is read before the row is prepared, so an out-of-range position throws here.
		ForumPost forumPost = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.forum_mix_island_item, null);
			viewHolder = new MixIslandViewHolder();
			viewHolder.recommendIcon = (ImageView) convertView
					.findViewById(R.id.forum_mix_island_item_iv_recommend_type);
			viewHolder.nicknameText = (TextView) convertView
					.findViewById(R.id.forum_mix_island_tv_nickname);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.forum_mix_island_tv_time);
			viewHolder.levelIcon = (ImageView) convertView
					.findViewById(R.id.forum_mix_island_iv_level);
			viewHolder.songTitleText = (TextView) convertView
					.findViewById(R.id.forum_mix_island_tv_song_title);
			viewHolder.songTypeText = (TextView) convertView
					.findViewById(R.id.forum_mix_island_tv_song_type);
			viewHolder.coverIcon = (ImageView) convertView
					.findViewById(R.id.forum_mix_island_iv_cover);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.forum_mix_island_tv_title);
			viewHolder.contentText = (TextView) convertView
					.findViewById(R.id.forum_mix_island_tv_content);
			viewHolder.likeText = (TextView) convertView
					.findViewById(R.id.forum_mix_island_tv_like);
			viewHolder.commentsText = (TextView) convertView
					.findViewById(R.id.forum_mix_island_tv_comments);
			viewHolder.mainLayout = (LinearLayout) convertView
					.findViewById(R.id.forum_mix_island_ll_main);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MixIslandViewHolder) convertView.getTag();
		}
		
		// Types 2 and 3 show the badge, and every other value hides it, so a recycled row never
		// keeps a stale badge.
		switch (forumPost.getRecommendType()) {
		case 0:
		case 1:
			viewHolder.recommendIcon.setVisibility(View.GONE);
			break;
		case 2:
		case 3:
			viewHolder.recommendIcon.setVisibility(View.VISIBLE);
			viewHolder.recommendIcon
					.setImageResource(R.drawable.forum_thread_recommend);
			break;
		default:
			viewHolder.recommendIcon.setVisibility(View.GONE);
			break;
		}
		// Phone-number names are masked for everyone except the member whose id is stored in
		// AppPreferences.
		if (DataCheckUtil.isPhoneNumber(forumPost.getUserName())
				&& forumPost.getMemberId() != AppPreferences
						.getMemberId(context)) {
			viewHolder.nicknameText.setText(TimeUtil.maskName(forumPost
					.getUserName()));
		} else {
			viewHolder.nicknameText.setText(forumPost.getUserName());
		}
		viewHolder.timeText.setText(DateUtil.formatTime(forumPost
				.getCreatedDate()));
		// 显示
		int resourceId;
		// Official comes first, then master, then the numeric level; level 5 looks up a drawable
		// named level_lv5. getIdentifier gives 0 if there is no such drawable.
		if (forumPost.isUserIsOfficial()) {
			// 用户等级是否是官方
			resourceId = context.getResources().getIdentifier("level_official",
					"drawable", context.getPackageName());
		} else {
			if(forumPost.isUserIsMaster()) {
				// 判断用户等级是否是老司机
				resourceId = context.getResources().getIdentifier(
						"level_master", "drawable", context.getPackageName());
			} else {
				int levelId = forumPost.getUserLevel();
				resourceId = context.getResources().getIdentifier(
						"level_lv" + levelId, "drawable",
						context.getPackageName());
			}
		}
		viewHolder.levelIcon.setImageResource(resourceId);
		viewHolder.titleText.setText(forumPost.getTitle());
		viewHolder.contentText.setText(forumPost.getContent());
		// Only the first mix audio is shown. The cover is reset to the unload placeholder first,
		// so a recycled row does not keep the previous post's cover while the new one loads.
		if (forumPost.getMixAudios() != null
				&& forumPost.getMixAudios().size() > 0) {
			viewHolder.coverIcon.setImageResource(R.drawable.unload);
			viewHolder.songTitleText.setText(forumPost.getMixAudios().get(0)
					.getTitle());
			viewHolder.songTypeText.setText(forumPost.getMixAudios().get(0)
					.getBbtName());
			// The cover's icon url is stored as the view tag, and the same view and url are then
			// handed to the downloader, so the view carries the url it was last bound to.
			viewHolder.coverIcon.setTag(forumPost.getMixAudios().get(0).getIcon());
			photoDownloader.displayPhoto(viewHolder.coverIcon, forumPost
					.getMixAudios().get(0).getIcon(), false, true);
		} else {
			// With a null or empty audio list, the placeholder and empty texts overwrite whatever
			// a recycled row showed.
			viewHolder.coverIcon.setImageResource(R.drawable.unload);
			viewHolder.songTitleText.setText("");
			viewHolder.songTypeText.setText("");
		}
		// 点赞数
		int likeNumber = forumPost.getLikeCount();
		int commentsNumber = forumPost.getReviewCount();
		// The int is turned into text first, because setText with an int is read as a string
		// resource id.
		viewHolder.likeText.setText(likeNumber + "");
		if(forumPost.isLike()) {
			viewHolder.likeText.setCompoundDrawables(likePressedDrawable, null, null, null);
		} else {
			viewHolder.likeText.setCompoundDrawables(likeNormalDrawable, null, null, null);
		}
		viewHolder.commentsText.setText(commentsNumber + "");
		return convertView;
	}

	class MixIslandViewHolder {
		ImageView recommendIcon;
		TextView nicknameText;
		TextView timeText;
		ImageView levelIcon;
		TextView songTitleText;
		TextView songTypeText;
		ImageView coverIcon;
		TextView titleText;
		TextView contentText;
		TextView likeText;
		TextView commentsText;
		TextView extraText;
		LinearLayout mainLayout;
	}
}
