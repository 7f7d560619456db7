/*
 * Waits for the outcome of a delete request, and when the request type is 10000001 and the message
 * code is 2025, removes the given mix from local storage. Every other combination is ignored.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

class DeleteHandler extends Handler {
	final MixFragment fragment;
	private final int requestType;
	private final HashMap mixInfo;

	DeleteHandler(MixFragment fragment, int requestType, HashMap mixInfo) {
		this.fragment = fragment;
		this.requestType = requestType;
		this.mixInfo = mixInfo;
	}

	@Override
	public void handleMessage(Message msg) {
		// 处理删除请求的结果
		if (requestType == 10000001) {
			switch (msg.what) {
			case 2025:
				fragment.deleteLocalMix(mixInfo);
				break;
			default:
				break;
			}
		}
	}
}
