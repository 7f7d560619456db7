/*
 * Once the media player is ready, stops the loading animation, marks the audio paused rather than
 * playing and shows the pause drawable, then hands the player to audioHelper after that state is
 * set.
 */
package com.garberia.hypnotherapist.community;

import android.media.MediaPlayer;

import com.garberia.hypnotherapist.R;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener{
	final DetailsActivity activity;
	PlayerPreparedListener(DetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.mixLoadingView.clearAnimation();
		activity.audioPaused=true;
		activity.audioPlaying=false;
		activity.mixLoadingView.setBackgroundResource(R.drawable.btn_previous_pause);
		activity.audioHelper.onPrepared(mp);
	}

}
