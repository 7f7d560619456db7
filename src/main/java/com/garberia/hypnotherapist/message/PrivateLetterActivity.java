/*
 * Shows the private-letter conversation with the user passed under "dto". A PrivateLetterLoader
 * fills the list through a PrivateLetterAdapter. The send button posts the typed text with
 * SendLetterTask and appends it to the list at once. The title's right button opens a confirmation
 * dialog for shielding this user. On finish the last letter is returned with result code 2, which
 * MessageActivity uses to refresh that conversation's row.
 */
package com.garberia.hypnotherapist.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.message.adapter.PrivateLetterAdapter;
import com.garberia.hypnotherapist.message.entity.PrivateLetterItem;
import com.garberia.hypnotherapist.message.task.SendLetterTask;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.UserInfo;
import com.garberia.hypnotherapist.util.myactivity.ActivityHelper;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * 私信
 */

public class PrivateLetterActivity extends JsonBaseActivity<PrivateLetterItem> {
    EditText inputBox;
    Button sendButton;
    int userId;
    UserInfo userInfo;
    BaseListView<PrivateLetterItem> letterListView;
    boolean shielded = false;
    String draft = "";
    private ResizeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_letter);
        ActivityHelper.attach(this);
        // initOptions runs first because initTitle and initData read userInfo. initHandler comes
        // before initData, which gives messageHandler to the list view.
        initOptions();
        initHandler();
        initViews();
        initTitle();
        initData();
    }

    @Override
    protected void initOptions() {
        super.initOptions();
        if (null != getIntent()) {
            userInfo = (UserInfo) getIntent().getExtras().getSerializable(
                    "dto");
            userId = userInfo.getUserId();
        }
    }

    @Override
    public void finish() {
        // Only a non-empty list sets a result. With no letters the activity finishes without
        // setResult, so the caller sees RESULT_CANCELED.
        if (null != listAdapter
                && listAdapter.getCount() > 0) {
            PrivateLetterItem item = (PrivateLetterItem) listAdapter
                    .getItem(listAdapter.getCount() - 1);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Stored under the key "" because MessageActivity.onActivityResult reads it from that
            // same key.
            bundle.putSerializable("", item);
            intent.putExtras(bundle);

            setResult(2, intent);
        }
        super.finish();
    }

    @Override
    protected void initHandler() {
        messageHandler = new PrivateLetterHandler(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        TitleBarUtil.setSubtitle(activity, userInfo.getUserName());
        TitleBarUtil.setLeftImageButton(activity, R.drawable.back_comm)
                .setOnClickListener(new PrivateLetterFinishListener(this));
        findViewById(R.id.titlebar).setBackgroundColor(
                getResources().getColor(R.color.title_bar_comm));
        TitleBarUtil.setRightButton2Text(this, R.string.shield)
                .setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        inputBox = (EditText) findViewById(R.id.comment);
        sendButton = (Button) findViewById(R.id.chat_send);
        inputBox.addTextChangedListener(new InputWatcher(this));
        sendButton.setOnClickListener(this);
        letterListView = (BaseListView<PrivateLetterItem>) this
                .findViewById(R.id.listview);
        super.initViews();
        // Hidden after super.initViews has run, so the conversation area starts without the error
        // view.
        emptyErrorLayout.setVisibility(View.GONE);
        rootLayout = (ResizeLayout) findViewById(R.id.resizelayout_parent);
        rootLayout.setOnResizeListener(new KeyboardStateListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        PrivateLetterLoader loader = new PrivateLetterLoader(this);
        listAdapter = new PrivateLetterAdapter(this,
                userInfo, imageOptions, imageLoader);
        letterListView.setup(loader, listAdapter);
        letterListView.setItemListener(new PrivateLetterItemClickListener(this));
        // The list gets messageHandler, the same handler that SendLetterTask reports to.
        letterListView.setHandler(messageHandler);
        letterListView.setToastIfEmpty(false);
        letterListView.setPullLoadEnable(false);
        letterListView.startLoading();
        // setSelection now, plus a posted ScrollToBottomRunnable that runs after the current
        // layout pass, both aim the list at its last letter.
        letterListView.setSelection(letterListView.getBottom());
        letterListView.post(new ScrollToBottomRunnable(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_send:
                // Empty input sends nothing and only shows a toast. Non-empty text is sent and
                // also added to the list before the server answers.
                if (inputBox.getText().toString().length() > 0) {

                    new SendLetterTask(context, inputBox.getText()
                            .toString(), userInfo.getUserId(),
                            messageHandler).executeOnExecutor(
                            RequestType.parallelExecutor, new Void[0]);
                    // The local item copies the text and the current time, with the logged-in
                    // member as sender and this user as receiver. It shows at once, and finish can
                    // return it.
                    PrivateLetterItem item = new PrivateLetterItem();
                    item
                            .setContent(inputBox.getText()
                                    .toString());
                    item
                            .setTime(DateUtil.getCurrentTime(null));
                    item.setSenderId(AppPreferences
                            .getMemberId(context));
                    item.setReceiverId(userInfo
                            .getUserId());
                    listAdapter.addItem(item);
                    // The input is cleared only after its text has been read for both the task and
                    // the local item.
                    inputBox.setText("");
                } else {
                    ToastUtil.show2(context, "");
                }
                break;
            case R.id.title_btn_right2:
                showShieldDialog(context, context
                        .getString(R.string.shield_title));
                break;

        }
    }

    /**
     * OK is handled by DeleteConfirmListener and cancel by DialogDismissListener. The dialog is
     * shown at once and no reference to it is kept.
     */
    private void showShieldDialog(Context context, String message) {
        android.app.Dialog noticeDialog = null;
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.btn_ok),
                new DeleteConfirmListener(this, context));
        builder.setNegativeButton(context.getString(R.string.btn_cancel),
                new DialogDismissListener(this));
        noticeDialog = builder.create();
        noticeDialog.show();

    }
}
