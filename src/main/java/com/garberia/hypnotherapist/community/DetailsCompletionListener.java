/*
 * Called when preview playback ends. It puts the play drawable back on the mix loading view,
 * clears the auditioning flag and resets the player state through the activity.
 */
package com.garberia.hypnotherapist.community;

import android.media.MediaPlayer;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.util.AudioPlayer;

/**
 * @ClassName: DetailsCompletionListener
 * @Description: 试听播放结束的监听器
 */
class DetailsCompletionListener implements AudioPlayer.CompletionCallback {

    final DetailsActivity activity;

    DetailsCompletionListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(MediaPlayer mp) {
        activity.mixLoadingView
                .setBackgroundResource(R.drawable.btn_previous_play);
        activity.auditioning = false;
        activity.resetPlayerState();
    }

}
