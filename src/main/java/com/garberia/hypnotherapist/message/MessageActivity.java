/*
 * Shows the message center list. initData wires a MessageListLoader and a MessageListAdapter into
 * the list view and starts the first load, with load-more disabled. The title's right button
 * starts hidden and is handed to the adapter. Pressing it sends a MessageCountTask and clears
 * unread counts locally through clearUnread. When PrivateLetterActivity returns result code 2 with
 * its last letter, the matching row takes that letter's content and time and its unread count is
 * set to 0.
 */
package com.garberia.hypnotherapist.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.MessageListAdapter;
import com.garberia.hypnotherapist.message.entity.MessageCenterItem;
import com.garberia.hypnotherapist.message.entity.PrivateLetterItem;
import com.garberia.hypnotherapist.message.task.MessageCountTask;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.List;

/**
 * 消息中心
 */

public class MessageActivity extends JsonBaseActivity<MessageCenterItem> {

    MessageListAdapter adapter;
    Button ignoreButton;
    boolean loading = false;
    String lastError = "";
    /**
     * Compared with each row's user id in onActivityResult to find the row to refresh. It starts
     * at 0.
     */
    int userId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postlist);
        initOptions();
        initHandler();
        initViews();
        initTitle();
        initData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        TitleBarUtil.setSubtitleRes(activity, R.string.message_list);
        TitleBarUtil.setLeftImageButton(activity, R.drawable.back_comm)
                .setOnClickListener(new FinishOnClickListener(this));
        findViewById(R.id.titlebar).setBackgroundColor(
                getResources().getColor(R.color.title_bar_comm));
        ignoreButton = TitleBarUtil.setRightButton2Text(activity,
                R.string.ignore_message);
        ignoreButton.setVisibility(View.GONE);
        ignoreButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        listView = (BaseListView<MessageCenterItem>) findViewById(R.id.listview);
        super.initViews();
        reloadHint = "";
    }

    @Override
    protected void initData() {
        super.initData();
        MessageListLoader loader = new MessageListLoader(this);
        // The adapter receives ignoreButton, so initTitle must run before initData, as onCreate
        // orders it. Otherwise the adapter would get null.
        adapter = new MessageListAdapter(this, imageLoader, imageOptions,
                ignoreButton);
        listView.setup(loader, adapter);
        listView.setItemListener(new MessageItemClickListener(this));
        listView.setToastIfEmpty(false);
        listView.setPullLoadEnable(false);
        listView.startLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry from the error view: shows the loading bar, hides the error texts and image,
            // and runs initData again, which builds a new loader and adapter.
            case R.id.empty_json_error:
                emptyErrorLayout.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.VISIBLE);
                errorDescribe.setVisibility(View.GONE);
                errorDescribeDetail.setVisibility(View.GONE);
                owlsCryView.setVisibility(View.GONE);
                initData();
                break;
            case R.id.title_btn_right2:
                // Runs on RequestType.singleThreadExecutor, so tasks queued there run one at a
                // time.
                new MessageCountTask(context, 0, null).executeOnExecutor(
                        RequestType.singleThreadExecutor, new Void[0]);
                // Guarded because adapter stays null until initData has run.
                if (adapter != null) {
                    ignoreButton.setVisibility(View.GONE);
                    adapter.clearUnread(-1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("", "onActivityResult::" + resultCode);
        // Code 2 is what PrivateLetterActivity.finish sets when its list holds at least one
        // letter. That letter is stored under the key "".
        if (resultCode == 2) {
            PrivateLetterItem letterItem = (PrivateLetterItem) (data
                    .getExtras().getSerializable(""));

            Log.e("", "item::" + letterItem.toString());
            List<MessageCenterItem> list = adapter.getList();
            MessageCenterItem messageCenterItem = null;
            int position = 0;
            // Stops at the first row whose user id equals userId. If none matches,
            // messageCenterItem stays null and the list is left unchanged.
            for (int i = 0, length = list.size(); i < length; i++) {
                MessageCenterItem item = list.get(i);
                if (item.getUserId() == userId) {
                    position = i;
                    messageCenterItem = item;
                    break;
                }
            }
            if (messageCenterItem != null) {
                messageCenterItem.setContent(letterItem.getContent());

                messageCenterItem.setTime(letterItem.getTime());
                messageCenterItem.setUnreadCount(0);
                // A row already at index 3 is updated in place. A row found at, say, index 7 goes
                // through moveItem from 7 to 3. Either way ignoreButton is hidden.
                if (position == 3) {
                    adapter.updateItem(messageCenterItem, position);
                    ignoreButton.setVisibility(View.GONE);
                } else {
                    ignoreButton.setVisibility(View.GONE);
                    adapter.moveItem(messageCenterItem, position, 3);
                }
            }
        }
    }

}
