/*
 * Swaps the play button's background between its pressed and normal images as it is touched,
 * choosing pause images while PlayStateManager reports playing and play images otherwise.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.MotionEvent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.PlayStateManager;

class PlayPauseTouchListener implements View.OnTouchListener {
	final MainFragment fragment;

	PlayPauseTouchListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches on any view other than the registered play view are ignored.
		if (v == PlayStateManager.getInstance().getPlayView()) {
			if (PlayStateManager.getInstance().isPlaying()) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.btn_pause_pressed);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.btn_pause_normal);
				}
			} else {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.btn_play_pressed);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.btn_play_normal);
				}
			}
		}
		// Returning false leaves the event unconsumed, so the view's click listener still receives
		// it.
		return false;
	}
}
