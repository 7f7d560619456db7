/*
 * Shows one of three message lists, notices, comments or likes, chosen by the "code" extra, and
 * lets the user reply to a comment from a bottom reply box. onCreate calls the setup steps in
 * order: initOptions reads type before initViews and initTitle use it, and initData then pairs a
 * loader with an adapter and starts loading. SystemHandler opens the reply box when a reply target
 * arrives and closes it after a successful reply. SystemResizeListener shows or hides the box as
 * the window height changes with the keyboard.
 */
package com.garberia.hypnotherapist.message;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.community.task.SendReplyTask;
import com.garberia.hypnotherapist.fourm.util.CommentTextUtil;
import com.garberia.hypnotherapist.message.adapter.CommentAdapter;
import com.garberia.hypnotherapist.message.adapter.NoticeAdapter;
import com.garberia.hypnotherapist.message.adapter.PraiseAdapter;
import com.garberia.hypnotherapist.message.entity.LikeMessage;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityHelper;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

//消息首页对应的普通类型页面：：：：系统通知、评论、赞
public class SystemActivity extends JsonBaseActivity {
    /**
     * Overwritten in initOptions from the "code" extra. It indexes messageNames, and values other
     * than 0, 1 and 2 match no case in initViews or initData.
     */
    private int type = 1;//区别消息类型：0，对应系统通知；1，对应评论；2，对应赞

    private String[] messageNames;
    private Button sendButton;//发送按钮
    EditText commentInput;////回复
    private InputMethodManager inputMethodManager;//Android Input Method Framework：Android平台的输入法框架
    private ResizeLayout resizeLayout;//监听键盘显隐
    LinearLayout commentLayout;
    /**
     * 被回复的“评论”对象
     */
    LikeMessage replyTarget;

    /**
     * Offsets delivered through SystemHandler for restoring the list scroll. A savedOffset of 0
     * means no restore is pending.
     */
    int savedOffset = 0;
    int currentOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
        initOptions();
        initHandler();
        // Called after initHandler, so the attached handler is the SystemHandler rather than the
        // base class's.
        ActivityHelper.attach(this, messageHandler);
        initViews();
        initTitle();
        initData();
    }

    @Override
    protected void initOptions() {
        super.initOptions();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A missing extra falls back to 1, the comment list.
        type = getIntent().getIntExtra("code", 1);
        messageNames = getResources().getStringArray(R.array.message_name);
        reloadHint = "请轻触屏幕重新加载";
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the handler built by the base class. Every message for this screen then goes
        // through SystemHandler.
        messageHandler = new SystemHandler(this);
    }


    /**
     * 隐藏回复框
     */
    final void hideCommentBox() {
        commentLayout.setVisibility(View.GONE);
        commentInput.clearFocus();
        // The input's window token identifies which window's keyboard to close. Focus is cleared
        // first so the field does not reopen it.
        inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
    }

    /**
     * 显示回复框
     */
    final void showCommentBox() {
        commentLayout.setVisibility(View.VISIBLE);
        commentInput.requestFocus();
        // replyTarget must be set before this is called, as SystemHandler does, because its user
        // name builds the hint.
        commentInput.setHint("回复@" + replyTarget.getUserName() + ":");
        // SHOW_IMPLICIT requests the keyboard as an implicit show rather than a forced one.
        inputMethodManager.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
    }


    @Override
    protected void initTitle() {
        super.initTitle();
        // The subtitle is the message_name array entry at type, so the array needs an entry for
        // each type.
        TitleBarUtil.setSubtitle(activity, messageNames[type]);
        TitleBarUtil.setLeftImageButton(activity, R.drawable.back_comm).setOnClickListener(new SystemFinishListener(this));
        findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
    }

    @Override
    protected void initViews() {
        // All three types use the same list view id. It is assigned before super.initViews runs.
        switch (type) {
            case 0://系统通知
                listView = (BaseListView) findViewById(R.id.listview);
                break;
            case 1://评论
                listView = (BaseListView) findViewById(R.id.listview);
                break;
            case 2://赞
                listView = (BaseListView) findViewById(R.id.listview);
                break;
        }
        super.initViews();

        commentLayout = (LinearLayout) findViewById(R.id.thread_comment_layout);
        commentInput = (EditText) findViewById(R.id.thread_detail_comment);
        sendButton = (Button) findViewById(R.id.thread_btn_sendComment);
        sendButton.setOnClickListener(this);
        resizeLayout = (ResizeLayout) findViewById(R.id.forum_thread_parent);
        //根据键盘显隐调整回复框
        resizeLayout.setOnResizeListener(new SystemResizeListener(this));

    }

    @Override
    protected void initData() {
        super.initData();
        switch (type) {
            case 0:
                // For this screen, requestUrl and requestParams hold the two lines of empty-list
                // text instead of request data.
                requestUrl = "您还没有收到通知哦";
                requestParams = "先去圈子里互动下吧";
                applyScrollListener();
                break;
            case 1:
                requestUrl = "您还没有收到评论哦";
                requestParams = "先去圈子里互动下吧";
                setupCommentList();
                break;
            case 2:
                requestUrl = "您还没有收到赞哦";
                requestParams = "先去圈子里互动下吧";
                setupPraiseList();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.thread_btn_sendComment://发送评论（回复）
                // Blank or whitespace-only input only shows a toast. Other text goes on to the
                // length check in sendComment.
                if (!commentInput.getText().toString().trim().equals(""))
                    sendComment();
                else
                    ToastUtil.show2(context, "请您输入的内容");
                break;
            case R.id.empty_json_error:
                // Retry from the error view: the loading UI is shown again, the error texts are
                // hidden, and initData builds a fresh loader and adapter and restarts loading.
                emptyErrorLayout.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.VISIBLE);
                errorDescribe.setVisibility(View.GONE);
                errorDescribeDetail.setVisibility(View.GONE);
                owlsCryView.setVisibility(View.GONE);
                initData();
                break;
            default:
                break;
        }
    }

    private void sendComment() {
        CommentTextUtil.escapeText(commentInput.getText().toString());
        String text = commentInput.getText().toString();
        // Text shorter than five characters, counted before trimming, is refused with a toast and
        // nothing is sent.
        if (text.length() < 5) {
            ToastUtil.showResource(context, R.string.comment_reply_no5);
            return;
        }
        // The sub-review carries the logged-in member's id and name and targets the author of the
        // comment being replied to. The Review identifies that comment by id and thread.
        Subreview subreview = new Subreview();
        subreview.setMemberId(config.getMemberId());//登录会员编号
        subreview.setName(AppPreferences.getUserName(context));//昵称（登录会员）
        subreview.setTargetMemberId(replyTarget.getMemberId());
        subreview.setContent(text);
        subreview.setDate(DateUtil.getNow());

        Review review = new Review();
        review.setId(replyTarget.getId());
        review.setThreadId(replyTarget.getThreadId());
        review.setMemberId(replyTarget.getMemberId());

        // messageHandler goes with the task. SystemHandler's case 6010 then hides the reply box
        // and empties the input.
        new SendReplyTask(context, review, subreview, messageHandler).executeOnExecutor(RequestType.singleThreadExecutor);
    }

    //系统通知列表
    protected void applyScrollListener() {
        // Only the notice list gets an item click listener. All three lists disable pull loading
        // and the empty-list toast before starting to load.
        NoticeListLoader noticeLoader = new NoticeListLoader(this);
        listAdapter = new NoticeAdapter(this, imageOptions, imageLoader);
        listView.setup(noticeLoader, listAdapter);
        listView.setItemListener(new NoticeItemClickListener(this));
        listView.setToastIfEmpty(false);
        listView.setPullLoadEnable(false);
        listView.startLoading();
    }

    //评论列表
    protected void setupCommentList() {
        CommentListLoader commentLoader = new CommentListLoader(this);
        // The only one of the three adapters that receives messageHandler.
        listAdapter = new CommentAdapter(this, imageOptions, imageLoader, messageHandler);
        listView.setup(commentLoader, listAdapter);
        listView.setToastIfEmpty(false);
        listView.setPullLoadEnable(false);
        listView.startLoading();
    }

    //赞列表
    protected void setupPraiseList() {
        PraiseListLoader praiseLoader = new PraiseListLoader(this);
        listAdapter = new PraiseAdapter(this, imageOptions, imageLoader);
        listView.setup(praiseLoader, listAdapter);
        listView.setToastIfEmpty(false);
        listView.setPullLoadEnable(false);
        listView.startLoading();
    }
}
