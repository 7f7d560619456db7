/*
 * Click listener that forwards every click on the view it is set on to Chat_ListView.handleClick.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.view.View;

/**
 * 聊天列表点击监听器
 */
class ChatClickListener implements View.OnClickListener {

    final Chat_ListView listView;

    ChatClickListener(Chat_ListView listview) {
        listView = listview;
    }

    @Override
    public void onClick(View v) {
        listView.handleClick();
    }

}
