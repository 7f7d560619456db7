/*
 * Binds forum posts to list rows, reusing inflated rows through SleepWellViewHolder. Each bind
 * fills the nickname (masked for other users when required), time, level badge, title, content,
 * like and comment counts. When a post has pictures, the bind builds a fresh PhotoGridAdapter for
 * the row's grid and registers a GridLayoutListener, which reads thumbnailSize and
 * thumbnailSpacing back from this adapter. setPosts swaps the whole list and updatePost replaces
 * one entry, and both refresh the list.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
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
import com.garberia.hypnotherapist.fourm.model.Pic;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.omeview.MyGirdView;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠圣经adapter
 */
@SuppressLint("NewApi") public class IrrigationPostAdapter extends BaseAdapter {
	private Context context;  // 上下文
	private LayoutInflater inflater; // Activity的布局管理器


	/**
	 * Both arrays are rebuilt for every bound post that has pictures and are handed to that row's
	 * grid adapter, so they hold only the last such post's values.
	 */
	private String[] thumbUrls; // 图片地址
	private String[] photoNames; // 图片名字

	// 图片适配器
	PhotoGridAdapter photoAdapter;
	/**
	 * These are package-private so GridLayoutListener can read them. Both are pixel sizes taken
	 * from dimension resources in the constructor.
	 */
	int thumbnailSize ; // 缩略图大小
	int thumbnailSpacing ; // 缩略图间隔

	private DiskLruCachePhotoDownloadUtil photoDownloader; // 图片下载器
	private List<ForumPost> posts; // 睡眠圣经列表
	private Drawable likePressedDrawable; // 已喜爱图标
	private Drawable likeNormalDrawable; // 未喜爱图标

	
	/**
	 * 睡眠圣经适配器构造函数
	 * @param context 上下文
	 * @param posts  睡眠圣经列表
	 * @param photoDownloader 图片下载器
	 */
	@SuppressLint("NewApi")
	public IrrigationPostAdapter(Context context, List<ForumPost> posts,
			DiskLruCachePhotoDownloadUtil photoDownloader) {
		this.context = context;
		this.posts = posts;
		// 加载布局
		inflater = LayoutInflater.from(this.context);
		thumbnailSize = context.getResources().getDimensionPixelSize(
				R.dimen.image_thumbnail_size);
		thumbnailSpacing = context.getResources().getDimensionPixelSize(
				R.dimen.image_thumbnail_spacing);
		this.photoDownloader = photoDownloader;

		likePressedDrawable = context.getResources().getDrawable(
				R.drawable.forum_like_press);  // 已喜爱图标
		
		// setCompoundDrawables uses the drawable's current bounds, so the bounds are fixed here
		// once to the minimum size; without them the like icon would not be drawn.
		likePressedDrawable.setBounds(0, 0, likePressedDrawable.getMinimumWidth(),
				likePressedDrawable.getMinimumHeight());  
		likeNormalDrawable = context.getResources().getDrawable(
				R.drawable.forum_like_normal); // 未喜爱图标
		likeNormalDrawable.setBounds(0, 0,
				likeNormalDrawable.getMinimumWidth(),
				likeNormalDrawable.getMinimumHeight());
	}

	/**
	 * 设置睡眠圣经列表
	 * @param posts
	 */
	public void setPosts(List<ForumPost> posts) {
		this.posts = new ArrayList<ForumPost>();
		// The adapter keeps the caller's list object itself, so later changes to that list appear
		// after the next notifyDataSetChanged.
		this.posts = posts;
		notifyDataSetChanged();
	}

	/**
	 * 更新当前睡眠圣经列表
	 * @param post
	 * @param position
	 */
	public void updatePost(ForumPost post, int position) {
		// position must be within 0..size-1, otherwise List.set throws IndexOutOfBoundsException.
		this.posts.set(position, post);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return posts.size();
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
		SleepWellViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.forum_sleep_well_secret_item, null);

			holder = new SleepWellViewHolder();
			holder.recommendView = (ImageView) convertView
					.findViewById(R.id.forum_sleep_well_item_iv_recommend_type); // 推荐or置顶标记
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_nickname); // 昵称
			holder.timeView = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_time); // 发表时间
			holder.levelView = (ImageView) convertView
					.findViewById(R.id.forum_sleep_well_secret_iv_level); // 等级
			holder.contentView = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_content); // 内容

			holder.likeView = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_like); // 喜爱

			holder.titleView = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_title); // 标题

			holder.commentView = (TextView) convertView
					.findViewById(R.id.forum_sleep_well_secret_tv_comments); // 评论数

			holder.mainLayout = (LinearLayout) convertView
					.findViewById(R.id.forum_sleep_well_secret_ll_main); // 背景
			holder.photoGrid = (MyGirdView) convertView
					.findViewById(R.id.forum_sleep_well_secret_gv_photo); // 图片grid
			convertView.setTag(holder);
		} else {
			holder = (SleepWellViewHolder) convertView.getTag();
		}


		
		// The holder may come from a recycled row, so every view below is set on each call,
		// including hiding views the previous post showed.
		ForumPost post = posts.get(position);
		Resources res = context.getResources();

		// 推荐or置顶图标
		switch (post.getRecommendType()) {
		// Types 0 and 1, and any value not listed, hide the badge; types 2 and 3 both show the
		// same recommend icon.
		case 0:
		case 1:
			holder.recommendView.setVisibility(View.GONE);
			break;
		case 2:
		case 3:
			holder.recommendView.setVisibility(View.VISIBLE);
			holder.recommendView
					.setImageResource(R.drawable.forum_thread_recommend);
			break;
		default:
			holder.recommendView.setVisibility(View.GONE);
			break;
		}

		// 是否需要处理用户昵称（非本人时）
		if (DataCheckUtil.isMaskRequired(post.getNickname())
				&& post.getUserId() != AppPreferences
						.getUserId(context)) {
			// Masking happens only when the nickname needs it and the post's user id differs from
			// the current user id stored in preferences.
			holder.nicknameView.setText(TimeUtil
					.maskName(post.getNickname()));
		} else {
			holder.nicknameView.setText(post.getNickname());
		}
		// 时间转换
		holder.timeView.setText(DateUtil.formatTime(post.getPostTime()));

		// 等级图标设置
		int levelResourceId = 0;
		// Official status takes precedence over master, and master over the numeric level. For
		// example, level 3 looks up a drawable named "level_lv3". getIdentifier returns 0 when no
		// drawable has that name.
		if (post.isOfficial()) {
			levelResourceId = res.getIdentifier("level_official", "drawable",
					context.getPackageName());
		} else {
			if (post.isMaster()) {
				levelResourceId = res.getIdentifier("level_master", "drawable",
						context.getPackageName());
			} else {
				int level = post.getLevel();
				levelResourceId = res.getIdentifier("level_lv" + level,
						"drawable", context.getPackageName());
			}
		}

		holder.levelView.setImageResource(levelResourceId);
		holder.titleView.setText(post.getTitle());

		// 内容设置
		holder.contentView.setText(post.getContent());
		int likeNum = post.getLikeCount();
		int commentNum = post.getCommentCount();
		holder.likeView.setText(new StringBuilder().append(likeNum).toString());
		// The drawables were bounded in the constructor, which setCompoundDrawables needs in order
		// to draw them.
		if (post.isLiked()) {
			holder.likeView.setCompoundDrawables(likePressedDrawable, null,
					null, null);

		} else {
			holder.likeView.setCompoundDrawables(likeNormalDrawable, null,
					null, null);
		}

		holder.commentView.setText(new StringBuilder().append(commentNum)
				.toString());
		// photo设置
		if (post.getPics() != null && post.getPics().size() > 0) {
			// The two arrays are sized to the picture count, and index i in both refers to the
			// same Pic.
			holder.photoGrid.setVisibility(View.VISIBLE);
			photoNames = new String[post.getPics().size()];
			thumbUrls = new String[post.getPics().size()];

			for (int i = 0; i < post.getPics().size(); i++) {

				photoNames[i] = ((Pic) post.getPics().get(i)).getName();
				thumbUrls[i] = ((Pic) post.getPics().get(i)).getThumbUrl();
			}
			final MyGirdView grid = holder.photoGrid;
			// A new grid adapter is made on every bind; GridLayoutListener reads it back from its
			// own grid.
			photoAdapter = new PhotoGridAdapter(context, thumbUrls, photoNames,
					photoDownloader, true);
			grid.setAdapter(photoAdapter);
			// A new listener is added on every bind. Each one removes itself after the first
			// layout that yields at least one column.
			grid.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, grid));
			
		} else {
			// Hiding the grid keeps a recycled row from showing the previous post's photos.
			holder.photoGrid.setVisibility(View.GONE);
		}

		return convertView;
	}

	
	/**
	 * 睡眠圣经Holder类<br>
	 * 存放：<br>
	 * 1.对用户昵称<br>
	 * 2.发表时间<br>
	 * 3.内容<br>
	 * 4.标题<br>
	 * 5.喜爱数<br>
	 * 6.评论数<br>
	 * 7.推荐or置顶标记<br>
	 * 8.用户等级图标<br>
	 * 9.睡眠圣经背景图片<br>
	 * 10.灌输睡眠圣经图片<br>
	 */
	class SleepWellViewHolder {
		TextView nicknameView;
		TextView timeView;
		TextView titleView;
		TextView contentView;
		TextView likeView;
		TextView commentView;
		ImageView recommendView;
		ImageView levelView;
		LinearLayout mainLayout;
		MyGirdView photoGrid;
	}

}
