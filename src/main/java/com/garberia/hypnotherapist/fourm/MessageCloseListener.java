/*
 * Close-button handler that only finishes the owner MessageListActivity, without setting any
 * exitMode.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

/**
 * 
 *个人中心关闭监听器
 */
class MessageCloseListener implements View.OnClickListener {
	final MessageListActivity owner;

	MessageCloseListener(MessageListActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
