package com.garberia.hypnotherapist.community.pictures;

import android.view.View;

/**
 * Click listener that finishes GalleryActivity; it is attached to that screen's title bar back
 * button.
 */
class GalleryBackListener implements View.OnClickListener{
		final GalleryActivity activity;
		GalleryBackListener(GalleryActivity activity ){
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
		activity.finish();
			
		}
	
}
