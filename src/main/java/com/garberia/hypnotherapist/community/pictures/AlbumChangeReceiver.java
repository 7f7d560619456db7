/*
 * Broadcast receiver that redraws AlbumActivity's grid by notifying its AlbumAdapter on each
 * broadcast it receives.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garberia.hypnotherapist.community.pictures.util.AlbumAdapter;

class AlbumChangeReceiver extends BroadcastReceiver{
	
		final AlbumActivity activity;
		AlbumChangeReceiver(AlbumActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onReceive(Context arg0, Intent arg1) {
			// The intent's content is ignored, so any delivered broadcast triggers the refresh.
			AlbumAdapter adapter = activity.adapter;
			adapter.notifyDataSetChanged();
		}
	
}
