/*
 * Handles a tap on a cell of the selected-photo grid. The cell whose position equals the number of
 * selected images opens AlbumActivity to pick more. Any other cell opens GalleryActivity with its
 * index under "ID" and the string "1" under "position".
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.community.pictures.AlbumActivity;
import com.garberia.hypnotherapist.community.pictures.GalleryActivity;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;

class PhotoClickListener implements View.OnClickListener{

		final GridAdapter adapter;
		private final int position;

		PhotoClickListener(GridAdapter adapter, int position){
			this.adapter = adapter;
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			// Example: with 2 photos selected, positions 0 and 1 are photos and position 2 is the
			// add cell.
			if(position == PictureHolder.selectedImages.size()){
				Intent intent = new Intent(adapter.context, AlbumActivity.class);
				adapter.context.startActivity(intent); 
			}else{
			Intent intent = new Intent(adapter.context, GalleryActivity.class);
			intent.putExtra("position", "1");
			intent.putExtra("ID", position);
			adapter.context.startActivity(intent);
			}
		}
	}
