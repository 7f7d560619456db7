package com.garberia.hypnotherapist.community.pictures;

import android.view.View;

/**
 * Click listener that finishes ShowAllPhotoActivity; it is attached to that screen's title bar
 * back button.
 */
class ShowAllBackListener implements View.OnClickListener{
		final ShowAllPhotoActivity activity;
		ShowAllBackListener(ShowAllPhotoActivity activity){
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
			activity.finish();	
		}
	
}
