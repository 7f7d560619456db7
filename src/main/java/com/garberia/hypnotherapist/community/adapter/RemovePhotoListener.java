/*
 * Deletes the selected photo at its grid position from PictureHolder.selectedImages and lowers
 * loadedCount by one so it stays level with the list size. It then refreshes the grid.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.view.View;

import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;

class RemovePhotoListener implements View.OnClickListener{

		final GridAdapter adapter;
		private final int position;

		RemovePhotoListener(GridAdapter adapter, int position){
			this.adapter = adapter;
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			// Because position is an int, this removes by index. Later photos shift down one
			// place, and the refresh rebuilds their listeners with the new positions.
			PictureHolder.selectedImages.remove(position);
			PictureHolder.loadedCount--;
			adapter.notifyDataSetChanged();
		}
	}
