/*
 * Message button handler that opens MessageActivity only when checkLogin returns true; otherwise
 * nothing is started.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.message.MessageActivity;

/**
 * @ClassName: CommunityMessageClickListener
 * @Description: 社区消息按钮的单击事件处理器
 */
class CommunityMessageClickListener implements View.OnClickListener {

	final CommunityActivity activity;

	CommunityMessageClickListener(CommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkLogin()) { // 未登录则拦截消息的点击事件
			activity.startActivity(new Intent(activity.context,
					MessageActivity.class));
		}
	}
}
