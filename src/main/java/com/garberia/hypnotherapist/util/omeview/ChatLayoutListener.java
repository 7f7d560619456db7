/*
 * One-shot global-layout listener: after a layout it stores the header view's height in the list
 * view, then unregisters itself so later layouts don't repeat this.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.view.ViewTreeObserver;

/**
 * 聊天列表布局监听器
 */
class ChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final Chat_ListView listView;

    ChatLayoutListener(Chat_ListView listview) {
        listView = listview;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        listView.headerHeight = listView.headerView.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
