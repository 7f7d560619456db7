/*
 * Shows one forum thread and its comments, and lets the user like, share, comment on, reply to,
 * buy and preview it. The thread comes either as a serialized object in the intent or by id.
 * Either way it goes through loadThread and bindThread into a list header, and GetThreadInfoTask
 * fetches it again. Results of every background task come back through the DetailsHandler made in
 * initHandler. The comment bar and like bar swap as the keyboard opens and closes, which onResize
 * detects from layout height changes. Mix preview playback first stops the app's main player and
 * is tracked by the audioPlaying, audioPaused, auditioning and autoPlay flags.
 */
package com.garberia.hypnotherapist.community;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.CommentAdapter;
import com.garberia.hypnotherapist.community.adapter.PraiseUserAdapter;
import com.garberia.hypnotherapist.community.adapter.DetailPicAdapter;
import com.garberia.hypnotherapist.community.adapter.PostListAdapter;
import com.garberia.hypnotherapist.community.task.DeleteLikeThreadTask;
import com.garberia.hypnotherapist.community.task.GetThreadInfoTask;
import com.garberia.hypnotherapist.community.task.PraiseTask;
import com.garberia.hypnotherapist.community.task.AddLikeThreadTask;
import com.garberia.hypnotherapist.community.task.AddReviewTask;
import com.garberia.hypnotherapist.community.task.SendReplyTask;
import com.garberia.hypnotherapist.community.task.ShareThreadTask;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.MixAudio;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.community.pictures.AlbumActivity;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;
import com.garberia.hypnotherapist.community.popup.ThreadActionPopup;
import com.garberia.hypnotherapist.fourm.util.AudioPlayer;
import com.garberia.hypnotherapist.message.PersonalHomepageActivity;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.UserInfo;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.myactivity.ActivityHelper;
import com.garberia.hypnotherapist.util.omeview.ListViewForScrollView;
import com.garberia.hypnotherapist.util.omeview.MyGirdView;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;
import com.garberia.hypnotherapist.util.photo.ScreenUtil;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.vip.ComWebActivity;

import java.util.ArrayList;

/**
 * Its list items are Review objects, and it listens to its root ResizeLayout so that soft keyboard
 * show and hide arrive as height changes in onResize.
 */
public class DetailsActivity extends JsonBaseActivity<Review> implements ResizeLayout.OnResizeListener {

	private TextView createTimeView, titleView, contentView,
            mixTypeView, mixTitleView, sleepScoreView, sleepTitleView, sleepContentView, reverseViewText,
            usernameView, topicView, sofaTextView;
    TextView praiseView;

    /**
     * Stays 0 when the intent has no "thread_id"; in that case the thread arrives under "dto" and
     * loadThread copies its id here.
     */
    int threadId = 0;
    private Button downloadButton;
    private boolean reverseSequence = false;
    private ImageView mixCoverView, addCommentPicView;
    private OvalHollowImageView iconView;
	MixAudio currentMix;
    AudioPlayer audioHelper;
	PraiseUserAdapter photosAdapter;
    private DetailPicAdapter pictureAdapter;
    TextView commentNumView;
    private MyGirdView photosGrid;
    private RelativeLayout sleepLayout, mixLayout, praiseLayout, addPicLayout;
    private ListViewForScrollView pictureList;
    LinearLayout likeLayout, commentLayout;
    private int unusedCounterX = 0;
    TextView likeButton;
    EditText commentEdit;
    private View sofaView;
    CommentAdapter commentAdapter;
    private ImageButton deleteCommentPicButton;
    private MediaPlayer mediaPlayer;
    private boolean landlordOnly = false;
    /**
     * Position of the comment being edited elsewhere; -1 means none, and onActivityResult only
     * updates an item when this is 0 or more.
     */
    int editPosition = -1;
    int reviewCount;
    int scrollStartY, scrollEndY;
    /**
     * Review that a send goes to while commentMode is not 0; when it is null, a send in that mode
     * starts no task.
     */
    Review replyTarget;
    Subreview replyEntity;
    ProgressBar reviewProgress;
    ForumThread thread;
    ImageButton landlordButton, moreButton, replyPictureButton;
	private InputMethodManager inputMethodManager;
	/**
	 * Set when the album picker is launched or when a result asks for it, so the next onResize
	 * reopens the comment input instead of treating the height change as the keyboard closing.
	 */
	private boolean pendingImmShow = false;
    View mixLoadingView;
	boolean audioPlaying = false;
	boolean audioPaused = false;
	boolean auditioning = false;
    /**
     * True until the first stopAudition; while true playAudition prepares the URL, and afterwards
     * it calls start to resume.
     */
    private boolean autoPlay = true;
	private boolean playerSaved = false;
	/**
	 * Starts true, so the first onResume also builds a player when a mix was already bound in
	 * onCreate; onPause sets it according to whether audio was playing.
	 */
	private boolean resumeAudio = true;
	/**
	 * Role of the thread's author; a value ending in "admin" makes the more button open the
	 * marking popup, and finish writes it back onto the thread.
	 */
	String authorRole = "";
	/**
	 * Result code handed to setResult in finish, 1 unless changed.
	 */
	int resultCode = 1;
    int unusedCounterM = 0;
    int unusedCounterN = 0;
    // 0 comments on the thread, otherwise replies to a review
    int commentMode = 0;
    private boolean fromForum = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the handler must exist before ActivityHelper.attach and before initViews,
		// because initViews reaches loadThread, which starts a task that reports to the handler.
		// The title bar comes first because loadThread hides its more and landlord buttons.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_postlist);
        loadIntentExtras();
        initHandler();
		ActivityHelper.attach(DetailsActivity.this, handler);

        initTitleBar();

        initViews();
	}
	@Override
	protected void loadIntentExtras() {
		super.loadIntentExtras();
        // With no id extra a ForumThread must be under "dto", since its role is read right away.
        Bundle bundle = getIntent().getExtras();
        this.threadId = bundle.getInt("thread_id", 0);
        fromForum = bundle.getBoolean("isfourm", false);
        if(threadId == 0){
        	this.thread = (ForumThread) bundle.getSerializable("dto");
        	authorRole = thread.getRole();
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	@Override
	protected void initHandler() {
		super.initHandler();
		// DetailsHandler receives the results of all the tasks started here and calls back into
		// this activity's package-private members.
		handler = new DetailsHandler(this);
	}

    /**
     * The sofa image and its text always change together; they show only when the comment list is
     * empty.
     */
    void setSofaVisible(boolean b) {
        if (b) {
            sofaView.setVisibility(View.VISIBLE);
            sofaTextView.setVisibility(View.VISIBLE);
        } else {
            sofaView.setVisibility(View.GONE);
            sofaTextView.setVisibility(View.GONE);
        }
    }

    @Override
	protected void initTitleBar() {
		super.initTitleBar();
        TitleBarUtil.setTitle(activity, R.string.topic_of_conversation);
        TitleBarUtil.setLeftButton(activity, R.drawable.back_comm).setOnClickListener(this);
        findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
        // The more and landlord buttons send their clicks to onClick as well; loadThread hides
        // both while no thread is known.
        moreButton = TitleBarUtil.setRightButton(activity, R.drawable.btn_more_normal_detials);
        moreButton.setOnClickListener(this);
        landlordButton = TitleBarUtil.setRightButton4(activity, R.drawable.btn_landlord_normal);
        landlordButton.setOnClickListener(this);
	}
	@Override
	protected void initViews() {
		// listView is assigned before the base initViews runs, and initHeader later adds the
		// header to this same list.
		listView = (BaseListView) findViewById(R.id.listview);
        super.initViews();
        ((ResizeLayout) findViewById(R.id.forum_thread_parent)).setOnResizeListener(this);
        likeButton = (TextView) findViewById(R.id.thread_like);
        likeButton.setOnClickListener(this);
        commentEdit = (EditText) findViewById(R.id.thread_detail_comment);
        findViewById(R.id.thread_comment).setOnClickListener(this);
        findViewById(R.id.thread_share).setOnClickListener(this);

        findViewById(R.id.thread_line).setVisibility(View.VISIBLE);
        likeLayout = (LinearLayout) findViewById(R.id.thread_like_layout);
        likeLayout.setVisibility(View.VISIBLE);
        commentLayout = (LinearLayout) findViewById(R.id.thread_comment_layout);
        replyPictureButton = (ImageButton) findViewById(R.id.reply_picture);
        replyPictureButton.setOnClickListener(this);
        findViewById(R.id.thread_btn_sendComment).setOnClickListener(this);

        addPicLayout = (RelativeLayout) findViewById(R.id.add_pic_re);
        addCommentPicView = (ImageView) findViewById(R.id.add_comment_pic);
        deleteCommentPicButton = (ImageButton) findViewById(R.id.delete_comment_pic);
        deleteCommentPicButton.setOnClickListener(this);

        initHeader();
	}

    /**
     * flag is whether the mix is owned. When owned, the button is selected and not clickable, with
     * a bought or accessed label chosen by price > 0. When not owned, it stays clickable, with one
     * of two fixed labels picked by the same price test. currentMix must already be set.
     */
    private void updateBuyButton(boolean flag) {
        downloadButton.setSelected(flag);
        if (flag) {
            downloadButton.setClickable(false);
            if (currentMix.getPrice() > 0) {
                downloadButton.setText(R.string.nounce_has_buy);
            } else {
                downloadButton.setText(R.string.nounce_has_access);
            }
        } else {
            downloadButton.setClickable(true);
            if (currentMix.getPrice() > 0) {
                downloadButton.setText("\u8d2d\u4e70");
            } else {
                downloadButton.setText("\u83b7\u53d6");
            }
        }
    }

    /**
     * Finds every header view, then binds data through loadThread, and only then adds the header
     * to the list. Passing false as the last argument of addHeaderView makes the header not
     * selectable, so taps on it don't reach the list's item listener.
     */
    private void initHeader() {
        View localView = getLayoutInflater().inflate(R.layout.details_header, null);

        praiseLayout = (RelativeLayout) localView.findViewById(R.id.praise_re);
        sleepLayout = (RelativeLayout) localView.findViewById(R.id.thread_sleep);
        sleepTitleView=(TextView) localView.findViewById(R.id.sleep_tv_title);
        sleepContentView=(TextView) localView.findViewById(R.id.sleep_tv_content);
        sleepScoreView = (TextView) localView.findViewById(R.id.sleep_tv_score);
        sleepScoreView.setOnClickListener(this);
        mixCoverView = (ImageView) localView.findViewById(R.id.thread_detail_mix_cover);
        mixTitleView = (TextView) localView.findViewById(R.id.thread_detail_mix_title);
        mixTypeView = (TextView) localView.findViewById(R.id.thread_detail_mix_type);
        mixCoverView = (ImageView) localView.findViewById(R.id.thread_detail_mix_cover);
        mixCoverView.setOnClickListener(this);
        mixLayout = (RelativeLayout) localView.findViewById(R.id.thread_detail_mix_rl);
        downloadButton = (Button) localView.findViewById(R.id.thread_detail_mix_download);
        pictureList=(ListViewForScrollView)localView.findViewById(R.id.details_picture);
        mixLoadingView = localView.findViewById(R.id.thread_detail_mix_loading);
        // The mix play/loading indicator is visible from the start; later the cover click rotates
        // it, and pausing swaps its background.
        mixLoadingView.setVisibility(View.VISIBLE);
        reviewProgress = (ProgressBar)localView.findViewById(R.id.review_loding);

        praiseView = (TextView) localView.findViewById(R.id.praise);
        iconView = (OvalHollowImageView) localView.findViewById(R.id.icon);
        usernameView = (TextView) localView.findViewById(R.id.username);
        topicView = (TextView) localView.findViewById(R.id.topic);
        topicView.setOnClickListener(this);
        titleView = (TextView) localView.findViewById(R.id.title);
        createTimeView = (TextView) localView.findViewById(R.id.createtime);
        contentView = (TextView) localView.findViewById(R.id.content);
        commentNumView = (TextView) localView.findViewById(R.id.comment_num);
        photosGrid = (MyGirdView) localView.findViewById(R.id.user_photos);
        sofaTextView=(TextView)localView.findViewById(R.id.sofa_tv);
        sofaView = localView.findViewById(R.id.sofa);
        reverseViewText=(TextView)localView.findViewById(R.id.reverse_view);
        reverseViewText.setOnClickListener(this);
        // Must stay after all the findViewById calls, since bindThread writes into these views.
        loadThread();
        localView.findViewById(R.id.personal_page).setOnClickListener(this);

        listView.addHeaderView(localView, null, false);

	}


    /**
     * With a known thread, its id and like state are used and the error layout is hidden. Without
     * one, the error layout, the loading bar and the hidden title buttons show that data is
     * pending. bindThread ignores a null thread. The info task always runs, so a thread passed in
     * the intent is refreshed too. Clicking the error layout repeats this method.
     */
    private void loadThread() {
        if (fromForum) {
            topicView.setVisibility(View.GONE);
        } else {
            topicView.setVisibility(View.VISIBLE);
        }
        if (thread != null) {
            threadId = thread.getId();
            if (thread.isLike()) {
                likeButton.setSelected(true);
            }
            emptyErrorLayout.setVisibility(View.GONE);
        } else {
            emptyErrorLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
            landlordButton.setVisibility(View.GONE);
        }
        bindThread(thread, true);
        new GetThreadInfoTask(context, threadId, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
    }

    /**
     * Only the first mix and the first sleep record are shown; for a null entity nothing changes.
     */
    void bindThread(ForumThread entity, boolean showSofaText) {
        if (entity != null) {
            topicView.setText(entity.getForumName());
            likeButton.setSelected(entity.isLike());
            if (entity.getMixAudios() != null && entity.getMixAudios().size() > 0) {
                currentMix = entity.getMixAudios().get(0);
                mixLayout.setVisibility(View.VISIBLE);
                mixTitleView.setText(currentMix.getTitle());
                // The pay type is shown as its number.
                mixTypeView.setText(String.valueOf(currentMix.getPayType()));
                imageLoader.displayImage(currentMix.getIcon(), new ImageViewAware(mixCoverView, false), imageOptions);
                downloadButton.setOnClickListener(this);
                updateBuyButton(currentMix.isBuy());
            }
            if (null != entity.getSleeps() && entity.getSleeps().size() > 0) {
                sleepLayout.setVisibility(View.VISIBLE);
                sleepTitleView.setText(entity.getSleeps().get(0).getTitle());
                sleepContentView.setText(entity.getSleeps().get(0).getContent());
                // The score text gets a half-size "%" at its end; for example, 72 becomes "72%" on
                // the deep sleep color, while 59 gets the wake-up color because it is below 60.
                int score = entity.getSleeps().get(0).getScore();
                SpannableString scoreSpannafle = new SpannableString(score + "%");
                scoreSpannafle.setSpan(new RelativeSizeSpan(0.5f), scoreSpannafle.length() - 1, scoreSpannafle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString scoreSpannable = new SpannableString(score + "%");
                scoreSpannable.setSpan(new RelativeSizeSpan(0.5f), scoreSpannable.length() - 1, scoreSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (score < 60) {
                    sleepScoreView.setBackgroundResource(R.color.wake_up_sleep_state);
                } else {
                    sleepScoreView.setBackgroundResource(R.color.deep_sleep_state);
                }
                sleepScoreView.setText(scoreSpannable);
            }

            if (entity.getLikeCount() > 0) {
                praiseLayout.setVisibility(View.VISIBLE);
                praiseView.setText(entity.getLikeCount() + "\u4eba\u70b9\u8d5e");
            } else {
                praiseLayout.setVisibility(View.GONE);
            }
            usernameView.setText(entity.getUserName());
            topicView.setText(entity.getForumName());

            // Badge choice: extractive with recommend type 2 or 3 gives recom_essence, extractive
            // alone gives essence_mini, type 2 or 3 alone gives recommend_mini, and anything else
            // clears the drawable.
            if (entity.isExtractive()) {
                if (entity.getRecommendType() == 2 | entity.getRecommendType() == 3) {
                    titleView.setCompoundDrawables(null, null, PostListAdapter.getTextSizeMediumDrawable(context, R.drawable.recom_essence), null);
                } else {
                    titleView.setCompoundDrawables(null, null, PostListAdapter.getTextSizeMediumDrawable(context, R.drawable.essence_mini), null);
                }
            } else if (entity.getRecommendType() == 2 | entity.getRecommendType() == 3) {
                titleView.setCompoundDrawables(null, null, PostListAdapter.getTextSizeMediumDrawable(context, R.drawable.recommend_mini), null);
            } else {
                titleView.setCompoundDrawables(null, null, null, null);
            }
            titleView.setText(entity.getTitle());
            createTimeView.setText(entity.getCreatedDate());
            contentView.setText(entity.getContent());
            commentNumView.setText("\u8bc4\u8bba " + entity.getReviewCount());
            imageLoader.displayImage(entity.getUserAvatar(), iconView, imageOptions);
            // Columns are (screen width - 30dp) / 40dp in whole pixels; for example, 1080px at
            // density 3 gives (1080 - 90) / 120 = 8, with 8.25 truncated.
            int photosSize = (ScreenUtil.getScreenWidth(DetailsActivity.this) - ScreenUtil.dpToPx(context, 30.0F)) / ScreenUtil.dpToPx(context, 40.0F);
            photosGrid.setNumColumns(photosSize);
            photosAdapter = new PraiseUserAdapter(context, imageLoader, imageOptions, photosSize);
            photosAdapter.setData(entity.getLikes());
            photosGrid.setAdapter(photosAdapter);
            Log.d("tkz", "为啥不显示呢。。。。。");
            // The comment list is built only on the first bind, so later refreshes don't reload
            // it. setupCommentList reads the thread field, not entity, so the field must already
            // hold a thread here.
            if (commentAdapter == null) {
                setupCommentList(landlordOnly, reverseSequence);
            }

            // Thread pictures get an adapter once, and only when the list is non-empty.
            if(entity.getPics() != null && entity.getPics().size()>0 && pictureAdapter == null){
                pictureAdapter = new DetailPicAdapter(context,imageLoader,imageOptions, ScreenUtil.getScreenWidth(DetailsActivity.this));
                pictureAdapter.setData(entity.getPics());
                pictureList.setAdapter(pictureAdapter);
            }
        }
    }

    /**
     * Every order or filter change goes through here. The first call creates the adapter and calls
     * setup; later calls clear the old items and swap in a new ReviewListLoader, keeping the
     * adapter. Empty toasts are off because an empty result shows the sofa through
     * handleEmptyReplies. The sofa stays hidden until that result arrives.
     */
    protected void setupCommentList(boolean landlordOnly, boolean reverseSequence) {
        super.initList();
        setSofaVisible(false);
        ReviewListLoader Revireloader = new ReviewListLoader(this, reverseSequence, landlordOnly);
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(DetailsActivity.this, imageOptions,
                    imageLoader, thread.getMemberId(), ScreenUtil.getScreenWidth(DetailsActivity.this), handler, thread);
            listView.setup(Revireloader, commentAdapter);
        } else {
            commentAdapter.clear();
            listView.resetLoader(Revireloader);

        }
        listView.setItemListener(new ReplyClickListener(DetailsActivity.this));
        listView.setToastIfEmpty(false);
        listView.setPullLoadEnable(false);
        listView.startLoading();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           case R.id.title_ib_left:
                finish();
                break;
            case R.id.delete_comment_pic:
                addPicLayout.setVisibility(View.GONE);
                // Replaces the shared static selection with a new empty list, so the picked image
                // is dropped for later reads too.
                PictureHolder.selectedImages = new ArrayList<>();
                break;
            case R.id.reply_picture:
                Intent albumIntent = new Intent(DetailsActivity.this, AlbumActivity.class);
                // Request code 1; the flag lets the resize on return reopen the comment input.
                startActivityForResult(albumIntent, 1);
                pendingImmShow = true;
                break;
            case R.id.thread_btn_sendComment:
                // Empty text is ignored silently, and text under 5 characters only shows a toast:
                // "abcd" (4) is rejected, while "abcde" is sent. In mode 0 the text becomes a new
                // Review on this thread; otherwise it becomes a Subreview to replyTarget.
                if (!commentEdit.getText().toString().equals("")) {
                    if (commentEdit.getText().toString().length() >= 5) {
                        if (commentMode == 0) {
                            Review ComEntity = new Review();
                            ComEntity.setThreadId(threadId);
                            ComEntity.setContent(commentEdit.getText().toString());
                            new AddReviewTask(context, ComEntity, handler)
                                    .executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
                            hideCommentInput();
                            addPicLayout.setVisibility(View.GONE);
                        } else {
                            if (replyTarget != null) {
                                // The sender comes from config and stored preferences, the target
                                // from replyTarget's review id, member id and name, and the date
                                // is the local current time.
                                replyEntity = new Subreview();
                                replyEntity.setMemberId(config.getMemberId());
                                replyEntity.setName(AppPreferences.getUserName(context));
                                replyEntity.setReviewId(replyTarget.getId());
                                replyEntity.setContent(commentEdit.getText().toString());
                                replyEntity.setDate(DateUtil.getCurrentTime());
                                replyEntity.setTargetMemberId(replyTarget.getMemberId());
                                replyEntity.setTargetName(replyTarget.getUserName());

                                new SendReplyTask(context, replyTarget, replyEntity, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
                            }
                            Log.e("listview", "回复评论的。。。");
                        }
                        break;
                    } else {
                        ToastUtil.showResource(this,R.string.post_comment_no5);
                        break;
                    }
                }
                break;
            case R.id.thread_like:
                // Needs login. The bounce runs right away, and the thread's current like state
                // picks whether to remove or add the like.
                if (!checkLogin()) {
                    return;
                }
                Log.v("tkz", "点击点赞按钮：：");
                ScaleAnimation scaleAnimation = createBounceAnimation(likeButton);
                likeButton.startAnimation(scaleAnimation);

                if (thread.isLike()) {
                    new DeleteLikeThreadTask(context, threadId, handler).executeOnExecutor(
                            RequestType.threadPoolExecutor, new Void[0]);
                } else {
                    new AddLikeThreadTask(context, threadId, handler).executeOnExecutor(RequestType.threadPoolExecutor,new Void[0]);
                }
                break;
            case R.id.thread_comment:
                if(!checkLogin()){
                    return;
                }else {
                    // Sets mode 0 so the next send comments on the thread rather than replying to
                    // a review.
                    replyPictureButton.setVisibility(View.VISIBLE);
                    commentMode = 0;
                    showCommentInput();
                }
                break;
            case R.id.thread_share:
                if (!checkLogin()) {
                    return;
                }
                // The thread's id is overwritten with threadId before sharing, so the shared
                // object carries the id in use here.
                thread.setId(threadId);
                new ShareThreadTask(context, handler, thread).execute(new Void[0]);
                break;

            case R.id.personal_page:
                // For an anonymous author a tap does nothing; otherwise the author's id, name and
                // avatar open their homepage.
                if (thread.isAnonymity()) {

                } else {
                    Bundle bundle = new Bundle();
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUserId(thread.getMemberId());
                    userInfo.setUserName(thread.getUserName());
                    userInfo.setAvatar(thread.getUserAvatar());
                    bundle.putSerializable("dto", userInfo);
                    Intent intent = new Intent(context, PersonalHomepageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.topic:
                Intent forumIntent = new Intent(context, PostListActivity.class);
                Bundle forumBundle = new Bundle();
                forumBundle.putSerializable("id", thread.getForumId());
                forumIntent.putExtras(forumBundle);
                startActivity(forumIntent);
               break;
           case R.id.thread_detail_mix_download:
                if (checkLogin()) {
                    showBuyDialog();
                }
                break;
            case R.id.thread_detail_mix_cover:
                // Without a network only a toast appears. While playing, taps are ignored. When
                // paused, a non-empty preview URL goes back to playAudition. Otherwise the
                // indicator starts rotating and playback begins.
                if (!NetworkUtil.isConnected(context)) {
                    ToastUtil.showResource(context, R.string.toast_no_net_connect);
                } else {
                    if (audioPlaying) {
                    } else if (audioPaused) {
                        if (!currentMix.getPreviewAudio().equals("")) {
                            playAudition(currentMix.getPreviewAudio());
                        }
                    } else {
                        mixLoadingView.setBackgroundResource(R.drawable.previous_loading);
                        Animation rotatingAnimation = AnimationUtils.loadAnimation(context,R.anim.view_rotate);
                        rotatingAnimation.setInterpolator(new LinearInterpolator());
                        mixLoadingView.startAnimation(rotatingAnimation);
                        audioPlaying = true;
                        playAudition(currentMix.getPreviewAudio());
                    }
                }
                break;
            case R.id.sleep_tv_score:
                Intent scoreIntent = new Intent(context, ComWebActivity.class);
                // Opens the first sleep record's URL in the web activity under "URL".
                scoreIntent.putExtra("URL", thread.getSleeps().get(0).getUrl());
                startActivity(scoreIntent);
                break;
            case R.id.reverse_view:
                // Flips the order and reloads the comments; the label then names the other order
                // the next tap switches to.
                reverseSequence =reverseSequence ? false : true;
                setupCommentList(landlordOnly,reverseSequence);
                reviewProgress.setVisibility(View.VISIBLE);
                if(reverseSequence){
                    reverseViewText.setText(R.string.positive_view);
                    reverseViewText.setCompoundDrawables(null, null, PostListAdapter.getTextSizeMediumDrawable(context, R.drawable.positive_sequence), null);
                }else{
                    reverseViewText.setText(R.string.reverse_view);
                    reverseViewText.setCompoundDrawables(null, null, PostListAdapter.getTextSizeMediumDrawable(context, R.drawable.reverse_view), null);
                }
                break;
            case R.id.empty_json_error:
                loadThread();
                break;
            case R.id.title_ib_right:
                if (checkLogin()) {
                  // A role ending in "admin" gets the marking popup with argument 2; any other
                  // role, or null, gets the normal thread popup. Both need login.
                  if(authorRole != null){
                      if( authorRole.endsWith("admin")){
                          ThreadActionPopup.createForThreadMark(context, thread, handler, 2).showAtLocation(getWindow().getDecorView(), 81, 0, 0);
                      }else{
                          ThreadActionPopup.createForThread(context, thread, null, handler).showAtLocation(getWindow().getDecorView(), 81, 0, 0);
                      }
                  }else{
                      ThreadActionPopup.createForThread(context, thread, null, handler).showAtLocation(getWindow().getDecorView(), 81, 0, 0);
                  }
                }
                break;

            case R.id.title_ib_right4:
                // Flips the author-only filter, updates the icon and reloads the comments with the
                // current order.
                landlordOnly = landlordOnly ? false : true;
                if(landlordOnly){
                    landlordButton.setImageResource(R.drawable.btn_landlord_selected);
                }else{
                    landlordButton.setImageResource(R.drawable.btn_landlord_normal);
                }

                setupCommentList(landlordOnly, reverseSequence);
                reviewProgress.setVisibility(View.VISIBLE);
          default:
                break;
        }
    }

    /** No reviews came back: the progress goes and the sofa shows. */
    void handleEmptyReplies() {
        reviewProgress.setVisibility(View.GONE);
        setSofaVisible(true);
    }

    /**
     * Swaps the like bar for the comment bar and asks for the keyboard. The keyboard opening
     * shrinks the layout, and onResize then handles the picture preview.
     */
    final void showCommentInput() {
        Log.v("tkz", "额，为啥没有打开键盘：：");
        commentLayout.setVisibility(View.VISIBLE);
        commentLayout.setOnTouchListener(new DetailsTouchListener(this));
        likeLayout.setVisibility(View.GONE);
        commentEdit.requestFocus();
        inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only drops focus, the keyboard and the picture preview; restoring the like bar is left to
     * onResize once the layout grows back.
     */
    final void hideCommentInput() {
        Log.v("tkz", "这是隐藏键盘了：：：：：：：：：：：");
    	commentEdit.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(),0);
        addPicLayout.setVisibility(View.GONE);
	}
	/**
	 * Three cases. Returning from the album reopens the input and previews the first picked image.
	 * A height that grows or stays the same means the keyboard closed, so the like bar comes back.
	 * A shrinking height means the keyboard opened, and only the preview is refreshed.
	 */
	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
        if (pendingImmShow) {
            pendingImmShow = false;
            showCommentInput();
            if(PictureHolder.selectedImages.size()>0){
                addPicLayout.setVisibility(View.VISIBLE);
                addCommentPicView.setImageBitmap(PictureHolder.selectedImages.get(0).getBitmap());
            }else{
                addPicLayout.setVisibility(View.GONE);
            }
        }else if (h >= oldh) {
            Log.v("tkz","OnResize::");
            hideCommentInput();
            likeLayout.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.GONE);
        } else {
            if(PictureHolder.selectedImages.size()>0){
                addPicLayout.setVisibility(View.VISIBLE);
                addCommentPicView.setImageBitmap(PictureHolder.selectedImages.get(0).getBitmap());
            }else{
                addPicLayout.setVisibility(View.GONE);
            }
        }
	}

	/**
	 * A price of 0 or less uses the "get" title; otherwise the price is formatted into the buy
	 * title. OK goes to DeleteTopicListener and cancel to DialogDismissListener2.
	 */
	private void showBuyDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(this);
        if (this.currentMix.getPrice() <= 0){
            builder.setTitle(getString(R.string.dialog_title_is_sure_get_this_mix));
        } else {
            builder.setTitle(String.format(getString(R.string.dialog_title_is_sure_buy_this_mix), this.currentMix.getPrice()));
        }
        builder.setPositiveButton(this.getString(R.string.btn_ok), new DeleteTopicListener(this));
        builder.setNegativeButton(this.getString(R.string.btn_cancel), new DialogDismissListener2(this));
        MyDialog dialog = builder.create();
        dialog.show();
     }

	/**
	 * Marks the thread's first mix as bought and shows a get or buy message by price. It then
	 * starts a sync and redraws the button from currentMix.
	 */
	protected void onBuySuccess() {
        this.thread.getMixAudios().get(0).setBuy(true);
        if (this.thread.getMixAudios().get(0).getPrice() <= 0){
             LoadingDialog.showTitleAndContentThenDismiss(R.string.forum_thread_detail_get_mix_success, R.string.forum_thread_detail_please_check_in_the_mix_land);
        } else {
            LoadingDialog.showTitleAndContentThenDismiss(R.string.forum_thread_detail_buy_mix_success, R.string.forum_thread_detail_please_check_in_the_mix_land);
        }
		SyncUtil.startSync(context, handler);
		this.updateBuyButton(this.currentMix.isBuy());
	}

	/**
	 * When audio is playing, the indicator and all play flags are reset and the MediaPlayer is
	 * released, and resumeAudio asks onResume for a new player. Otherwise no player is rebuilt,
	 * and a running audition is only paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
        if (this.audioPlaying) {
		  this.mixLoadingView.clearAnimation();
            mixLoadingView.setBackgroundResource(R.drawable.btn_previous_play);
            this.audioPaused = false;
            this.audioPlaying = false;
            this.auditioning = false;
            this.resumeAudio = true;
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
        } else {
            this.resumeAudio = false;
            if (this.auditioning) {
			this.stopAudition();
		    }
        }
		
	}
	@Override
	public void onResume() {
		super.onResume();
        // A fresh AudioPlayer is made only when a mix exists and the last pause released the old
        // one.
        if (this.resumeAudio && currentMix != null){
            this.audioHelper = new AudioPlayer();
            mediaPlayer = audioHelper.mediaPlayer;
        }
	}
	@Override
	protected void onDestroy() {
		// Also resets the shared static picture selection so the next screen starts with none
		// picked.
		super.onDestroy();
        if(this.audioHelper != null){
            this.audioHelper.release();
        }
        PictureHolder.selectedImages = new ArrayList<>();
	}

	/**
	 * Acts as a toggle: when no audition is running it starts one, otherwise it pauses it.
	 * releasePlayerIfNeeded first stops the app's main player. When autoPlay is still true the URL
	 * is prepared, and after a stop start resumes. Any exception only shows a toast.
	 */
	private void playAudition(String mixUrl) {
		releasePlayerIfNeeded();
		if (!this.auditioning) {
			try {
				// Records an analytics event for each audition start.
				com.umeng.analytics.MobclickAgent.onEvent(context, "FOURM_AUDITION");
				this.auditioning = true;
                if (mediaPlayer != null){
                    mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
                }
                // audioHelper is normally set in onResume; when the mix arrived after that, it is
                // made here.
                if (this.audioHelper == null) {
                    this.audioHelper = new AudioPlayer();
                    mediaPlayer = audioHelper.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
                    }
                }
                this.audioHelper.setCompletionCallback(new DetailsCompletionListener(this));
                if (audioPaused) {
                    mixLoadingView.setBackgroundResource(R.drawable.btn_previous_pause);
                }
                if (this.autoPlay) {
                    this.audioHelper.prepare(mixUrl);
                    return;
                } else {
                    this.audioHelper.start();
                    return;
                }
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showResource(context, R.string.toast_changemix_error);
			}
		} else {	
			stopAudition();
		}
	}

	/**
	 * Runs only when playerSaved is set. It cancels MainFragment's countdown, zeroes its elapsed
	 * time, resets its tab and minute display, and marks it stopped. It then writes two true flags
	 * to the "setting" preferences and notifies the stop.
	 */
	final void resetPlayerState() {
		if (this.playerSaved) {
            if (MainFragment.getInstance().countdownTimer != null) {
                MainFragment.getInstance().countdownTimer.cancel();
                MainFragment.getInstance().countdownTimer = null;
                MainFragment.getInstance().elapsedSeconds = 0;
                MainFragment.getInstance().elapsedMinutes = 0;
            }
            if (MainFragment.getInstance().countdownTask != null) {
                MainFragment.getInstance().countdownTask = null;
                MainFragment.getInstance().elapsedSeconds = 0;
                MainFragment.getInstance().elapsedMinutes = 0;
		    }
            MainFragment.getInstance().tabSixSelected = 0;
            MainFragment.getInstance().captureStartTime();
            MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);
            MainFragment.getInstance().playing = false;
			SharedPreferences local = this.context.getSharedPreferences("setting", Context.MODE_PRIVATE);
			local.edit().putBoolean("isRoadSave", true).commit();
            local.edit().putBoolean("save", true).commit();
            MainFragment.getInstance().notifyPlayerStop();
			this.playerSaved = true;
		}
	}
	/**
	 * Needs audioHelper to exist. Clearing autoPlay makes the next playAudition resume with start
	 * instead of preparing again.
	 */
	private void stopAudition() {
        mixLoadingView.setBackgroundResource(R.drawable.btn_previous_play);
		this.audioHelper.pause();
		this.auditioning = false;
		this.autoPlay = false;
	}

	/**
	 * When the main player is playing, it stops it, resets its timer display and sets playerSaved
	 * so resetPlayerState will later do its work.
	 */
	private void releasePlayerIfNeeded() {
		if (PlayStateManager.getInstance().isPlaying()) {
			MainFragment.getInstance().stopPlayback();
            MainFragment.getInstance().tabSixSelected = 0;
            MainFragment.getInstance().captureStartTime();
            MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);
			this.playerSaved = true;
		}
	}


    /**
     * The switch is on resultCode, not requestCode. Code 1 replaces the edited comment and clears
     * editPosition. Code 2 removes the item at editPosition and shows the sofa when none are left.
     * Code 3 copies "ImmShow" into pendingImmShow. Codes 2 and 3 expect data with extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle ;
        Review commentEntity ;
        switch (resultCode) {
            case 1:
                if (editPosition >= 0) {
                    bundle = data.getExtras();
                    commentEntity = (Review) bundle.getSerializable("comment");
                    commentAdapter.updateItem(commentEntity, editPosition);
                    editPosition = -1;
                }
                break;
            case 2:
                bundle = data.getExtras();
                commentEntity = (Review) bundle.getSerializable("comment");
                commentAdapter.removeItem(editPosition);
                setSofaVisible(commentAdapter.getCount() <= 0);
                break;
            case 3:
                bundle = data.getExtras();
                pendingImmShow = bundle.getBoolean("ImmShow");
                break;
        }

    }

    /**
     * When a thread is loaded, hands it back under "dto" with authorRole restored and resultCode,
     * so the caller gets the current like and buy state.
     */
    @Override
    public void finish() {
        if(thread !=null){
            Intent intent = new Intent();
            Bundle b = new Bundle();
            thread.setRole(authorRole);
            b.putSerializable("dto", thread);
            intent.putExtras(b);
            setResult(resultCode, intent);
        }
        super.finish();
    }



}
