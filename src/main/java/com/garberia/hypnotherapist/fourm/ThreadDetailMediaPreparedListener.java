/*
 * Runs once the audio is prepared. It stops and hides the loading indicator, marks the activity as
 * playing and no longer loading, shows the pause image, then passes the player on to
 * auditionPlayer.
 */
package com.garberia.hypnotherapist.fourm;

import android.media.MediaPlayer;
import android.view.View;

import com.garberia.hypnotherapist.R;

class ThreadDetailMediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final ForumThreadDetailActivity activity;

	ThreadDetailMediaPreparedListener(ForumThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		activity.headerLoadingView.clearAnimation();
		activity.headerLoadingView.setVisibility(View.GONE);
		activity.isPlaying = true;
		activity.isLoadingAudio = false;
		activity.coverView.setImageResource(R.drawable.btn_previous_pause);
		activity.auditionPlayer.onPrepared(player);
	}
}
