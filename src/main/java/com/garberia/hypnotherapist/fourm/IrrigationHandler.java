/*
 * Receives thread-list results for IrrigationFourmActivity on the main thread, writes them into
 * the activity's fields and triggers its redraws. Every message first dismisses the loading
 * indicator. Then msg.what picks the case: 6007 delivers threads, 6013 delivers top threads (used
 * only on page 1), 10102 delivers the total count, 33303 shows the empty view, 3001 reloads with
 * the same loadMode, and any other code shows an error toast and stops refreshing.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.ArrayList;

/**
 * 帖子列表处理器
 */
class IrrigationHandler extends Handler {
	final IrrigationFourmActivity owner;

	IrrigationHandler(IrrigationFourmActivity activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.dismissLoading();
		switch (msg.what) {
		case 6007:
			Log.v(owner.logTag, "SUCCESS_GetBBSThreadsByForumId");
			if (msg.obj != null) {
				owner.threads = (ArrayList) msg.obj;
				System.out.println(owner.threads.size() + "");
			} else {
				Log.v(owner.logTag, "SUCCESS_GetBBSThreadsByForumId::msg.obj::null");
			}
			// Threads are shown only when the list is non-null and non-empty. A null msg.obj keeps
			// whatever list the owner already held.
			if (owner.threads!=null&&owner.threads.size()>0) {
				owner.showThreads();
			}
			break;
		case 3001:
			owner.loadThreads(owner.loadMode);
			break;
		case 33303:
			System.out.println("handleNoThreadhandleNoThreadhandleNoThread");
			owner.showEmpty();
			break;
		case 10102://发帖总数
			owner.totalCount=(Integer) msg.obj;
			System.out.print("total"+owner.totalCount);
			if (owner.totalCount==0) {
				owner.showEmpty();
			}
			break;
		case 6013:
			if (owner.pageNo == 1) {
				if(msg.obj !=null){
					owner.topThreads = (ArrayList) msg.obj;
				}
				owner.refreshSections();
			}
			break;
		default: // 錯誤資訊
			String content = null;
			if (msg.obj != null)
				content = String.valueOf(msg.obj);
			content = ErrorMessages.getErrorMessageOrDefault(owner.context,
					msg.what, content);
			ToastUtil.show2(owner.context, content);
			if (owner.loadMode == 2) {
				// When loadMode is 2, pageNo steps back by one. For example, a failure while
				// pageNo is 3 leaves it at 2 for the next request.
				owner.pageNo--;
			}
			owner.stopRefresh();
			owner.setRefreshing(false);
			break;
		}
	}
}
