/*
 * Binds ForumThread posts to post_item rows and gives rows whose post role is admin buttons to
 * delete, mark as essence or recommend the post. getView fills the title with its badge, the
 * counts, optional mix-audio and sleep cards and a thumbnail grid. It sets both visible and gone
 * states, so recycled rows keep no stale state. Delete opens a ThreadActionPopup; essence and
 * recommend open a MyDialog whose OK button is ConfirmActionClickListener. Results come back
 * through updateHandler, a PostUpdateHandler that replaces or removes the matching item.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.popup.ThreadActionPopup;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.omeview.MyGirdView;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;
import com.garberia.hypnotherapist.util.photo.ScreenUtil;

/**
 * 帖子数据适配器类
 */
public class PostListAdapter extends BaseListAdapter<ForumThread> {
	private boolean showNickname = false; // 是否显示版块名称
	/**
	 * getView compares ForumThread.getRole() only with ROLE_ADMIN; a null role or any other role
	 * hides all three admin buttons.
	 */
	public static final String ROLE_BLACK = "black";
	public static final String ROLE_TOURISTS = "tourists";
	public static final String ROLE_AVERAGE_USER = "average_user";
	public static final String ROLE_ADMIN = "admin";  //版主
	/**
	 * Handed to the popup and to the confirm task. Only the isDetail constructor assigns it, so
	 * with the first constructor it stays null.
	 */
	Handler updateHandler;
	
	/**
	 * When true, getView hides the firstblank spacer for position 0 only.
	 */
	private boolean hideFirstDivider = false;
	private int thumbnailSize;
	private int thumbnailSpacing;
	/**
	 * Pixel width of each of three grid columns: screen width minus 40dp, divided by 3. On a
	 * 1080px screen where 40dp is 120px, this gives (1080 - 120) / 3 = 320.
	 */
	private int photoColumnWidth=0;
	
	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param imageLoader
	 *            ImageLoader单例对象
	 * @param imageLoadOptions
	 *            ImageLoadOptions单例对象
	 * @param showNickname
	 *            是否显示版块名称
	 */
	public PostListAdapter(Context context, ImageLoader imageLoader,
			DisplayImageOptions imageLoadOptions, boolean showNickname) {
		super(context, imageLoader, imageLoadOptions);
		thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		thumbnailSpacing = context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
		this.showNickname = showNickname;
		// Casts the context to Activity to read the screen width, so this adapter needs an
		// Activity context; a plain Context throws ClassCastException.
		photoColumnWidth=(ScreenUtil.getScreenWidth((Activity) context) - ScreenUtil.dpToPx(context, 40.0F)) / 3;
	}
	
	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param isDetail
	 *            是否隐藏第一项的分隔
	 * @param imageLoader
	 *            ImageLoader单例对象
	 * @param imageLoadOptions
	 *            ImageLoadOptions单例对象
	 */
	public PostListAdapter(Context context,boolean isDetail, ImageLoader imageLoader,
			DisplayImageOptions imageLoadOptions) {
		super(context, imageLoader, imageLoadOptions);
		thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		thumbnailSpacing = context.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
		this.hideFirstDivider=isDetail;
		// Built on the main looper, so handleMessage changes the list on the UI thread.
		updateHandler=new PostUpdateHandler(this, this.context.getMainLooper());
		photoColumnWidth=(ScreenUtil.getScreenWidth((Activity) context) - ScreenUtil.dpToPx(context, 40.0F)) / 3;
	}
	
	public void setHideFirstDivider(boolean hideFirstDivider){
		this.hideFirstDivider=hideFirstDivider;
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
		ForumThread post = items.get(position);

		// 首次载入显示
		if (convertView == null) {
			// Inflated only when there is no recycled view; every view used below is looked up
			// again because a reused row may have shown another post.
			convertView = inflater.inflate(R.layout.post_item, parent, false);
		}

		// 初始化组件
		RelativeLayout thread_sleep = (RelativeLayout) ViewFinder.find(
				convertView, R.id.thread_sleep);
		TextView sleep_tv_title = (TextView) ViewFinder.find(convertView,
				R.id.sleep_tv_title);
		TextView sleep_tv_content = (TextView) ViewFinder.find(convertView,
				R.id.sleep_tv_content);
		TextView sleep_tv_score = (TextView) ViewFinder.find(convertView,
				R.id.sleep_tv_score);
		RelativeLayout re = (RelativeLayout) ViewFinder.find(convertView,
				R.id.mix_re);
		TextView mix_song_title = (TextView) ViewFinder.find(convertView,
				R.id.mix_song_title);
		TextView mix_song_type = (TextView) ViewFinder.find(convertView,
				R.id.mix_song_type);
		ImageView mix_island = (ImageView) ViewFinder.find(convertView,
				R.id.mix_island);
		TextView title = (TextView) ViewFinder.find(convertView, R.id.title);
		TextView commect = (TextView) ViewFinder.find(convertView, R.id.commect);
		TextView name = (TextView) ViewFinder.find(convertView, R.id.name);
		TextView message = (TextView) ViewFinder.find(convertView, R.id.message);
		TextView read = (TextView) ViewFinder.find(convertView, R.id.read);

		View firstblank = ViewFinder.find(convertView, R.id.firstblank);
		TextView tv_delete = (TextView) ViewFinder.find(convertView,
				R.id.delete);
		TextView tv_essence = (TextView) ViewFinder.find(convertView,
				R.id.essence);
		TextView tv_recommend = (TextView) ViewFinder.find(convertView,
				R.id.recommend);

		if (post.getRole() != null) {
			if (post.getRole().equals(ROLE_ADMIN)) {
				// A new listener is set on each bind so the buttons act on the post now in the
				// row, not on the post a recycled row showed earlier.
				tv_delete.setOnClickListener(new PostActionClickListener(context, post));
				tv_essence.setOnClickListener(new PostActionClickListener(context, post));
				tv_recommend.setOnClickListener(new PostActionClickListener(context, post));
				tv_delete.setVisibility(View.VISIBLE);
				tv_essence.setVisibility(View.VISIBLE);
				tv_recommend.setVisibility(View.VISIBLE);
				if (post.isExtractive()) {// 是精华帖
					tv_essence.setText(R.string.delete_essence);
				} else {
					tv_essence.setText(R.string.add_essence);
				}
				// A recommend type of 2 or 3 counts as recommended. The title badge and the click
				// handler use the same test.
				if (post.getRecommendType() == 2
						| post.getRecommendType() == 3) {// 是推荐帖
					tv_recommend.setText(R.string.delete_recommend);
				} else {
					tv_recommend.setText(R.string.add_recommend);
				}
			} else {
				tv_delete.setVisibility(View.GONE);
				tv_essence.setVisibility(View.GONE);
				tv_recommend.setVisibility(View.GONE);
			}
		} else {
			tv_delete.setVisibility(View.GONE);
			tv_essence.setVisibility(View.GONE);
			tv_recommend.setVisibility(View.GONE);
		}

		
		if( hideFirstDivider && position == 0){
			firstblank.setVisibility(View.GONE);
		}else{
			firstblank.setVisibility(View.VISIBLE);
		}
		
		final MyGirdView gv = (MyGirdView) ViewFinder.find(convertView, R.id.post_photos);
		// Disabling the grid, with the clickable and pressed calls further down, stops the
		// thumbnail grid from reacting to touches itself.
		gv.setEnabled(false);
		
		// 帖子内容
		commect.setText(post.getContent());
		// 左上角标签处理
		if (showNickname) {
			name.setText(post.getForumName());
		} else {
			name.setText(post.getUserName());
		}
		// 回复数量
		message.setText(post.getReviewCount() + "");
		// 阅读数量
		read.setText(post.getViewCount() + "");

		// Only the first mix audio is shown, even when the list has more than one.
		if (post.getMixAudios() != null) {
			if (post.getMixAudios().size() > 0) {
				re.setVisibility(View.VISIBLE);
				mix_song_title.setText(post.getMixAudios().get(0).getTitle());
				mix_song_type
						.setText(post.getMixAudios().get(0).getBbtName());
				imageLoader.displayImage(
						(post.getMixAudios().get(0).getIcon()),
						new ImageViewAware(mix_island,
								false), options);
			} else {
				re.setVisibility(View.GONE);
			}
		} else {
			re.setVisibility(View.GONE);
		}
		if (post.getSleeps() != null) {
			if (post.getSleeps().size() > 0) {
				thread_sleep.setVisibility(View.VISIBLE);
				sleep_tv_title
						.setText(post.getSleeps().get(0).getTitle());
				sleep_tv_content.setText(post.getSleeps().get(0)
						.getContent());
				// The percent sign is drawn at half size: a score of 85 gives "85%", with the span
				// over index 2 to 3.
				int score = post.getSleeps().get(0).getScore();
				SpannableString spannableString = new SpannableString(score
						+ "%");
				RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
				spannableString.setSpan(sizeSpan,
						spannableString.length() - 1,
						spannableString.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				SpannableString spannableString2 = new SpannableString(score
						+ "%");
				RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.5f);
				spannableString2.setSpan(sizeSpan1,
						spannableString2.length() - 1,
						spannableString2.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Scores below 60 get the wake-up color; 60 and above get the deep-sleep color.
				if (score < 60) {
					sleep_tv_score
							.setBackgroundResource(R.color.wake_up_sleep_state);
				} else {
					sleep_tv_score
							.setBackgroundResource(R.color.deep_sleep_state);
				}
				sleep_tv_score.setText(spannableString2);
			} else {
				thread_sleep.setVisibility(View.GONE);
			}
		} else {
			thread_sleep.setVisibility(View.GONE);
		}
				
		// There are four badge cases: essence and recommended get recom_essence, essence only gets
		// essence_mini, recommended only gets recommend_mini, and neither clears the badge.
		// setCompoundDrawables draws with the bounds that getTextSizeMediumDrawable sets.
		if (post.isExtractive()) {
			if (post.getRecommendType() == 2
					| post.getRecommendType() == 3) {
				title.setCompoundDrawables(
						getTextSizeMediumDrawable(context,
								R.drawable.recom_essence), null, null, null);
			} else {
				title.setCompoundDrawables(
						getTextSizeMediumDrawable(context, R.drawable.essence_mini),
						null, null, null);
			}
		} else {
			if (post.getRecommendType() == 2
					| post.getRecommendType() == 3) {
				title.setCompoundDrawables(
						getTextSizeMediumDrawable(context, R.drawable.recommend_mini),
						null, null, null);
			} else {
				title.setCompoundDrawables(null, null, null, null);
			}
		}
		// 帖子标题
		title.setText(post.getTitle());

		if (post.getPics() != null) {
			if (post.getPics().size() > 0) {
				gv.setVisibility(View.VISIBLE);
				gv.setColumnWidth(photoColumnWidth);
				// A new PhotoThumbAdapter is created on each bind, so the grid never shows the
				// pictures of a recycled post.
				PhotoThumbAdapter photoAdapter = new PhotoThumbAdapter(context,
						imageLoader, options);
				photoAdapter.setData(post.getPics());
				
				gv.setAdapter(photoAdapter);
				gv.setClickable(false);
				gv.setPressed(false);
				gv.setEnabled(false);
				
			} else {
				gv.setVisibility(View.GONE);
			}
		} else {
			gv.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * 根据设置文本尺寸：中号，求字体中号 对应的宽度 。主要是获取某图片资源的根据宽度
	 */
	public static Drawable getTextSizeMediumDrawable(Context context,int drawableId) {
		int width_drawable_text_v;
		int hight_drawable_text_v = (int) context.getResources().getDimension(
				R.dimen.textSizeMedium);
		Drawable drawable = context.getResources().getDrawable(drawableId);
		// 按照比例，压缩到文本的字体大小 图片宽度 = 指定高度 / 实际高度 * 实际宽度
		width_drawable_text_v = (int) ((float) hight_drawable_text_v
				/ drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth());
		// 防止异常 情况
		if (width_drawable_text_v == 0) {
			width_drawable_text_v = drawable.getIntrinsicWidth();
		}
		drawable.setBounds(0, 0, width_drawable_text_v,
				hight_drawable_text_v);
		return drawable;
	}
	/**
	 * 根据设置文本尺寸：中号，求字体中号 对应的宽度 。主要是获取某图片资源的根据宽度
	 */
	public static Drawable getTextSizeMediumLou2Drawable(Context context,int drawableId) {
		int width_drawable_text_v;
		int hight_drawable_text_v = (int) context.getResources().getDimension(
				R.dimen.textSizeMedium_lou2);
		Drawable drawable = context.getResources().getDrawable(drawableId);
		// 按照比例，压缩到文本的字体大小 图片宽度 = 指定高度 / 实际高度 * 实际宽度
		width_drawable_text_v = (int) ((float) hight_drawable_text_v
				/ drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth());
		// 防止异常 情况
		if (width_drawable_text_v == 0) {
			width_drawable_text_v = drawable.getIntrinsicWidth();
		}
		drawable.setBounds(0, 0, width_drawable_text_v,
				hight_drawable_text_v);
		return drawable;
	}
	
	/**
	 * A separate instance is attached to each admin button; it picks the action by the clicked
	 * view's id, and any other id does nothing.
	 */
	class PostActionClickListener implements View.OnClickListener{
		private Context context;
		private ForumThread post;
		PostActionClickListener(Context context, ForumThread post){
			this.context=context;
			this.post=post;
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.delete: // 删除帖子
				// The popup is anchored at the bottom center of the activity's decor view, which
				// again requires the adapter's context to be an Activity.
				ThreadActionPopup popup=ThreadActionPopup.createForThreadMark(PostListAdapter.this.context, post, updateHandler, 1);
				popup.showAtLocation(((Activity)PostListAdapter.this.context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			case R.id.essence: // 精华帖
				if (post.isExtractive()) {
					// Adding and removing essence both send "J"; only the prompt text differs, and
					// the choice depends on the post's current state.
					showConfirmDialog(context,post,"J","确定取消精华？");
				} else {
					showConfirmDialog(context,post,"J","确定添加精华？");
				}
				break;
			case R.id.recommend: // 推荐帖
				// Removing a recommendation sends "M" and adding one sends "T", using the same
				// 2-or-3 test as getView.
				if (post.getRecommendType() == 2|post.getRecommendType() == 3) {
					showConfirmDialog(context,post,"M","确定取消推荐？");
				} else {
					showConfirmDialog(context,post,"T","确定推荐？");
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * The dialog is built on the adapter's own context, while the context argument goes to the
	 * task. OK runs ConfirmActionClickListener with the operation code; Cancel only closes the
	 * dialog.
	 */
	private void showConfirmDialog(Context context,ForumThread post,String operation,String message){
		MyDialog.Builder builder=new MyDialog.Builder(this.context);
		builder.setMessage(message);
		builder.setPositiveButton(this.context.getString(R.string.btn_ok),new ConfirmActionClickListener(this, context, post, operation));
		builder.setNegativeButton(this.context.getString(R.string.btn_cancel),new CancelDialogClickListener(this));
		builder.create().show();
	}
	
}
