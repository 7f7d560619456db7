/*
 * Binds a list of ForumPost objects to forum_hua_shan_item rows and keeps each row's child views
 * in a view holder stored in the row tag. setItems and updateItem change the list, then call
 * notifyDataSetChanged so that the widget calls getView again. getView fills each row from one
 * post: the recommend badge, nickname, level badge, text, the first sleep record's score and
 * links, and the like and comment counts. The score cover and the sleep area open that record's
 * url through OpenUrlListener and OpenUrlListenerAlt, which both read this adapter's context.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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

import java.util.ArrayList;
import java.util.List;

public class HuaShanAdapter extends BaseAdapter {
	/**
	 * Package-visible so the two url listeners can start the web activity with it. They cast it to
	 * Activity, so it must be one when a row is clicked.
	 */
	Context context;
	private LayoutInflater inflater;
	private List<ForumPost> items;
	/**
	 * Rebuilt for each bound row that has a sleep record, so it only holds the text of the last
	 * such row.
	 */
	private SpannableString percentText = null;
	private Drawable likePressedDrawable;// 点赞之后 drawable
	private Drawable likeNormalDrawable;// 点赞之前 drawable

	/**
	 * The like drawables are loaded once here and given bounds at their minimum size, because
	 * setCompoundDrawables draws nothing for a drawable whose bounds were never set.
	 */
	public HuaShanAdapter(Context context, List<ForumPost> items) {
		super();
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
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
	 * Stores the caller's list reference without copying it and rebinds every row.
	 */
	public void setItems(List<ForumPost> items) {
		this.items = new ArrayList<ForumPost>();
		this.items = items;
		this.notifyDataSetChanged();
	}

	/**
	 * position must lie in 0..getCount()-1, or List.set throws IndexOutOfBoundsException. The list
	 * must also support set.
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
		HuaShanViewHolder viewHolder;
		// A new row is inflated and looked up once; a recycled row gets its holder back from the
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.forum_hua_shan_item, null);
			viewHolder = new HuaShanViewHolder();
			viewHolder.recommendIcon = (ImageView) convertView
					.findViewById(R.id.forum_hua_shan_item_iv_recommend_type);
			viewHolder.nicknameText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_nickname);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_time);
			viewHolder.levelIcon = (ImageView) convertView
					.findViewById(R.id.forum_hua_shan_iv_level);
			viewHolder.songTitleText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_song_title);
			viewHolder.songTypeText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_song_type);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_title);
			viewHolder.contentText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_content);
			viewHolder.likeText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_like);
			viewHolder.coverText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_cover);
			viewHolder.sleepLayout = (LinearLayout) convertView
					.findViewById(R.id.forum_hua_shan_ll_sleep);
			viewHolder.commentsText = (TextView) convertView
					.findViewById(R.id.forum_hua_shan_tv_comments);
			viewHolder.mainLayout = (LinearLayout) convertView
					.findViewById(R.id.forum_hua_shan_ll_main);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HuaShanViewHolder) convertView.getTag();
		}
		ForumPost forumPost = items.get(position);

		// Types 2 and 3 show the badge, while 0, 1 and any other value hide it. Hiding is explicit
		// so that a recycled row drops a badge left from an earlier post.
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
		// A user name that is a phone number is masked by TimeUtil.maskName unless the post's
		// member id equals the one in AppPreferences, in which case the full name is shown.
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
		// 显示类型
		int resourceId;
		// Official outranks master, which outranks the numeric level. For example, level 3 looks
		// up a drawable named level_lv3. getIdentifier returns 0 when no drawable of that name
		// exists.
		if (forumPost.isUserIsOfficial()) {
			// 用户等级是否是官方
			resourceId = context.getResources().getIdentifier("level_official",
					"drawable", context.getPackageName());
		} else {
			if (forumPost.isUserIsMaster()) {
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
		viewHolder.contentText.setText(forumPost.getContent());
		// 评分
		if (forumPost.getSleeps() != null && forumPost.getSleeps().size() > 0) {
			int percent = forumPost.getSleeps().get(0).getScore();
			final String url = forumPost.getSleeps().get(0).getUrl();
			viewHolder.songTitleText.setText(forumPost.getSleeps().get(0)
					.getTitle());
			viewHolder.songTypeText.setText(forumPost.getSleeps().get(0)
					.getContent());
			// A score of 85 becomes 85%, and the span on the last character draws the percent sign
			// at half size.
			percentText = new SpannableString(percent + "%");
			percentText
					.setSpan(new RelativeSizeSpan(0.5f),
							percentText.length() - 1, percentText.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 59 gets the wake-up colour and 60 gets the deep-sleep colour.
			if (percent < 60) {
				// 如果小于60显示清醒状态
				viewHolder.coverText
						.setBackgroundResource(R.color.wake_up_sleep_state);
			} else {
				viewHolder.coverText
						.setBackgroundResource(R.color.deep_sleep_state);
			}
			viewHolder.coverText.setText(percentText);
			// New listeners are set on every bind, so a click opens this row's url rather than
			// that of a post the view showed before.
			viewHolder.coverText.setOnClickListener(new OpenUrlListener(this, url));
			viewHolder.sleepLayout.setOnClickListener(new OpenUrlListenerAlt(this, url));
		} else {
			viewHolder.songTitleText.setText("");
			viewHolder.songTypeText.setText("");
			viewHolder.coverText.setText("");
			viewHolder.coverText.setBackgroundResource(0);
			viewHolder.coverText.setOnClickListener(null);
			viewHolder.sleepLayout.setOnClickListener(null);
		}
		// 点赞数
		int likeNumber = forumPost.getLikeCount();
		int commentsNumber = forumPost.getReviewCount();
		// Concatenating with an empty string makes the int into text; a bare int passed to setText
		// is read as a string resource id.
		viewHolder.likeText.setText(likeNumber + "");
		if (forumPost.isLike()) {
			viewHolder.likeText.setCompoundDrawables(likePressedDrawable, null,
					null, null);
		} else {
			viewHolder.likeText.setCompoundDrawables(likeNormalDrawable, null,
					null, null);
		}
		viewHolder.titleText.setText(forumPost.getTitle());
		// 评论数
		viewHolder.commentsText.setText(commentsNumber + "");
		return convertView;
	}

	class HuaShanViewHolder {
		ImageView recommendIcon;
		TextView nicknameText;
		TextView timeText;
		ImageView levelIcon;
		TextView songTitleText;
		TextView songTypeText;
		TextView titleText;
		TextView contentText;
		TextView likeText;
		TextView commentsText;
		ImageView extraIcon;
		TextView extraText;
		TextView coverText;
		LinearLayout sleepLayout;
		LinearLayout mainLayout;
	}
}
