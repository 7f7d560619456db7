/*
 * Forwards the MediaPlayer's end-of-playback event to the owning AudioPlayer's CompletionCallback.
 * It reads that field at call time, so a callback set after construction still receives it, and
 * nothing happens while it is null.
 */
package com.garberia.hypnotherapist.fourm.util;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

/**
 * 
 * 播放完成监听，转交给播放器的完成回调
 *
 */
class AudioCompletionListener implements OnCompletionListener
{
    final AudioPlayer audioPlayer;

    AudioCompletionListener(AudioPlayer audioPlayer)
    {
	this.audioPlayer = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
	if (audioPlayer.completionCallback != null)
	{
	    audioPlayer.completionCallback.onComplete(mp);
	}
    }
}
