/*
 * Shows one forum comment as a fixed list header with its replies beneath, and lets the user like
 * or unlike it, reply to it or to a reply, and report or delete it. With the "from" extra set to 1
 * it starts a LikeListTask for the comment and skips bindData; otherwise the comment arrives in
 * the intent and bindData fills the header and starts the reply list. Network tasks run on
 * RequestType.threadPoolExecutor and report to the CommentsReplyHandler made in onCreate. On
 * finish the comment returns to the caller with a short reply preview and updated count.
 */
package com.garberia.hypnotherapist.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.ReplyListAdapter;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.community.popup.ThreadActionPopup;
import com.garberia.hypnotherapist.community.task.CancelPraiseTask;
import com.garberia.hypnotherapist.community.task.LikeListTask;
import com.garberia.hypnotherapist.community.task.PraiseTask;
import com.garberia.hypnotherapist.community.task.SendReplyTask;
import com.garberia.hypnotherapist.fourm.util.CommentTextUtil;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.message.entity.LikeMessage;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.ActivityHelper;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentsReplyActivity extends JsonBaseActivity<Subreview> {

	private InputMethodManager inputMethodManager;

	int flag;

	/**
	 * When false, choosing a reply target sets the hint and target but leaves the input bar
	 * hidden.
	 */
	boolean showInputOnReply = true;

	EditText commentInput;

	LinearLayout commentLayout;
	private ResizeLayout resizeLayout;
	private LinearLayout headerLayout;
	private TextView usernameView, timeView;
	private ImageView avatarView;
	TextView praiseView;
	private TextView contentView;
	private TextView sendButton;
	private ForumThread forumThread;
	Review comment;
	List<Subreview> replies;
	Subreview subreview;
	Subreview newReply;
	ReplyListAdapter replyAdapter;
	/**
	 * Target of the next reply, set by onReplyClick or onReplyToComment and read by sendComment;
	 * it stays 0 and null until one of them runs.
	 */
	private int replyToUserId;
	private String replyToUserName;
	private int memberId;
	Button actionButton;
	/**
	 * Shared by both reply methods: a logged-out user's first tap only clears it, and later taps
	 * open LoginActivity.
	 */
	boolean firstTap = true;

	boolean isOwner = false;

	Handler handler;

	/**
	 * Passed to setResult in finish; the value 2 also stops finish from rewriting the comment's
	 * replies.
	 */
	int resultCode = 0;
	
	private int fromType = 0;
	private String role = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments_reply);
		// initHandler must run first, because initData may start a LikeListTask that is handed the
		// handler.
		ActivityStack.pushActivity(this);
		initHandler();
		initData();
	}

	@Override
	protected void initData() {
		super.initData();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		fromType  = this.getIntent().getIntExtra("from", 0);
		Log.d("tkz","from::"+fromType);
		// In this branch the user counts as owner, while comment, replies and role are left unset
		// here and bindData is not called.
		if(fromType ==1){
			isOwner = true;
			LikeMessage mMessageForLike = (LikeMessage) getIntent().getSerializableExtra("mMessageForLike");
			//根据ThreadId,ReviewId加载当条评论数据
			new LikeListTask(context, mMessageForLike.getThreadId(), mMessageForLike.getReviewId(), handler)
					.executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
			initTitleBar();
			initViews();
		}else{
			// Falls back to -1 when the extra is missing; it is passed to the ReplyListAdapter.
			memberId = getIntent().getIntExtra("forumPost_memberId", -1);
			flag = getIntent().getIntExtra("flag", 0);
			System.out.println("flag" + flag);
			role = getIntent().getStringExtra("role");
			forumThread = (ForumThread) getIntent().getSerializableExtra("dto");
			comment = (Review) getIntent().getSerializableExtra("comment");
			
			// A null reply list becomes an empty one so later code always has a list.
			replies = comment.getSubreviews();
			if (replies == null) {
				replies = new ArrayList<Subreview>();
			}
			// Ownership switches the title action to delete.
			if (comment.getMemberId() == AppPreferences.getMemberId(context)) {
				isOwner = true;
			}
			
			initTitleBar();
			initViews();
			bindData();
		}
		
	}

	@Override
	public void finish() {

		Intent data = new Intent();
		Bundle bundle = new Bundle();

		// Keeps at most the first two replies as the caller's preview but the full size as the
		// count, e.g. five replies return a two-item preview and a count of 5; with resultCode 2
		// or no adapter the comment goes back unchanged.
		if (listAdapter != null && resultCode != 2) {
			List<Subreview> subreviews = listAdapter.getList();
			if(subreviews.size() > 2) {
				List<Subreview> previews = new ArrayList<Subreview>();
				previews.add(subreviews.get(0));
				previews.add(subreviews.get(1));
				comment.setSubreviews(previews);
			} else {
				comment.setSubreviews(subreviews);
			}
			comment.setReviewCount(subreviews.size());
		}

		bundle.putSerializable("comment", comment);
		data.putExtras(bundle);

		CommentsReplyActivity.this.setResult(resultCode, data);

		super.finish();
	}

	@Override
	protected void initHandler() {
		handler = new CommentsReplyHandler(this);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		
		TitleBarUtil.setTitle(activity, R.string.your_comments2);

		TitleBarUtil.setLeftImageButton(activity, R.drawable.back_comm).setOnClickListener(
				new CommentsReplyBackListener(CommentsReplyActivity.this));

		// Owners get delete and others report, an admin role forces delete, and the button starts
		// hidden.
		if (isOwner) {
			actionButton = TitleBarUtil.setRightTextButton(activity, R.string.to_delete);
		} else {
			actionButton = TitleBarUtil.setRightTextButton(activity, R.string.to_report);
		}
		if(role != null && role.equals("admin")){
			actionButton.setText(R.string.to_delete);
		}
		actionButton.setOnClickListener(this);
		actionButton.setVisibility(View.GONE);

		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
	}

	@Override
	protected void initViews() {
		listView = (BaseListView) findViewById(R.id.list_reply_view);
		super.initViews();

		commentInput = (EditText) findViewById(R.id.forum_thread_detail_et_comment);
		commentLayout = (LinearLayout) findViewById(R.id.forum_thread_detail_ll_comment_layout);
		sendButton = (TextView) findViewById(R.id.forum_thread_detail_btn_sendComment);
		resizeLayout = (ResizeLayout) findViewById(R.id.comment_reply_rl_parent);

		initHeaderView();
	}

	protected void initHeaderView() {
		View v = this.getLayoutInflater().inflate(R.layout.subreview_header, null);
		headerLayout = (LinearLayout) v.findViewById(R.id.subcomment_linearlayout_head_id);

		avatarView = (ImageView) v.findViewById(R.id.comment_list_item_iv_avatar);
		usernameView = (TextView) v.findViewById(R.id.comment_list_item_tv_username);
		praiseView = (TextView) v.findViewById(R.id.praise);
		praiseView.setOnClickListener(this);
		timeView = (TextView) v.findViewById(R.id.comment_list_item_tv_time);
		contentView = (TextView) v.findViewById(R.id.comment_list_item_tv_content);		
		
		// Added as non-selectable, so taps on it skip the list item listener; header clicks go to
		// the refresh listener set in bindData.
		listView.addHeaderView(v, null, false);
	}

	protected void initList() {
		CommentsReplyListLoader listViewLoader = new CommentsReplyListLoader(this);
		// replyAdapter and the inherited listAdapter are the same object.
		listAdapter = replyAdapter = new ReplyListAdapter(this, memberId, true);
		listView.setup(listViewLoader, listAdapter);
		
		listView.setItemListener(new CommentsReplyItemClickListener(this));
		
		listView.setToastIfEmpty(false);
		// Pull-to-load is off and an empty list shows no toast; startLoading begins the first load
		// through CommentsReplyListLoader.
		listView.setPullLoadEnable(false);
		listView.startLoading();
	}

	protected void bindData() {
		praiseView.setSelected(comment.isLike());
		resizeLayout.setOnResizeListener(new CommentsReplyResizeListener(this));
		usernameView.setText(comment.getUserName());
		// Other users' generated names go through TimeUtil.formatUserName; the viewer's own name
		// and ordinary names are shown as stored.
		if (DataCheckUtil.isGeneratedName(comment.getUserName()) && comment.getMemberId() != AppPreferences.getMemberId(context)) {
			usernameView.setText(TimeUtil.formatUserName(comment.getUserName()));
		} else {
			usernameView.setText(comment.getUserName());
		}
		praiseView.setText(comment.getLikeCount() + "");
		timeView.setText(comment.getCreatedDate());
		contentView.setText(comment.getContent());
		// The avatar is loaded only for a non-null, non-empty URL.
		if (comment.getUserAvatar() != null && !"".equals(comment.getUserAvatar())) {
			imageLoader.displayImage(comment.getUserAvatar(),
					new ImageViewAware(avatarView, false), imageOptions);
		}
		initList();
		sendButton.setOnClickListener(new CommentsReplySendClickListener(this));
		headerLayout.setOnClickListener(new CommentsReplyRefreshClickListener(this));
		// CommentsReplyStateRunnable runs once, one second after binding.
		new Handler().postDelayed(new CommentsReplyStateRunnable(this), 1000);
	}

	private void showInputIfAllowed() {
		if (showInputOnReply) {
			showInput();
		}
	}

	/**
	 * A positive channel id counts as logged in; replying to one's own comment does nothing,
	 * otherwise the comment's author becomes the target and the input is cleared.
	 */
	public void onReplyClick() {
		if (config.getChannelId() > 0) {//已登录
			if (comment.getMemberId() != config.getChannelId()) {
				showInputIfAllowed();
				commentInput.setHint("回复@" + comment.getUserName() +
						":");
				commentInput.setText("");
				replyToUserId = comment.getMemberId();
				replyToUserName = comment.getUserName();
			}
		} else {//未登录
			if (!firstTap) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				firstTap = false;
			}
		}
	}

	/**
	 * Same flow as onReplyClick, but the author of the tapped reply becomes the target.
	 */
	public void onReplyToComment(Subreview subreview) {
		if (config.getChannelId() > 0) {
			if (subreview.getMemberId() != config.getChannelId()) {
				showInputIfAllowed();
				commentInput.setHint("回复@" + subreview.getName() + ":");
				commentInput.setText("");
				replyToUserId = subreview.getMemberId();
				replyToUserName = subreview.getName();
			}
		} else {
			if (!firstTap) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				firstTap = false;
			}
		}
	}

	final void sendComment() {
		// The return value of escapeText is discarded, so the text sent is the raw input.
		CommentTextUtil.escapeText(commentInput.getText().toString());
		String str = commentInput.getText().toString();
		// Text under five characters only shows a toast, e.g. "good" is rejected and "great" is
		// sent.
		if (str.length() < 5) {
			ToastUtil.showResource(context, R.string.comment_reply_no5);
		} else {
			// The reply carries the current user as author and the last chosen target; the input
			// clears as soon as the task starts, before any result.
			newReply = new Subreview();
			newReply.setMemberId(config.getChannelId());
			newReply.setName(AppPreferences.getUserName(context));
			newReply.setTargetMemberId(replyToUserId);
			newReply.setContent(str);
			newReply.setDate(DateUtil.getCurrentTime());
			newReply.setTargetName(replyToUserName);

			new SendReplyTask(context, comment, newReply, handler)
					.executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);

			commentInput.setText("");
		}
	}

	private void showInput() {
		commentLayout.setVisibility(View.VISIBLE);
		commentInput.requestFocus();
		inputMethodManager.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
	}

	final void hideInput() {
		commentLayout.setVisibility(View.GONE);
		commentInput.clearFocus();
		inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
	}

	/**
	 * Walks the view tree depth first and attaches a CommentsReplyTouchListener to every view
	 * except EditText instances, groups included.
	 */
	public void setupUI(View view) {
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new CommentsReplyTouchListener(this));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0;
					i < ((ViewGroup) view).getChildCount();
					i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setupUI(innerView);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.praise:
				// The bounce starts before the request; comment.isLike() decides whether the like
				// is cancelled or added.
				if (checkLogin()) {
					ScaleAnimation scaleAnimation = createBounceAnimation(praiseView);
					praiseView.startAnimation(scaleAnimation);
					if (comment.isLike()) {
						Log.v("tkz", "取消赞：：：");
						new CancelPraiseTask(context, comment.getThreadId(), comment.getId(), handler)
								.executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
					} else {
						Log.v("tkz", "点赞：：：");
						new PraiseTask(context, comment.getThreadId(), comment.getId(), handler)
								.executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
					}
				}
				break;
			case R.id.title_btn_right2:
				if (checkLogin()) {
					// Only the admin role opens the ThreadActionPopup; any other role, or none,
					// gets the report dialog.
					if (role != null) {
						if (role.equals("admin")) {
							Log.e("tkz", "mBBSThread.getRole()是管理员::");
							ThreadActionPopup.createForReview(context, forumThread,
								comment, handler, 1)
							.showAtLocation(((Activity) context).getWindow().getDecorView(),
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
						} else {
							showReportDialog();
						}
					} else {
						showReportDialog();
					}
				}

				break;
			default:
				break;
		}
	}

	/**
	 * The message reads delete for the owner and report for others; the buttons go to the confirm
	 * and cancel listeners.
	 */
	private void showReportDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		if (isOwner) {
			builder.setMessage(R.string.delete_comments);
		} else {
			builder.setMessage(R.string.preport_comments);
		}

		builder.setNegativeButton(R.string.user_register_dialog_btn_cancel, new CommentsReplyCancelListener(this));
		builder.setPositiveButton(R.string.user_register_dialog_btn_sure, new CommentsReplyConfirmListener(this));
		builder.create().show();

	}

}
