/*
 * Receives thread results for MixIslandForumActivity on the main thread, after first dismissing
 * its loading indicator. Code 6007 stores newPosts and calls onLoadSuccess, and 6013 stores
 * topPosts and updates the header only on page 1. Code 10102 records the total and shows the empty
 * view at 0, and 33303 shows the empty view.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.ArrayList;

class MixIslandHandler extends Handler {
	final MixIslandForumActivity owner;

	MixIslandHandler(MixIslandForumActivity activity) {
		owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.dismissLoading();
		switch (msg.what) {
		case 6007:
			if (msg.obj != null) {
				owner.newPosts = ((ArrayList) msg.obj);
			}
			owner.onLoadSuccess();
			break;
		case 3001:
			// Unlike the default case, 3001 shows no toast. It steps pageNo back when loadMode is
			// 2 and retries at once with the same mode.
			if (owner.loadMode == 2) {
				owner.pageNo--;
			}
			owner.loadThreads(owner.loadMode);
			break;
		case 33303:
			System.out.println("handleNoThreadhandleNoThreadhandleNoThread");
			owner.showEmpty();
			break;
		case 10102://发帖总数
			owner.totalCount = (Integer) msg.obj;
			System.out.print("total" + owner.totalCount);
			if (owner.totalCount == 0) {
				owner.showEmpty();
			}
			break;
		case 6013:
			if (owner.pageNo == 1) {
				if (msg.obj != null) {
					owner.topPosts = ((ArrayList) msg.obj);
				}
				owner.updateHeader();
			}
			break;
		default:
			String content = null;
			if (msg.obj != null)
				content = String.valueOf(msg.obj);
			content = ErrorMessages.getErrorMessageOrDefault(owner.context,
					msg.what, content);
			ToastUtil.show2(owner.context, content);
			if (owner.loadMode == 2) {
				owner.pageNo--;
			}
			owner.stopRefresh();
			owner.setRefreshing(false);
			break;
		}
	}
}
