/*
 * Restores the bottom bar and hides the comment box whenever the layout's new height is equal to
 * or larger than the old one. A shrinking height leaves both views as they are.
 */
package com.garberia.hypnotherapist.fourm;

import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.util.omeview.ResizeLayout;

class ThreadDetailResizeListener implements ResizeLayout.OnResizeListener {
	final ForumThreadDetailActivity activity;

	ThreadDetailResizeListener(ForumThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
		Log.v("ForumThread", "OnResize");
		if (h >= oldh) {
			activity.barLayout.setVisibility(View.VISIBLE);
			activity.commentLayout.setVisibility(View.GONE);
		}
	}
}
