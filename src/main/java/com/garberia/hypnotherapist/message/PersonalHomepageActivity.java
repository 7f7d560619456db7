/*
 * Shows a user's profile page: a header with avatar, name and credential names, a list of that
 * user's posts, and a private-letter entry. onCreate reads the UserInfo from the intent extra
 * "dto", finds the views and creates a HomepageHandler. It then starts UserThreadsTask and
 * PrivateLetterTask, both given that handler. getScrollOffset measures how far the post list has
 * scrolled. animateHeader slides the name, avatar and description toward the title bar for a
 * progress from 0 to 1. setViewState switches the area under the header between loading, error and
 * hidden.
 */
package com.garberia.hypnotherapist.message;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.PostListAdapter;
import com.garberia.hypnotherapist.message.model.Authentication;
import com.garberia.hypnotherapist.message.task.PrivateLetterTask;
import com.garberia.hypnotherapist.message.task.UserThreadsTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.UserInfo;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.omeview.xlist.XListViewFooter;

/**
 * 消息-personal主页
 */

@SuppressLint("NewApi")
public class PersonalHomepageActivity extends JsonBaseActivity implements
        View.OnClickListener {

    RelativeLayout headerLayout;
    RelativeLayout titleBar;
    TextView headerTitle;
    private OvalHollowImageView avatarView;
    private TextView headerDesc;
    ListView postListView;
    PostListAdapter adapter;
    Context homepageContext;
    Handler handler;
    int lastVisibleItem;
    int totalItemCount;

    private View headerView;
    /**
     * Set in initOptions to titlebar_height minus header_height, in pixels.
     */
    int headerOffset = 0;
    TextView allThreads;
    TextView titleText;

    UserInfo userInfo;
    /**
     * Stays -1 until initOptions reads the user from the intent.
     */
    int userId = -1;
    int page = 1;
    int total;

    XListViewFooter footer = null;
    boolean hasMore = true;
    boolean loading = false;

    // view states
    private RectF titleRect;
    /**
     * Reused by animateHeader so no rectangles are allocated per call. titleRect holds the name
     * label's bounds and headerRect the title bar area.
     */
    private RectF headerRect;
    AccelerateDecelerateInterpolator interpolator;
    private View privateLetterLine;
    private LinearLayout privateLetterLayout;
    private LinearLayout buffer;
    private ProgressBar progressBar;
    private View owlsCry;
    private TextView errorDescribeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home);
        // These flags let the window content extend behind the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // initOptions must come first because initViews reads userInfo. initHandler must come
        // before initData, which passes handler to both tasks.
        initOptions();
        initViews();
        initHandler();
        initData();
    }

    @Override
    protected void initOptions() {
        super.initOptions();
        homepageContext = this;
        // The extras must carry a UserInfo under "dto"; it supplies userId for both tasks and
        // bindUser.
        if (null != getIntent()) {
            userInfo = (UserInfo) getIntent().getExtras().getSerializable(
                    "dto");
            userId = userInfo.getUserId();
        }

        interpolator = new AccelerateDecelerateInterpolator();

        titleRect = new RectF();
        headerRect = new RectF();

        // Example: a 48 px title bar and a 200 px header give a headerOffset of -152.
        headerOffset = getResources().getDimensionPixelSize(
                R.dimen.titlebar_height);
        headerOffset -= getResources()
                .getDimensionPixelSize(R.dimen.header_height);
    }

    void setViewState(int state, String errorText) {
        buffer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        owlsCry.setVisibility(View.GONE);
        errorDescribeView.setVisibility(View.GONE);

        // State 0 shows the buffer with the progress bar. State 1 shows it with the image and
        // errorText. Any other value leaves all four views hidden.
        switch (state) {
            case 0:
                buffer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                buffer.setVisibility(View.VISIBLE);
                owlsCry.setVisibility(View.VISIBLE);
                errorDescribeView.setVisibility(View.VISIBLE);
                errorDescribeView.setText(errorText);
                break;
        }
    }

    @Override
    protected void initViews() {
        buffer = (LinearLayout) findViewById(R.id.buffer);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        owlsCry = findViewById(R.id.owls_cry);
        errorDescribeView = (TextView) findViewById(R.id.error_describe);

        headerLayout = (RelativeLayout) findViewById(R.id.header);
        titleBar = (RelativeLayout) findViewById(R.id.titlebar);
        postListView = (ListView) findViewById(R.id.listview);
        headerTitle = (TextView) findViewById(R.id.headertitle);
        titleText = (TextView) findViewById(R.id.title);
        avatarView = (OvalHollowImageView) findViewById(R.id.iv_avatar);
        headerDesc = (TextView) findViewById(R.id.headerdes);
        findViewById(R.id.title_ib_left).setOnClickListener(this);
        allThreads = (TextView) findViewById(R.id.all_threads);
        findViewById(R.id.private_letter_lin).setOnClickListener(this);
        privateLetterLine = findViewById(R.id.private_letter_line);
        privateLetterLayout = (LinearLayout) findViewById(R.id.private_letter_lin);

        // The private-letter row is hidden when the page belongs to the logged-in member, compared
        // by user id.
        if (userInfo != null
                && userInfo.getUserId() == AppPreferences.getMemberId(homepageContext)) {
            privateLetterLine.setVisibility(View.GONE);
            privateLetterLayout.setVisibility(View.GONE);
        }
        postListView.setOnItemClickListener(new HomepageItemClickListener(this));
    }

    @Override
    protected void initData() {
        // The title bar and its text start fully transparent, so only the large header shows at
        // first.
        titleBar.setAlpha(0);
        titleText.setAlpha(0);
        applyScrollListener();
        setScrollListener();
        new UserThreadsTask(homepageContext, userId, handler)
                .executeOnExecutor(RequestType.cachedThreadPool);
        bindUser(userInfo);
        new PrivateLetterTask(homepageContext, page, userId, handler)
                .executeOnExecutor(RequestType.cachedThreadPool);
        setViewState(0, null);
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        handler = new HomepageHandler(this);
    }

    @SuppressWarnings("deprecation")
    void bindUser(UserInfo userInfo) {

        // With a non-null list the names are joined with no separator, so A and B give "AB". An
        // empty list runs no loop pass and leaves headerDesc's visibility as it was.
        if (userInfo.getAuthentications() != null) {
            String authentication = "";
            for (Authentication au : userInfo.getAuthentications()) {
                authentication += au.getName();
                headerDesc.setVisibility(View.VISIBLE);
                headerDesc.setText("" + authentication);
            }
        } else {
            headerDesc.setVisibility(View.INVISIBLE);
        }
        // The background image is loaded with no target view; AvatarLoadListener receives the
        // result.
        imageLoader.loadImage(userInfo.getAvatarBg(),
                new AvatarLoadListener(this));
        headerTitle.setText(userInfo.getUserName());
        titleText.setText(userInfo.getUserName());
        imageLoader.displayImage(userInfo.getAvatar(),
                new ImageViewAware(avatarView, false), imageOptions);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void applyScrollListener() {
        headerView = getLayoutInflater().inflate(R.layout.fake_header, postListView,
                false);
        // Added as a non-selectable header with no data, so it takes list position 0 and every
        // post row moves down by one.
        postListView.addHeaderView(headerView, null, false);
        // The null check keeps a second call from adding another footer.
        if (footer == null) {
            footer = new XListViewFooter(homepageContext);
            postListView.addFooterView(footer);
        }
    }

    private void setScrollListener() {
        postListView.setOnScrollListener(new HomepageScrollListener(this));
    }

    /**
     * Estimates the scroll distance in pixels, treating every row above as tall as the first
     * visible child. It adds the header height once the header has scrolled off. Example: position
     * 2, top -30, child height 100 and header 200 give 30 + 200 + 200 = 430. With no children it
     * returns 0.
     */
    final int getScrollOffset() {
        int scrollY = 0;
        View firstChild = postListView.getChildAt(0);
        if (firstChild != null) {
            int firstVisiblePos = postListView.getFirstVisiblePosition();
            int firstVisiblePixel = firstChild.getTop();
            int headerHeight = firstVisiblePos >= 1 ? headerView.getHeight() : 0;

            scrollY = (-firstVisiblePixel)
                    + (firstVisiblePos * firstChild.getHeight()) + headerHeight;
        }
        return scrollY;
    }

    /**
     * Keeps value within [min, max], so clamp(1.4f, 0, 1) gives 1 and clamp(-0.2f, 0, 1) gives 0.
     */
    final float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Moves the name, avatar and description by progress times the distance from the name's center
     * to the title bar's center. Progress 0 leaves them in place, and 1 centers the name in the
     * bar. Example: a bar center x of 360, a name center x of 200 and progress 0.5 give an
     * xTranslate of 80.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    void animateHeader(float progress) {
        rectOf(titleRect, headerTitle);

        // The bar's bottom is taken as titlebar_height, not the view's own bottom.
        headerRect.set(titleBar.getLeft(), titleBar.getTop(),
                titleBar.getRight(), getResources().getDimensionPixelSize(
                        R.dimen.titlebar_height));

        float xTranslate = (headerRect.left + headerRect.right - titleRect.left - titleRect.right)
                * progress * .5f;

        float yTranslate = (headerRect.top + headerRect.bottom - titleRect.top - titleRect.bottom)
                * progress * .5f;

        headerTitle.setTranslationX(xTranslate);
        // With the header translated by -50, each of the three views gets 50 px added to its
        // vertical shift.
        headerTitle.setTranslationY(yTranslate
                - headerLayout.getTranslationY());

        avatarView.setTranslationX(xTranslate);
        avatarView.setTranslationY(yTranslate
                - headerLayout.getTranslationY());

        headerDesc.setTranslationX(xTranslate);
        headerDesc.setTranslationY(yTranslate
                - headerLayout.getTranslationY());
    }

    private RectF rectOf(RectF rect, View view) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(),
                view.getBottom());
        return rect;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_ib_left:
                finish();
                break;

            case R.id.private_letter_lin:
                // The letter screen opens only if checkLogin passes. It receives the same UserInfo
                // under "dto", which PrivateLetterActivity reads in initOptions.
                if (checkLogin()) {
                    Bundle item = new Bundle();
                    item.putSerializable("dto", userInfo);
                    Intent intent = new Intent(this,
                            PrivateLetterActivity.class);
                    intent.putExtras(item);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
