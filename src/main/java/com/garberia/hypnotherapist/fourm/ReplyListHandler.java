/*
 * Receives pages of replies for MessageListActivity's second list on the main thread. Every
 * message first calls loadPage(2, null). Code 0 appends to posts2, 3001 shows the network-error
 * view, 10102 stores countA and shows the empty view at 0, and other codes toast an error. The
 * handler always finishes by stopping refresh and setting the second list's pull-up loading.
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

class ReplyListHandler extends Handler {
	final MessageListActivity owner;

	ReplyListHandler(MessageListActivity activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.loadPage(2, null);
		switch (msg.what) {
		case 0: // 加載成功
			// loadModeB 1 replaces the list, so posts2 is cleared before the page is appended.
			// Other modes append to the end.
			if (owner.loadModeB == 1) {
				owner.posts2.clear();
			}
			// pendingPosts is shared with MessageListHandler, and both handlers overwrite it with
			// their latest page.
			owner.pendingPosts = (List<ForumPost>) msg.obj;
			int size = owner.pendingPosts.size();
			for (int i = 0; i < size; i++) {
				owner.posts2.add((ForumPost) owner.pendingPosts.get(i));
			}
			owner.refreshAdapter();
			break;
		case 3001: // 網路錯誤
			owner.errorDescribe.setText(R.string.webview_error);
			owner.errorDescribe.setVisibility(View.VISIBLE);
			owner.emptyErrorLayout.setVisibility(View.VISIBLE);
			owner.messageListView2.setVisibility(View.GONE);
			owner.contentLayout.setVisibility(View.GONE);
			owner.emptyErrorLayout.setOnClickListener(owner);
			break;
		case 10102:
			owner.countA = Integer.parseInt(String.valueOf(msg.obj));
			if (owner.countA == 0) {
				Log.v("test", "mTotal_number2::" + owner.countA);
				owner.errorDescribe.setText(R.string.toast_you_havent_reply);
				owner.errorDescribe.setVisibility(View.VISIBLE);
				owner.emptyErrorLayout.setVisibility(View.VISIBLE);
				owner.messageListView2.setVisibility(View.GONE);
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
			if (owner.loadModeB == 2) {
				// When loadModeB is 2, pageB steps back by one. For example, a failure at page 4
				// leaves pageB at 3.
				owner.pageB--;
			}
			break;
		}
		owner.stopRefresh();
		// Load-more stays on only while pageB times pageSizeB is below countA. For example, page 1
		// of 20 with a total of 15 gives 20 >= 15, so load-more is turned off.
		if (owner.pageB * owner.pageSizeB >= owner.countA) {
			owner.messageListView2.setPullLoadEnable(false); // 禁止上拉加载更多
			owner.messageListView2.stopLoadMore();
		} else {
			// 可以上拉加载更多
			Log.v("test", "可以上拉加载更多：：");
			owner.messageListView2.setPullLoadEnable(true);
		}
	}
}
