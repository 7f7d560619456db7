/*
 * Receives pages of posts for MessageListActivity's first list on the main thread. Every message
 * first calls loadPage(2, null). Code 0 appends posts, 3001 shows the network-error view, 10102
 * stores countB and shows the empty view at 0, and other codes toast an error. In all cases the
 * handler stops refreshing and sets pull-up loading from the page count.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.List;

/**
 * 帖子列表加载处理器
 */
class MessageListHandler extends Handler {
	final MessageListActivity owner;

	MessageListHandler(MessageListActivity activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.loadPage(2, null);
		switch (msg.what) {
		case 0: // 加載成功
			// loadModeA 1 replaces the list, so old posts are cleared before the new page is
			// appended. Other modes append to the end.
			if (owner.loadModeA == 1) {
				owner.posts.clear();
			}
			owner.pendingPosts = (List<ForumPost>) msg.obj;
			int size = owner.pendingPosts.size();
			for (int i = 0; i < size; i++) {
				owner.posts.add((ForumPost) owner.pendingPosts.get(i));
			}
			owner.refreshAdapter();
			break;
		case 3001: // 網路錯誤
			owner.errorDescribe.setText(R.string.webview_error);
			owner.errorDescribe.setVisibility(View.VISIBLE);
			owner.emptyErrorLayout.setVisibility(View.VISIBLE);
			owner.messageListView2.setVisibility(View.GONE);
			owner.contentLayout.setVisibility(View.GONE);
			// Tapping the error layout is routed to the owner activity's own click handling.
			owner.emptyErrorLayout.setOnClickListener(owner);
			break;
		case 10102:
			owner.countB = Integer.parseInt(String.valueOf(msg.obj));
			if (owner.countB == 0) {
				Log.v("test", "mTotal_number1::" + owner.countB);
				owner.errorDescribe.setText(R.string.toast_you_havent_post);
				owner.errorDescribe.setVisibility(View.VISIBLE);
				owner.emptyErrorLayout.setVisibility(View.VISIBLE);
				owner.messageListView.setVisibility(View.GONE);
				owner.contentLayout.setVisibility(View.GONE);
			}
			break;
		default: // 錯誤資訊
			String content = null;
			if (msg.obj != null)
				content = String.valueOf(msg.obj);
			content = ErrorMessages.getErrorMessageOrDefault(owner.context,
					msg.what, content);
			ToastUtil.show2(owner.context, content);
			if (owner.loadModeA == 2) {
				owner.pageA--;
			}
			break;
		}
		owner.stopRefresh();
		// Load-more stays on only while pageA times pageSizeA is below countB. For example, page 2
		// of 10 with a total of 25 gives 20 < 25, so it stays on; page 3 gives 30 >= 25, so it
		// turns off.
		if (owner.pageA * owner.pageSizeA >= owner.countB) {
			owner.messageListView.setPullLoadEnable(false); // 禁止上拉加载更多
			owner.messageListView.stopLoadMore();
		} else {
			// 可以上拉加载更多
			owner.messageListView.setPullLoadEnable(true);
		}
	}
}
