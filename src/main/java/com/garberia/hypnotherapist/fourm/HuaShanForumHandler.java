package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;

import java.util.ArrayList;

class HuaShanForumHandler extends Handler {
	final HuaShanForumActivity activity;

	HuaShanForumHandler(HuaShanForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loading indicator is hidden for every message, including errors.
		activity.hideLoading();
		System.out.println("handleMessage::" + msg);
		switch (msg.what) {
		// 10102 carries the server total, which onPageLoaded uses for its end-of-list check.
		case 10102:
			activity.totalCount = (Integer) msg.obj;
			System.out.print("totalhhhhhh" + activity.totalCount);

			System.out.print(activity.totalCount);
			break;
		case 3001:
			activity.refreshList(activity.loadMode);
			break;
		case 6007:// 加载所有帖子
			// A null payload keeps the previous loadedPosts. Empty results do not call
			// onPageLoaded, so the list is left unchanged.
			if (msg.obj != null) {
				activity.loadedPosts = ((ArrayList<ForumPost>) msg.obj);
			}
			if ((activity.loadedPosts != null) && (activity.loadedPosts.size() > 0)) {
				System.out.println("huaShanForumPosts != null && huaShanForumPosts.size() > 0");
				activity.onPageLoaded();
			}
			break;
		case 6013://获取置顶帖子
			// Sticky posts are applied only on the first page.
			if(activity.page == 1) {
				if (msg.obj != null) {
					activity.topPosts = ((ArrayList<ForumPost>) msg.obj);
				}
				if ((activity.topPosts != null) && (activity.topPosts.size() > 0)) {
					System.out.println("stickPosts != null && stickPosts.size() > 0");
					activity.updateHeader();
				}
			}
			break;
		case 33303:
			System.out.println("handleNoThreadhandleNoThreadhandleNoThread");
			activity.showNoThread();
			break;
		default:
			String errorParam = null;
			if (msg.obj != null) {
				errorParam = String.valueOf(msg.obj);
			}
			String errorStr = ErrorMessages.getErrorMessageOrDefault(this.activity.context, msg.what, errorParam);
			// A failed load-more rolls page back so the next attempt asks for the same page
			// again.
			if(this.activity.loadMode == 2) {
				this.activity.page -=1;
			}
			ToastUtil.show(this.activity.context, errorStr);
			activity.showLoadFailed();
			activity.setLoadMoreEnabled(false);
			break;
		}
	}
}
