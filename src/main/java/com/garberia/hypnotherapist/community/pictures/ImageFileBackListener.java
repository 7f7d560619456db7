package com.garberia.hypnotherapist.community.pictures;

import android.view.View;

/**
 * Click listener that finishes ImageFileActivity; it is attached to that screen's title bar back
 * button.
 */
class ImageFileBackListener implements View.OnClickListener{
		final ImageFileActivity activity;
		ImageFileBackListener(ImageFileActivity activity){
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
				activity.finish();
		}
	
}
