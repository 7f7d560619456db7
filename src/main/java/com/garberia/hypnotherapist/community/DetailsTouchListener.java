/*
 * Hides the comment input on any touch of the view it is attached to; returning false leaves the
 * event for the view's own handling.
 */
package com.garberia.hypnotherapist.community;

import android.view.MotionEvent;
import android.view.View;

class DetailsTouchListener implements View.OnTouchListener{
	final DetailsActivity activity;
	DetailsTouchListener(DetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideCommentInput();	
		return false;
	}
}
