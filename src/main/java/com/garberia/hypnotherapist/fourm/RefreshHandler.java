/*
 * Pull-to-refresh hook for BaseForumActivity. A pull is allowed only when PtrDefaultHandler finds
 * the content can be pulled down. Once a refresh begins, ForumRefreshRunnable is posted to the
 * owner's handler with a 500 ms delay.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {
	final BaseForumActivity owner;

	RefreshHandler(BaseForumActivity activity) {
		this.owner = activity;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		((BaseForumActivity) owner).handler.postDelayed(
				new ForumRefreshRunnable(this), 500);
	}
}
