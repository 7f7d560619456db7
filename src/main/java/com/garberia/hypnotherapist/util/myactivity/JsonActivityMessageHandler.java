/*
 * Reacts to status codes sent by the activity's network work, either switching JsonBaseActivity to
 * a load state or showing a toast. Whether an error covers the whole screen or only toasts depends
 * on whether the activity already has data: an empty list for code 11, or page 1 or less for code
 * 3000 and for unknown codes.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class JsonActivityMessageHandler extends Handler {

	final JsonBaseActivity activity;

	JsonActivityMessageHandler(JsonBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showLoadState(0, null, null);
			break;
		// A null adapter or a non-empty list falls through to break, and nothing is shown.
		case 11:
			if (activity.listAdapter != null && activity.listAdapter.getList().size() <= 0) {
				// 注册token失败，而且本地没有数据就显示主错误界面，如果本地已经有数据就不显示错误界面。
				activity.showLoadState(2, (String) msg.obj, activity.reloadHint);
				return;
			}
			break;

		case 3000:
			Log.v("tkz1", "没有网络：：：");
			if (activity.page <= 1) {
				activity.showLoadState(2, "网络君出了点问题", activity.reloadHint); //网络不可用
				return;
			} else
				// 由于网络问题，请求失败
				ToastUtil.showResource(activity.context, R.string.webview_error2);
			break;
		case 10001:
			break;
		case 10102:
			// 获取数据的总条数
			activity.itemCount = Integer.parseInt(String.valueOf(msg.obj));
			Log.v("tkz", "获取到总的条数：：" + activity.itemCount);
			break;

		default:
			Log.e("tkz", "msg.what:::" + msg.what);
			if (activity.page <= 1) {
				activity.showLoadState(2, "网络君出了点问题", activity.reloadHint); //网络不可用
				return;

			}
			String errorMessage = null;
			if (msg.obj != null) {
				errorMessage = String.valueOf(msg.obj);
			} else {
				errorMessage = ErrorMessages.getErrorMessageOrDefault(activity.context, msg.what, null);
			}

			// errorMessage only decides whether the toast appears; the toast text is always
			// webview_error2.
			if (errorMessage != null) {
				ToastUtil.showResource(activity.context, R.string.webview_error2);
			}

		}
	}
}
