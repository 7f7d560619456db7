/*
 * Click listener that finishes the AlbumActivity it was created with, closing that screen.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.view.View;

class AlbumBackListener implements View.OnClickListener{
		final AlbumActivity activity;
		AlbumBackListener(AlbumActivity activity){
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
			activity.finish();
		}
	
}
