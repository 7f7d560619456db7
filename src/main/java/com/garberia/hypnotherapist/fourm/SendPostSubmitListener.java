/*
 * Checks and sends a new post on click. With no network it shows a toast, and when logged out it
 * opens the login screen. Otherwise, once isPostReady passes, it checks minimum lengths, then
 * submits and logs an analytics event carrying the forum type.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.HashMap;

class SendPostSubmitListener implements View.OnClickListener {
	final SendPostMainActivity activity;

	SendPostSubmitListener(SendPostMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!NetworkUtil.isConnected(activity.context)) {
			Toast.makeText(activity.context, R.string.toast_no_net_connect, Toast.LENGTH_LONG).show();
			return;
		}
		if (AppPreferences.isLoggedIn(activity.context)) {
			if (activity.isPostReady()) {
				// The title needs at least 5 characters and the content at least 15. For example,
				// a 4-character title stops here with a toast and nothing is sent.
				if (activity.title.length() < 5) {
					ToastUtil.showResource(activity.context,
							R.string.sendpost_title_no5);
				} else if (activity.content.length() < 15) {
					ToastUtil.showResource(activity.context,
							R.string.sendpost_content_no15);
				} else if (activity.sendable) {
					// sendable is cleared and the button updated before submitPost, so a second
					// tap is ignored. SendPostHandler sets sendable back when the result arrives.
					activity.sendable = false;
					activity.setSendButtonState(activity.sendable);
					activity.submitPost();

					HashMap<String, String> map = new HashMap<String, String>();
					map.put("FOURM_POST_SEND",
							String.valueOf(activity.forumType));
					com.umeng.analytics.MobclickAgent.onEvent(activity.context, "FOURM_POST_SEND", map);
				}

			}
		} else {
			activity.activity.startActivity(new Intent(activity.activity,
					LoginActivity.class));
		}
	}
}
