/*
 * Shows one forum comment (its floor) above the list of its sub-comments, and lets the signed-in
 * user reply to the comment or to any sub-comment. onCreate runs the init steps in a fixed order:
 * initData reads the Comment from the intent before initTitleBar and loadData use it, and initView
 * binds the views before loadData fills them. replyToComment or replyToSubComment records the
 * reply target in replyToUserId. sendSubComment later passes that target to BbsServiceJsonUtil
 * together with the CommentsReplyHandler. On finish the comment object is returned to the caller
 * with result code 2.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.CommentReplyAdapter;
import com.garberia.hypnotherapist.fourm.model.Comment;
import com.garberia.hypnotherapist.fourm.model.SubComment;
import com.garberia.hypnotherapist.fourm.util.CommentTextUtil;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.List;

public class CommentsReplyActivity extends BaseActivity {

	private InputMethodManager inputMethodManager;
	private BbsServiceJsonUtil forumApi;
	private DiskLruCachePhotoDownloadUtil photoDownloader;
	private Handler handler;
	Context context;

	private ListView mlistViewReply;
	private Comment comment;
	SubComment subComment;
	SubComment newSubComment;

	private ImageView levelView;

	private TextView userNameView;

	private TextView floorView;

	private TextView timeView;

	private TextView contentView;

	private ImageView avatarView;
	private CommentReplyAdapter adapter;
	/**
	 * Comes from the forumPost_memberId extra and is -1 when that extra is absent. It is passed to
	 * the adapter next to the comment author's id.
	 */
	private int mforumMemberId;
	/**
	 * Comes from the flag extra and defaults to 0. Only the value 2 makes initData read a
	 * SubComment from the subcomment extra.
	 */
	int commentFlag;
	private Config config;
	private ResizeLayout mResizeLayout;
	EditText mEditTextComment;
	LinearLayout mLinearLayoutCommentLayout;
	/**
	 * When false, the reply methods still set the hint and target but leave the input bar as it
	 * is.
	 */
	boolean autoShowInput = true;
	/**
	 * Shared by both reply methods. A signed-out user's first tap only clears this flag, and each
	 * later tap opens the login screen.
	 */
	boolean firstClick = true;
	private TextView mTextViewSendComment;

	/**
	 * Target member of the next sub-comment. It is 0 until a reply method runs, and sendSubComment
	 * sends it as is.
	 */
	private int replyToUserId;

	/**
	 * Sub-comments as returned by comment.getSubComments(); the adapter is built on this list.
	 */
	List<SubComment> list_motion;
	private LinearLayout mLinearLayoutHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments_reply);
		ActivityHelper.init(this);
		initHandler();
		initData();
		initTitleBar();
		initView();
		loadData();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen closes the photo disk cache and cancels pending downloads. onDestroy
		// cancels the tasks again.
		photoDownloader.closeDiskCache();
		photoDownloader.cancelAllTasks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		photoDownloader.cancelAllTasks();
	}

	@Override
	public void finish() {

		// Every call to finish puts the current comment under the key comment with result code 2,
		// so the caller can read it in onActivityResult.
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("comment", comment);
		data.putExtras(bundle);
		this.setResult(2, data);
		super.finish();
	}

	@Override
	protected void initHandler() { // 初始化Handler
		handler = new CommentsReplyHandler(this);
	}

	@Override
	protected void initData() { // 初始化变量数据
		context = this;
		config = (Config) getApplicationContext();
		forumApi = new BbsServiceJsonUtil();
		photoDownloader = new DiskLruCachePhotoDownloadUtil(context);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The comment extra must be present, because initData, initTitleBar and loadData
		// dereference it without a null check.
		comment = (Comment) this.getIntent().getSerializableExtra("comment");
		mforumMemberId = getIntent()
				.getIntExtra("forumPost_memberId", -1);
		commentFlag = getIntent().getIntExtra("flag", 0);
		System.out.println("flag" + commentFlag);
		if (commentFlag == 2) {
			subComment = (SubComment) this.getIntent().getSerializableExtra(
					"subcomment");
			System.out.println("subComment" + subComment);
		}
		list_motion = comment.getSubComments();
	}

	@Override
	protected void initTitleBar() { // 初始化标题栏
		// The title is the floor number followed by 楼; for example, floor 3 gives 3楼.
		TitleBarUtil.setTitle(this, comment.getFloor() + "楼");
		TitleBarUtil.getLeftButton(this, R.drawable.title_back)
				.setOnClickListener(new CommentsCloseListener(this));
		findViewById(R.id.forum_title_bar)
				.setBackgroundColor(getResources().getColor(
						R.color.bg_title_blue));
	}

	@Override
	protected void initView() {
		mlistViewReply = (ListView) findViewById(R.id.list_reply_view);
		levelView = (ImageView) findViewById(R.id.comment_list_item_iv_level);
		userNameView = (TextView) findViewById(R.id.comment_list_item_tv_username);
		floorView = (TextView) findViewById(R.id.comment_list_item_tv_floor);
		timeView = (TextView) findViewById(R.id.comment_list_item_tv_time);
		contentView = (TextView) findViewById(R.id.comment_list_item_tv_content);
		avatarView = (ImageView) findViewById(R.id.comment_list_item_iv_avatar);
		mEditTextComment = (EditText) findViewById(R.id.forum_thread_detail_et_comment);

		mLinearLayoutCommentLayout = (LinearLayout) findViewById(R.id.forum_thread_detail_ll_comment_layout);
		mTextViewSendComment = (TextView) findViewById(R.id.forum_thread_detail_btn_sendComment);
		mLinearLayoutHead = (LinearLayout) findViewById(R.id.subcomment_linearlayout_head_id);
		mResizeLayout = (ResizeLayout) findViewById(R.id.comment_reply_rl_parent);
	}

	@Override
	protected void loadData() {// 加载数据
		mResizeLayout
				.setOnResizeListener(new ResizeListener(CommentsReplyActivity.this));
		// Official outranks master, which outranks the numeric level. For example, a plain user at
		// level 4 resolves the drawable named level_lv4. getIdentifier returns 0 when no drawable
		// has that name.
		int image = 0;
		if (comment.isUserIsOfficial()) {
			image = context.getResources().getIdentifier("level_official",
					"drawable", context.getPackageName());
		} else if (comment.isUserIsMaster()) {
			image = context.getResources().getIdentifier("level_master",
					"drawable", context.getPackageName());
		} else {
			int level = comment.getUserLevel();
			image = this.getResources().getIdentifier("level_lv" + level,
					"drawable", this.getPackageName());
		}

		levelView.setImageResource(image);

		userNameView.setText(comment.getUserName());
		// Valid names of other members go through TimeUtil.formatUserName. The viewer's own name,
		// and names that fail isValidName, are shown unchanged.
		if (DataCheckUtil.isValidName(comment.getUserName())
				&& comment.getMemberId() != AppPreferences
						.getMemberId(context)) {
			userNameView.setText(TimeUtil.formatUserName(comment.getUserName()));
		} else {
			userNameView.setText(comment.getUserName());
		}

		floorView.setText(Integer.toString(comment.getFloor()) + "F");
		timeView.setText(DateUtil.formatDate(comment.getCreatedDate()));
		contentView.setText(comment.getContent());
		// The avatar is fetched only for a non-null, non-empty URL.
		if (comment.getUserAvatar() != null && !"".equals(comment.getUserAvatar())) {
			photoDownloader.displayPhoto(avatarView, comment.getUserAvatar(),
					false, false);
		}
		adapter = new CommentReplyAdapter(this, list_motion, mforumMemberId,
				comment.getMemberId());
		mlistViewReply.setAdapter(adapter);
		mlistViewReply.setOnItemClickListener(new ReplyItemClickListener(this));
		mTextViewSendComment.setOnClickListener(new ReplyButtonListener(this)); // 添加回复评论监听事件
		mLinearLayoutHead.setOnClickListener(new SubCommentButtonListener(this));// 添加回复楼层的监听事件
		// new Handler() created on the main thread binds to the main looper, so ShowInputTask runs
		// there about one second after loading.
		new Handler().postDelayed(new ShowInputTask(CommentsReplyActivity.this), 1000);
	}

	/**
	 * Only the input bar's visibility depends on autoShowInput; callers set the hint and target
	 * either way.
	 */
	private void autoShowCommentInput() {
		if (autoShowInput) {
			showCommentInput();
		}
	}

	/**
	 * Signed in means config.getUserId() > 0. Replying to one's own comment does nothing.
	 * Otherwise the input opens, the hint becomes 回复@name:, the draft is cleared and the comment
	 * author becomes the target.
	 */
	public void replyToComment() {
		if (config.getUserId() > 0) {
			if (comment.getMemberId() == config.getUserId()) {
				return;
			}
			autoShowCommentInput();
			mEditTextComment.setHint("回复@" + comment.getUserName() + ":");
			mEditTextComment.setText("");
			replyToUserId = comment.getMemberId();
		} else {
			// On the signed-out path, the first call of either reply method only clears
			// firstClick, so the login screen opens from the second tap onward.
			if (firstClick) {
				firstClick = false;
			} else {
				startActivity(new Intent(this, LoginActivity.class));
				overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);
			}
		}
	}

	/**
	 * Same flow as replyToComment, but the hint and target come from the tapped sub-comment, which
	 * overwrites any earlier target.
	 */
	public void replyToSubComment(SubComment subComment) {
		if (config.getUserId() > 0) {
			if (subComment.getMemberId() == config.getUserId()) {
				return;
			}
			autoShowCommentInput();
			mEditTextComment.setHint("回复@" + subComment.getName() + ":");
			mEditTextComment.setText("");
			replyToUserId = subComment.getMemberId();

		} else {
			if (firstClick) {
				firstClick = false;
			} else {
				startActivity(new Intent(this, LoginActivity.class));
				overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);
			}
		}
	}

	/**
	 * Escapes the draft and rejects it if it is too short. Otherwise it posts the text for this
	 * comment's thread and id to replyToUserId, with handler passed along for the outcome.
	 */
	final void sendSubComment() {
		String text = CommentTextUtil.escapeText(this.mEditTextComment.getText()
				.toString());

		// Length is measured after escaping. For example, a 4-character result shows the
		// comment_reply_no5 toast and nothing is sent or cleared.
		if (text.length() < 5) {
			ToastUtil.showResource(context, R.string.comment_reply_no5);
			return;
		}
		// The reply built here is kept in the newSubComment field; this method does not add it to
		// the sub-comment list.
		newSubComment = new SubComment();

		newSubComment.setMemberId(config.getUserId());

		newSubComment.setName(AppPreferences.getUserName(context));

		newSubComment.setTargetMemberId(replyToUserId);
		newSubComment.setContent(text);
		newSubComment.setDate(DateUtil.getCurrentDate());
		forumApi.addSubReview(context, handler, comment.getThreadId(), comment.getId(), replyToUserId, text);

		// The draft is cleared as soon as the request is issued, before any response arrives.
		this.mEditTextComment.setText("");
	}

	/**
	 * The bar is made visible before requestFocus because a GONE view cannot take focus.
	 * SHOW_IMPLICIT asks for the keyboard without forcing it.
	 */
	private void showCommentInput() {
		mLinearLayoutCommentLayout.setVisibility(View.VISIBLE);
		mEditTextComment.requestFocus();
		inputMethodManager.showSoftInput(mEditTextComment, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Reverse of showCommentInput. The EditText's window token identifies the window whose
	 * keyboard is hidden.
	 */
	final void hideCommentInput() {
		mLinearLayoutCommentLayout.setVisibility(View.GONE);
		mEditTextComment.clearFocus();
		inputMethodManager.hideSoftInputFromWindow(mEditTextComment.getWindowToken(), 0);
	}

	/**
	 * Walks the view tree depth-first from the given view and gives each non-EditText view an
	 * ActivityTouchListener. This replaces any touch listener those views already had.
	 */
	public void setupUI(View view) {

		// Set up touch listener for non-text box views to hide keyboard.
		if (!(view instanceof EditText)) {

			view.setOnTouchListener(new ActivityTouchListener(this));

		}

		// If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {

			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

				View innerView = ((ViewGroup) view).getChildAt(i);

				setupUI(innerView);

			}

		}

	}

}
