/*
 * Receiver that redraws ShowAllPhotoActivity's photo grid on any broadcast it gets.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShowAllPhotoReceiver extends BroadcastReceiver{
	final ShowAllPhotoActivity activity;
	
		ShowAllPhotoReceiver(ShowAllPhotoActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onReceive(Context context, Intent arg1) {
	        	// Registered for "data.broadcast.action", which GalleryActivity sends after
	        	// clearing the selection.
	        	activity.photoAdapter.notifyDataSetChanged();
	        }  
	
}
