/*
 * Shows one forum thread with its header (author, level badge, body, and an audition player, a
 * sleep report or a photo grid chosen by forum type) above a pageable list of comments, with like,
 * comment, share, buy and delete actions. The post either arrives whole in the launching Intent,
 * or only a thread id arrives and it is fetched, after which reloadThreadInfo repeats the setup.
 * Network replies go through requestHandler, and UI work goes through handler. Paging state (page,
 * loadMode, newComments) links the load calls to updateCommentList. Audition state (isPlaying,
 * isLoadingAudio, isAuditionStarted, autoPlay, isFirstResume) is shared by the click handler, the
 * playback helpers and the pause and resume callbacks.
 */
package com.garberia.hypnotherapist.fourm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.ForumCommentAdapter;
import com.garberia.hypnotherapist.fourm.adapter.PhotoGridAdapter;
import com.garberia.hypnotherapist.fourm.model.Comment;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.fourm.model.MixAudio;
import com.garberia.hypnotherapist.fourm.util.AudioPlayer;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.ActivityHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView;
import com.garberia.hypnotherapist.util.omeview.MyGirdView;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.vip.ComWebActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Listens for clicks on the header, the action bar and the sleep views, and for refresh and
 * load-more from the comment list, so one onClick and the two load callbacks serve every view.
 */
public class ForumThreadDetailActivity extends BaseActivity implements View.OnClickListener, Chat_ListView.OnLoadListener {
    private View headerView;
    private Chat_ListView listView;

    private TextView likeCountView;
    TextView reviewCountView;
    private Button downloadButton;
    private TextView downloadBarView;
    private TextView contentView, nicknameView, timeView;
    private TextView likeButton, commentButton, shareButton;
    private TextView emptyTipView;
    private TextView titleView;
    private TextView songTitleView, songTypeView;
    private TextView sleepScoreView, sleepTitleView, sleepContentView;
    private TextView sendCommentButton;
    private OvalHollowImageView avatarView;
    private ImageView levelView;
    private LinearLayout sleepLayout, noTitleLayout;
    private RelativeLayout mixAudioLayout, sleepBarLayout;
    private MyGirdView photoGridView;
    private ForumCommentAdapter commentAdapter;
    private PhotoGridAdapter photoAdapter;
    LinearLayout commentLayout, barLayout;
    View headerLoadingView;
    ImageView coverView;
    Dialog dialog;
    EditText commentEdit;
    Handler handler;
    ForumPost forumPost;
    Comment postComment;
    BbsServiceJsonUtil forumApi;
    AudioPlayer auditionPlayer;
    private InputMethodManager inputMethodManager;
    /**
     * Holds the comments of the page being loaded, kept apart from the displayed list so that
     * updateCommentList can either replace or append depending on loadMode.
     */
    List<Comment> newComments = new ArrayList<Comment>();
    List<Comment> comments = new ArrayList<Comment>();
    private Drawable likePressedIcon, likeNormalIcon;
    private DiskLruCachePhotoDownloadUtil photoDownloader;
    private String[] photoUrls, photoTitles;
    /**
     * The 1-based comment page last requested; together with pageSize and the review count it
     * decides whether more pages can be loaded.
     */
    private int page=1;
    private int pageSize=10;

    int threadId;
    private int forumType, sleepPercent, level;
    int songId;
    /**
     * likeCountTemp and reviewCountTemp hold local copies of the post's counters so the labels and
     * the paging check can use them without reading the post again; commentType is set to 1 before
     * the comment input opens.
     */
    int sleepLevel,userId=0,commentType=1,pageCount,likeCountTemp=0,reviewCountTemp=0;
    boolean isLiked = false;
    private boolean isMixSaved = false, isBought;
    private boolean isPaid = false;
    /**
     * isLoadingAudio is true from the cover tap until playback is ready, isPlaying tracks whether
     * the audition is sounding, and isAuditionStarted selects between a first start and a toggle
     * on later taps.
     */
    boolean isPlaying=false,isAuditionStarted=false,isLoadingAudio=false;
    /**
     * Cleared by onPause unless audio was mid-load, so onResume only builds a new AudioPlayer on
     * the first resume or after a pause released the player during loading.
     */
    private boolean isFirstResume = true;
    private String sleepUrl = "",auditionUrl="";
    private SpannableString percentText = null;
    private MediaPlayer mediaPlayer;
    /**
     * 0 before any load, 1 when the next result replaces the list (first page or refresh), and 2
     * when it is appended (load more).
     */
    private int loadMode=0;

    /**
     * True until the first stopAudition; while true playAudition prepares the URL from scratch,
     * afterwards it resumes the paused player with start().
     */
    private boolean autoPlay = true;
    /**
     * Launch mode read from the Intent: 1 means the whole post was passed in, and 2 or 3 mean only
     * a thread id was passed and the post must be fetched.
     */
    int flag=1;
    /**
     * Index of the comment that onActivityResult overwrites when a child screen returns an edited
     * comment with result code 2.
     */
    int commentPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_thread_detail);
        // The handlers are created before readIntent because modes 2 and 3 send a thread-info
        // request that needs requestHandler straight away.
        ActivityHelper.addActivity(this);
        initHandler();
        readIntent();

        // Only mode 1 has a post at this point; in the other modes the views stay uninitialised
        // until reloadThreadInfo runs with the fetched post.
        if(flag == 1){
            initData();
            initView();
            loadFirstPage();
        }else if(flag == 3){
            ToastUtil.showMessage(context, "", "", null);
        }

        // Runs in every mode, but the delete button depends on forumPost, so in modes 2 and 3 it
        // only appears when reloadThreadInfo calls this again.
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // forumType stays 0 until initData runs, so a thread that is still being fetched falls to
        // the default branch, where the try block absorbs the failure from a null forumPost.
        switch (forumType){
            case 1:
                if(isFirstResume){
                    // The player is only created on the first resume, or after a pause released it
                    // mid-load, so an audition paused normally can resume on the same player.
                    auditionPlayer =new AudioPlayer();
                    mediaPlayer = auditionPlayer.mediaPlayer;
                }
                break;
            case 3:
                // The photo adapter is rebuilt on every resume, after onPause has closed the
                // downloader's disk cache and cancelled its tasks.
                if(null!=forumPost.getPhotos()&&forumPost.getPhotos().size()>0){
                    photoAdapter = new PhotoGridAdapter(
                            context, photoUrls, photoTitles,photoDownloader, false);
                    photoGridView.setAdapter(photoAdapter);
                }
                break;
            default:
                try {
                    if(null!=forumPost.getPhotos()&&forumPost.getPhotos().size()>0){
                        photoAdapter = new PhotoGridAdapter(
                                context, photoUrls, photoTitles,photoDownloader, false);
                        photoGridView.setAdapter(photoAdapter);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause during loading tears down the player and sets isFirstResume, so the next
        // onResume creates a fresh AudioPlayer and the cover shows the play icon again.
        if(isLoadingAudio){
            headerLoadingView.clearAnimation();
            headerLoadingView.setVisibility(View.GONE);
            coverView.setImageResource(R.drawable.btn_previous_play);
            isAuditionStarted = false;
            isLoadingAudio = false;
            isPlaying = false;
            isFirstResume = true;
            mediaPlayer.release();
        }else{
            isFirstResume = false;
            //不在资源加载时需要关闭移动端还在播放的音乐
            if(isPlaying){
                stopAudition();
            }
        }
        // Runs on every pause, whichever branch was taken; onResume rebuilds the photo adapter to
        // load images again.
        photoDownloader.closeDiskCache();
        photoDownloader.cancelAllTasks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null for non-audio posts or before the first resume of an audio post, hence the check.
        if(auditionPlayer!=null){
            auditionPlayer.release();
        }
        photoDownloader.cancelAllTasks();
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // requestHandler receives replies from the forum API calls, and handler is a separate one
        // for this screen; both take the activity so their callbacks can reach its package-private
        // members.
        requestHandler = new ThreadDetailRequestHandler(this) ;
        handler = new ThreadDetailHandler(this) ;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TitleBarUtil.setTitle(activity,
                R.string.fourm_details);
        TitleBarUtil.setLeftButton(activity, R.drawable.title_back)
                .setOnClickListener(new TitleBackClickListener(this));
        // The bar colour is read from resources and applied here, overriding whatever background
        // the base title bar had.
        View bar = this.findViewById(R.id.forum_title_bar);
        Resources resource = getResources();
        int color = resource.getColor(R.color.bg_title_blue);
        bar.setBackgroundColor(color);
        // The delete action is offered only when the post's author id equals the logged-in user
        // id.
        if(null!=forumPost&& forumPost.getUserId()==AppPreferences.getUserId(context)){//添加删除帖子
            TitleBarUtil.setRightButton(activity, R.drawable.image_delete_post)
                    .setOnClickListener(new DeletePostClickListener(this));
        }
    }
    /**
     * Must run before initView because it creates photoDownloader and inputMethodManager, which
     * the views and listeners use.
     */
    private void readIntent(){
        forumApi=new BbsServiceJsonUtil();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        photoDownloader = new DiskLruCachePhotoDownloadUtil(context);
        if(getIntent()!=null){
            // A missing extra defaults to 1, so an Intent without a flag is treated as carrying a
            // full post.
            flag = getIntent().getIntExtra("flag",1);
            if(flag==1){
                forumPost = (ForumPost) getIntent().getExtras().getSerializable("post");
               Log.v("123","flag == 1::forumPost="+forumPost.toString());
            }else if(flag==2|flag==3){
                threadId= getIntent().getExtras().getInt("");
                forumApi.getThreadInfo(context,requestHandler,threadId);
            }
        }
    }

    /**
     * Result 1 hands the possibly updated post (like count and liked state are written into it)
     * back to the caller under "forumPost"; result 2 returns no data; any other code finishes
     * without setting a result.
     */
    final void finishWithResult(int resultCode){
        switch (resultCode){
            case 1:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("forumPost", forumPost);
                intent.putExtras(bundle);
                setResult(1, intent);
                break;
            case 2:
                setResult(2);
                break;
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the list view's static showing flag whenever this screen finishes, whether
        // through finishWithResult or otherwise.
        Chat_ListView.isShowing = false;
    }

    @Override
    protected void initData() {
        super.initData();
        // Copies the post's identity and like state into fields; must run before initView, which
        // switches on forumType and reads these values.
        forumType = forumPost.getForumType();
        threadId = forumPost.getThreadId();
        userId=forumPost.getUserId();
        isLiked = forumPost.isLiked();
        switch (forumType) {
            case 1:
                // Only the first mix's audition URL is used; with no mixes auditionUrl stays
                // empty, and a later tap on the cover does not call playAudition once the audition
                // has started.
                if(null!=forumPost.getMixAudios()&&forumPost.getMixAudios().size()>0){
                    auditionUrl=forumPost.getMixAudios().get(0).getAuditionUrl();
                }
                break;
            case 2:
                break;
            case 3:
                // Builds two arrays aligned by index, e.g. three photos give titles[0..2] and
                // urls[0..2] where each pair belongs to the same photo; without photos both stay
                // null and no grid adapter is created.
                if(null!=forumPost.getPhotos()&&forumPost.getPhotos().size()>0){
                    photoTitles =  new String[forumPost.getPhotos().size()];
                    photoUrls = new String[forumPost.getPhotos().size()];
                    for(int i=0;i<forumPost.getPhotos().size();i++){
                        photoTitles[i]=forumPost.getPhotos().get(i).getTitle();
                        photoUrls[i]=forumPost.getPhotos().get(i).getUrl();
                    }
                }
                break;
            default:
                try {
                    if(null!=forumPost.getPhotos()&&forumPost.getPhotos().size()>0){
                        photoTitles =  new String[forumPost.getPhotos().size()];
                        photoUrls = new String[forumPost.getPhotos().size()];
                        for(int i=0;i<forumPost.getPhotos().size();i++){
                            photoTitles[i]=forumPost.getPhotos().get(i).getTitle();
                            photoUrls[i]=forumPost.getPhotos().get(i).getUrl();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back hides the comment input and shows the action bar again, but the event is not
        // consumed, so the normal back handling still runs after it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            try {
                if (null!=commentLayout&&commentLayout.getVisibility() == View.VISIBLE) {
                    barLayout.setVisibility(View.VISIBLE);
                    commentLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initView() {
        super.initView();
        // The header is inflated separately and later added to the comment list as its header
        // view, so every header lookup goes through headerView, while bar and input views come
        // from the activity layout.
        headerView = getLayoutInflater().inflate(R.layout.activity_forum_detail_thread_header, null);
        headerLoadingView = headerView.findViewById(R.id.forum_thread_detail_header_v_previous_loading);
        titleView = (TextView) headerView.findViewById(R.id.forum_thread_detail_title);
        avatarView = (OvalHollowImageView) headerView.findViewById(R.id.forum_thread_detail_header_iv_avatar);
        levelView = (ImageView) headerView.findViewById(R.id.forum_thread_detail_header_iv_level);
        coverView = (ImageView) headerView.findViewById(R.id.forum_thread_detail_header_iv_cover);
        downloadButton = (Button) headerView.findViewById(R.id.forum_thread_detail_header_bt_download);
        nicknameView = (TextView) headerView.findViewById(R.id.forum_thread_detail_header_tv_nickname);
        timeView = (TextView) headerView.findViewById(R.id.forum_thread_detail_header_tv_time);
        contentView = (TextView) headerView.findViewById(R.id.forum_thread_detail_header_tv_content);
        likeCountView = (TextView) headerView.findViewById(R.id.forum_thread_detail_tv_like_count);
        reviewCountView = (TextView) headerView.findViewById(R.id.forum_thread_detail_tv_review_count);
        songTitleView = (TextView) headerView.findViewById(R.id.forum_thread_detail_header_tv_song_title);
        songTypeView = (TextView) headerView.findViewById(R.id.forum_thread_detail_header_tv_song_type);
        downloadBarView = (TextView) findViewById(R.id.forum_thread_detail_bar_tv_download);
        sleepBarLayout = (RelativeLayout) headerView.findViewById(R.id.forum_thread_detail_rl_sleep);
        sleepScoreView = (TextView) headerView.findViewById(R.id.forum_thread_detail_rl_sleep_tv_score);
        sleepLayout = (LinearLayout) headerView.findViewById(R.id.forum_thread_detail_ll_sleep);
        noTitleLayout = (LinearLayout)headerView.findViewById(R.id.header_not_have_title);
        sleepTitleView = (TextView) headerView.findViewById(R.id.forum_thread_detail_rl_sleep_tv_title);
        sleepContentView = (TextView) headerView.findViewById(R.id.forum_thread_detail_rl_sleep_tv_content);
        mixAudioLayout = (RelativeLayout) headerView.findViewById(R.id.forum_thread_detail_rl_mix_audio);
        photoGridView = (MyGirdView) headerView.findViewById(R.id.forum_thread_detail_gv_photo);
        commentLayout = (LinearLayout) findViewById(R.id.forum_thread_detail_ll_comment_layout);
        barLayout = (LinearLayout) findViewById(R.id.forum_thread_detail_bar_ll_layout);
        likeButton = (TextView) findViewById(R.id.forum_thread_detail_bar_tv_like);
        commentButton = (TextView) findViewById(R.id.forum_thread_detail_bar_tv_comment);
        shareButton = (TextView) findViewById(R.id.forum_thread_detail_bar_tv_share);
        listView = (Chat_ListView) findViewById(R.id.list_forumlistall);
        listView.setXListViewListener(this);
        // Load-more starts disabled; updateCommentList enables it only when the review count shows
        // more pages exist.
        listView.setPullLoadEnable(false);

        listView.hideFooter();
        sendCommentButton = (TextView) findViewById(R.id.forum_thread_detail_btn_sendComment);
        commentEdit = (EditText) findViewById(R.id.forum_thread_detail_et_comment);
        emptyTipView = (TextView) headerView.findViewById(R.id.header_not_title_tv);

        sleepLayout.setOnClickListener(this);
        sleepScoreView.setOnClickListener(this);
        coverView.setOnClickListener(this);

        resizeLayout = (ResizeLayout) findViewById(R.id.forum_thread_parent);
        resizeLayout.setOnResizeListener(new CommentResizeListener(this));
        Log.v("123","forum_id="+forumType);
        switch (forumType) {
            case 1:
                    // Configures the buy button from the first mix: a price of 0 means a free
                    // "get", an already paid mix shows an owned label and cannot be clicked, and
                    // otherwise payType 1 shows "get" or the price in gold and wires the click.
                    if(null!=forumPost.getMixAudios()&&forumPost.getMixAudios().size()>0){
                        downloadButton.setVisibility(View.VISIBLE);
                        MixAudio mix = forumPost.getMixAudios().get(0);
                        isPaid = forumPost.getMixAudios().get(0).isPaid();
                        songId = mix.getSongId();
                        songTitleView.setText(mix.getTitle());
                        songTypeView.setText(mix.getType());
                        String coverUrl = mix.getCoverUrl();
                        if (null!= coverUrl&&coverUrl.length()>0) {
                            photoDownloader.displayPhoto(coverView, coverUrl, true, false);
                        }
                        // 价格为 0 时为免费领取
                        if (forumPost.getMixAudios().get(0).getPrice() == 0) {
                            isBought = true;
                        } else {
                            isBought = false;
                        }
                        if (isPaid) {
                            if (isBought) {
                                downloadButton.setText(R.string.nounce_has_access);
                            } else {
                                downloadButton.setText(R.string.nounce_has_buy);
                            }
                            downloadButton.setClickable(false);
                            downloadButton.setBackgroundColor(getResources().getColor(R.color.Blue88D6F3));
                        } else {
                            switch (forumPost.getMixAudios().get(0).getPayType()) {
                                case 1:
                                    if(isBought){
                                        downloadButton.setText(R.string.btn_get);
                                    }else {
                                        downloadButton.setText(forumPost.getMixAudios().get(0).getPrice() + getString(R.string.my_mission_gold));
                                    }
                                    break;
                            }
                            downloadButton.setOnClickListener(this);
                        }
                        // The author never sees the buy button on their own post, whatever the
                        // ownership state set above.
                        if (forumPost.getUserId() != config.getUserId()){
                            downloadButton.setVisibility(View.VISIBLE);
                        }else {
                            downloadButton.setVisibility(View.GONE);
                        }
                    }
                // A status of 1 hides the mix, sleep and download areas for any post type.
                if (forumPost.getStatus() == 1) {
                    mixAudioLayout.setVisibility(View.GONE);
                    sleepBarLayout.setVisibility(View.GONE);
                    downloadBarView.setVisibility(View.GONE);
                } else {
                    mixAudioLayout.setVisibility(View.VISIBLE);
                    sleepBarLayout.setVisibility(View.GONE);
                    downloadBarView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (forumPost.getStatus() == 1) {
                    mixAudioLayout.setVisibility(View.GONE);
                    sleepBarLayout.setVisibility(View.GONE);
                    downloadBarView.setVisibility(View.GONE);
                } else {
                    mixAudioLayout.setVisibility(View.GONE);
                    sleepBarLayout.setVisibility(View.VISIBLE);
                    downloadBarView.setVisibility(View.GONE);
                }
                if(null!=forumPost.getSleepReports()&&forumPost.getSleepReports().size()>0){
                    sleepPercent=forumPost.getSleepReports().get(0).getPercent();
                    sleepUrl=forumPost.getSleepReports().get(0).getUrl();
                    sleepTitleView.setText(forumPost.getSleepReports().get(0).getTitle());
                    sleepContentView.setText(forumPost.getSleepReports().get(0).getContent());
                    // The percent sign is the last character and is shown at half size, e.g. 72
                    // gives "72%" with the span on index 2 to 3; scores under 60 get the wake-up
                    // background and 60 or more the deep-sleep background.
                    percentText = new SpannableString(sleepPercent + "%");
                    percentText.setSpan(new RelativeSizeSpan(0.5f), percentText.length() - 1, percentText.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentText = new SpannableString(sleepPercent + "%");
                    if (sleepPercent < 60) {
                        percentText.setSpan(new RelativeSizeSpan(0.5f), percentText.length() - 1, percentText.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sleepScoreView.setBackgroundResource(R.color.wake_up_sleep_state);
                    } else {
                        percentText.setSpan(new RelativeSizeSpan(0.5f), percentText.length() - 1, percentText.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sleepScoreView.setBackgroundResource(R.color.deep_sleep_state);
                    }
                    sleepScoreView.setText(percentText);
                }
                break;
            default:
                mixAudioLayout.setVisibility(View.GONE);
                sleepBarLayout.setVisibility(View.GONE);
                downloadBarView.setVisibility(View.GONE);
                photoGridView.setVisibility(View.VISIBLE);
                break;
        }

        if (forumPost.getAvatarUrl() != null &&!forumPost.getAvatarUrl().equals("")) {
            photoDownloader.displayPhoto(avatarView, forumPost.getAvatarUrl(), false, false);
        }
        titleView.setText(forumPost.getTitle());
        contentView.setText(forumPost.getContent());
        // Another user's nickname is masked when the check says so, while the author always sees
        // their own name in full.
        if (DataCheckUtil.shouldMask(forumPost.getNickname()) && forumPost.getUserId() != AppPreferences.getUserId(context)) {
            nicknameView.setText(TimeUtil.maskNickname(forumPost.getNickname()));
        } else {
            nicknameView.setText(forumPost.getNickname());
        }
        timeView.setText(DateUtil.formatTime(forumPost.getPostTime()));
        likeCountTemp = forumPost.getLikeCount();
        reviewCountTemp = forumPost.getReviewCount();
        reviewCountView.setText(new StringBuilder(String.valueOf(reviewCountTemp)).toString());
        boolean isOfficial, isMaster;
        isOfficial = forumPost.isOfficial();
        isMaster = forumPost.isMaster();
        int lid = 0;
        // The badge is looked up by drawable name: official beats master, otherwise level 3 gives
        // "level_lv3"; getIdentifier returns 0 when no drawable has that name.
        if (isOfficial) {

            lid = context.getResources().getIdentifier("level_official", "drawable", context.getPackageName());

        } else if (isMaster) {

            lid = context.getResources().getIdentifier("level_master", "drawable", context.getPackageName());

        } else {

            level = forumPost.getLevel();
            lid = context.getResources().getIdentifier("level_lv" + level, "drawable", context.getPackageName());
        }
        levelView.setImageResource(lid);
        listView.addHeaderView(headerView);
        // The adapter shares the comments list object, so later additions to comments are the data
        // it shows after setData.
        commentAdapter = new ForumCommentAdapter(context,comments,userId,photoDownloader);
        listView.setAdapter(commentAdapter) ;
        listView.setOnItemClickListener(new CommentItemClickListener(this));

        likePressedIcon = context.getResources().getDrawable(R.drawable.forum_like_press);
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds
        // rather than its intrinsic size.
        likePressedIcon.setBounds(0, 0, likePressedIcon.getMinimumWidth(), likePressedIcon.getMinimumHeight());
        likeNormalIcon = context.getResources().getDrawable(R.drawable.forum_like_normal);
        likeNormalIcon.setBounds(0, 0, likeNormalIcon.getMinimumWidth(), likeNormalIcon.getMinimumHeight());
        // Called after the like icons exist; it also writes likeCountTemp and the liked flag back
        // into forumPost.
        updateLikeState(isLiked);
        likeButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        downloadBarView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentEdit.setOnFocusChangeListener(new CommentFocusChangeListener(this));
        sendCommentButton.setOnClickListener(new SendCommentClickListener(this));
    }
    /**
     * Repeats the mode-1 setup from onCreate together with the per-type work of onResume, for a
     * post that became available only after the activity was created.
     */
    protected void reloadThreadInfo(){
        Log.v("getThreadInfoSuccess","forumpost::"+forumPost.toString());
        // Setting flag to 1 marks the post as present; initData must come before initView, and
        // initTitleBar is repeated so the delete button can appear for the author.
        flag=1;
        initData();
        initView();
        initTitleBar();
        loadFirstPage();
        switch (forumType){
            case 1:
                if(isFirstResume){
                    auditionPlayer =new AudioPlayer();
                    mediaPlayer = auditionPlayer.mediaPlayer;
                }
                break;
            case 3:
                if(null!=forumPost.getPhotos()&&forumPost.getPhotos().size()>0){
                    photoAdapter = new PhotoGridAdapter(
                            context, photoUrls, photoTitles,photoDownloader, false);
                    photoGridView.setAdapter(photoAdapter);
                }
                break;
            default:
                try {
                    if(null!=forumPost.getPhotos()&&forumPost.getPhotos().size()>0){
                        photoAdapter = new PhotoGridAdapter(
                                context, photoUrls, photoTitles,photoDownloader, false);
                        photoGridView.setAdapter(photoAdapter);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forum_thread_detail_header_bt_download:{
                // A user id above 0 counts as logged in; otherwise this and the other bar actions
                // open the login screen instead.
                if(config.getUserId()>0){
                    showBuyDialog();
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                }
            }
            break;
            case R.id.forum_thread_detail_header_iv_cover: {
                // A first tap shows the rotating loader over a blank cover and marks loading, so
                // further taps are ignored until loading ends; after the audition has started,
                // taps toggle between playing and paused.
                if (NetworkUtil.isConnected(context)) {
                    if (!isLoadingAudio) {
                        if (!isAuditionStarted) {
                            headerLoadingView.setVisibility(View.VISIBLE);
                            coverView.setImageDrawable(null);
                            Animation animation = AnimationUtils.loadAnimation(context,
                                    R.anim.view_rotate);
                            animation.setInterpolator(new LinearInterpolator());
                            headerLoadingView.startAnimation(animation);
                            isLoadingAudio = true;
                            playAudition(auditionUrl);
                        } else {
                            if (!auditionUrl.equals("")) {
                                playAudition(auditionUrl);
                            }
                        }
                    }
                } else {
                    ToastUtil.show(context, R.string.toast_no_net_connect);
                }
            }
            break;
            case R.id.forum_thread_detail_ll_sleep:
                openSleepPage();
                break;
            case R.id.forum_thread_detail_rl_sleep_tv_score:
                openSleepPage();
                break;
            case R.id.forum_thread_detail_bar_tv_like: {
                if(config.getUserId()>0){
                    // The animation plays at once, before the like or unlike request returns; the
                    // counter and icon change later through updateLikeState.
                    ScaleAnimation animation = createLikeAnimation(likeButton);
                    likeButton.startAnimation(animation);
                    toggleLike();
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                }
            }
            break;
            case R.id.forum_thread_detail_bar_tv_comment:
                {
                    if(config.getUserId()>0){
                        commentType=1;
                        showCommentInput();
                    }else {
                        startActivity(new Intent(this, LoginActivity.class));
                        overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                    }
                }
                break;
            case R.id.forum_thread_detail_bar_tv_share: {
                if(config.getUserId()>0){
                    LoadingDialog.show(context);
                    // The loading dialog is shown before the share-info request, and the reply
                    // goes to requestHandler.
                    forumApi.getShareInfo(context,requestHandler,threadId);
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                }
            }
            break;
        }
    }

    private void prepareMixPlayback() {
        // If the main mix player is running it is stopped, its button and timer display are reset,
        // and isMixSaved records that it was interrupted.
        if (PlayStateManager.getInstance().isPlaying()) {
            MainFragment.getInstance().stopPlaying();
            MainFragment.getInstance().playState = 0;
            MainFragment.getInstance().refreshPlayButton();
            MainFragment.getInstance().setTimer(MainFragment.getInstance().timerSetting);
            isMixSaved = true;
        }
    }

    /**
     * Only acts when prepareMixPlayback interrupted the main player: it cancels and clears the
     * main screen's countdown state, writes both "setting" flags, and has the main screen reload
     * its settings.
     */
    final void resetPlaybackState() {
        if (isMixSaved) {
            if (MainFragment.getInstance().countDownTimer != null) {
                MainFragment.getInstance().countDownTimer.cancel();
                MainFragment.getInstance().countDownTimer = null;
                MainFragment.getInstance().timerMinutes = 0;
                MainFragment.getInstance().timerSeconds = 0;
            }
            if (MainFragment.getInstance().timerTask != null) {
                MainFragment.getInstance().timerTask = null;
                MainFragment.getInstance().timerMinutes = 0;
                MainFragment.getInstance().timerSeconds = 0;
            }
            MainFragment.getInstance().playState = 0;
            MainFragment.getInstance().refreshPlayButton();
            MainFragment.getInstance().setTimer(MainFragment.getInstance().timerSetting);
            MainFragment.getInstance().isTiming = false;
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "setting", Context.MODE_PRIVATE);
            // Each flag is written through its own editor and committed synchronously before
            // loadSettings reads the preferences.
            sharedPreferences.edit().putBoolean("isRoadSave", true).commit();
            sharedPreferences.edit().putBoolean("save", true).commit();
            MainFragment.getInstance().loadSettings();
            isMixSaved = true;
        }
    }

    private void playAudition(String url) {//试听
        prepareMixPlayback();
        // Works as a toggle: when not playing it starts, and when playing it stops. The first
        // start prepares the URL, and after a stop autoPlay is false, so the next call resumes
        // with start() instead of preparing again.
        if (!isPlaying) {
            try {
                // Records an analytics event for every start attempt, before playback is actually
                // ready.
                com.umeng.analytics.MobclickAgent.onEvent(context, "FOURM_AUDITION");
                isPlaying = true;
                if (null != mediaPlayer) {
                    // The prepared listener is attached to the MediaPlayer inside auditionPlayer,
                    // and the completion callback to the wrapper itself.
                    mediaPlayer.setOnPreparedListener(new AuditionPreparedListener(this));
                }
                auditionPlayer.setCompletionCallback(new AuditionCompletionCallback(this));
                if (isAuditionStarted) {
                    coverView.setImageResource(R.drawable.btn_previous_pause);
                }
                if (autoPlay) {
                    auditionPlayer.prepare(url);
                } else {
                    auditionPlayer.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(context, R.string.toast_changemix_error);
            }
        } else {
            stopAudition();
        }
    }

    private void stopAudition() {
        coverView.setImageResource(R.drawable.btn_previous_play);
        // Pauses rather than releases, so the prepared player can resume; it also clears autoPlay
        // so later starts skip preparation.
        auditionPlayer.pause();
        isPlaying = false;
        autoPlay = false;
    }

    private void openSleepPage() {
        Intent intent= new Intent(context, ComWebActivity.class);
        // sleepUrl stays empty unless the post has a sleep report.
        intent.putExtra("URL",sleepUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }

    protected void updateCommentList() {
        // loadMode 1 replaces the displayed comments with the new page and loadMode 2 appends to
        // them; in both cases the loading indicator is hidden.
        if(loadMode==1){
            comments.clear();
        }
        for(int i=0;i<newComments.size();i++){
            comments.add(newComments.get(i));
        }
        if (comments.size() == 0) {
            noTitleLayout.setVisibility(View.VISIBLE);
            showLoadState(2, "");
            emptyTipView.setVisibility(View.VISIBLE);
        } else {
            noTitleLayout.setVisibility(View.GONE);
            showLoadState(2, "");
            emptyTipView.setVisibility(View.GONE);
        }
        commentAdapter.setData(comments);
        // More pages are assumed while the review count reaches the rows requested so far: 23
        // reviews on page 2 gives 23 < 20 false, so load-more stays on, and on page 3 gives 23 <
        // 30 true, so it switches off.
        if(reviewCountTemp<page*pageSize){
            listView.setPullLoadEnable(false);
            listView.hideFooter();
        }else {
            listView.setPullLoadEnable(true);
        }
    }

    private void toggleLike() {
        // Sends unlike or like based on the current state; isLiked and the counter are not changed
        // here and are updated when the reply comes back.
        if (isLiked) {
            forumApi.unlikeThread(context,requestHandler,threadId);
        }else {
            forumApi.likeThread(context,requestHandler,threadId);
        }
    }

    private void updateLikeState(boolean isLike) {
        // Writes the counter and liked flag into forumPost as well as the views, so
        // finishWithResult(1) returns the current values to the caller.
        likeCountView.setText(new StringBuilder(String.valueOf(likeCountTemp)).toString());
        forumPost.setLikeCount(likeCountTemp);
        if (isLike) {
            forumPost.setLiked(true);
            likeButton.setCompoundDrawables(null, likePressedIcon, null, null);
        } else {
            forumPost.setLiked(false);
            likeButton.setCompoundDrawables(null, likeNormalIcon, null, null);
        }
    }

    protected void onPurchaseSuccess() {
        // Marks the first mix as paid and shows the "got" or "bought" message based on isBought,
        // i.e. whether the price was 0.
        forumPost.getMixAudios().get(0).setPaid(true);
        if (isBought) {
            LoadingDialog.showMessage(R.string.forum_thread_detail_get_mix_success,
                    R.string.forum_thread_detail_please_check_in_the_mix_land);
            downloadButton.setText(R.string.nounce_has_access);
        } else {
            LoadingDialog.showMessage(R.string.forum_thread_detail_buy_mix_success,
                    R.string.forum_thread_detail_please_check_in_the_mix_land);
            downloadButton.setText(R.string.nounce_has_buy);
        }

        // Starts a sync of the user's data after purchase, then disables the button in the same
        // owned style initView uses.
        SyncUtil.sync(context, config.getSyncData());
        downloadButton.setClickable(false);
        downloadButton.setBackgroundColor(getResources().getColor(R.color.Blue88D6F3));
    }

    private void showBuyDialog() {
        MyDialog.Builder myDialog =
                new MyDialog.Builder(this);
        if (isBought) {
            myDialog.setTitle(getString(
                    R.string.dialog_title_is_sure_get_this_mix));
        } else {
            // Paid mixes show the price formatted into the confirmation title; free ones ask for
            // confirmation without a price.
            myDialog.setTitle(String.format(getString(
                    R.string.dialog_title_is_sure_buy_this_mix), forumPost.getMixAudios().get(0).getPrice()));
        }

        myDialog.setPositiveButton(getString(R.string.btn_ok),
                new BuyConfirmClickListener(this));
        myDialog.setNegativeButton(getString(R.string.btn_cancel), new BuyCancelClickListener(this));
        dialog = myDialog.create();
        dialog.show();
    }

    /**
     * Same request as onRefresh: it resets paging to page 1 in replace mode and clears the
     * buffered new comments before asking for comments.
     */
    public void loadFirstPage() {
        showLoadState(1, "");
        emptyTipView.setVisibility(View.GONE);
        loadMode=1;
        newComments.clear();
        page=1;
        forumApi.getComments(context, requestHandler, threadId, page, pageSize);
    }

    private void showCommentInput() {
        commentLayout.setVisibility(View.VISIBLE);
        // The touch listener is attached each time the input opens, and the action bar is hidden
        // until back or another path restores it.
        commentLayout.setOnTouchListener(new CommentLayoutTouchListener(this));
        barLayout.setVisibility(View.GONE);
        commentEdit.setText("");
        commentEdit.requestFocus();
        commentEdit.setHint(R.string.main_send_content);
        inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only removes focus and the keyboard; the comment layout and action bar visibility are left
     * unchanged.
     */
    final void hideCommentInput() {
        commentEdit.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
    }

    public ScaleAnimation createLikeAnimation(final TextView view) {
        // The first stage scales from 80% to 90% around the centre after a 100 ms delay over 300
        // ms with a strong overshoot; the second stage, 90% to 100% over 200 ms, is handed to the
        // listener of the first.
        ScaleAnimation animation1 = new ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(300);
        animation1.setStartOffset(100);
        animation1.setFillAfter(true);
        animation1.setInterpolator(new OvershootInterpolator(20f));

        final ScaleAnimation animation2 = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(200);
        animation2.setStartOffset(100);
        animation2.setFillAfter(true);
        animation2.setInterpolator(new OvershootInterpolator(4f));

        animation1.setAnimationListener(new LikeAnimationListener(this, view, animation2));

        return animation1;
    }



    @Override
    protected void showLoadState(int flag, String message) {
        //切换不同的加载界面
        View loadView = headerView.findViewById(R.id.data_loading);
        LinearLayout lin_gif = (LinearLayout) headerView.findViewById(R.id.lin_gif_nodata);
        switch (flag) {
            case 1:
                lin_gif.setVisibility(View.VISIBLE);
                loadView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(context,
                        R.anim.view_rotate);
                animation.setInterpolator(new LinearInterpolator());
                loadView.startAnimation(animation);
                break;
            case 2:
                lin_gif.setVisibility(View.GONE);
                loadView.setVisibility(View.GONE);
                loadView.clearAnimation();
        }
    }
    final void stopListRefresh() {
        // Ends both the pull-to-refresh and load-more indicators, because one reply handler serves
        // both kinds of load, and stamps the current time as the last refresh.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.getDateFormat().format(
                new Date(System.currentTimeMillis())));
    }
    @Override
    public void onRefresh() {
        showLoadState(1, "");
        emptyTipView.setVisibility(View.GONE);
        loadMode=1;
        newComments.clear();
        page=1;
        forumApi.getComments(context, requestHandler, threadId, page, pageSize);
    }

    @Override
    public void onLoadMore() {
        showLoadState(1, "");
        emptyTipView.setVisibility(View.GONE);
        // Moves to the next page in append mode; newComments is not cleared here.
        loadMode=2;
        page++;
        forumApi.getComments(context, requestHandler, threadId, page, pageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Result code 2 carries an edited comment that replaces the one at commentPosition in both
        // the list and the adapter; the data Intent is read without a null check, so that result
        // must always include it.
        switch (resultCode) {
            case 2:
                Bundle bundle= data.getExtras();
                Comment comment = (Comment)bundle.getSerializable("comment");
                // Skipped when no comments are loaded, so there is no index to replace.
                if(null!=comments&&comments.size()>0){
                    comments.set(commentPosition,comment);
                    commentAdapter.updateItem(comment,commentPosition);
                }
                break;
        }
    }

    /** 删除帖子 */
    private void showDeleteDialog(final ForumPost forumPost) {
        MyDialog.Builder myDialog = new MyDialog.Builder(context);
        myDialog.setMessage(R.string.dialog_tips_delete_post);
        myDialog.setNegativeButtonRes(R.string.btn_cancel, new DeleteCancelClickListener(this));
        // The post passed in is handed to the confirm listener, which performs the deletion with
        // it.
        myDialog.setPositiveButtonRes(R.string.btn_delete, new DeleteConfirmClickListener(this, forumPost));
        myDialog.create().show();
    }
    /**
     * Set in initView and given the listener that reacts when the layout is resized.
     */
    private ResizeLayout resizeLayout;
}
