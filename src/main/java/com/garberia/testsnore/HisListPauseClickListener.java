/*
 * Pause button handler for HisListShowView that flips the activity's paused flag, pushes the new
 * value to the draw thread and relabels the button. The activity's flag is the one read to decide
 * the next state; the thread's state is only ever set from it, never read back here.
 */
package com.garberia.testsnore;

import android.view.View;

class HisListPauseClickListener implements View.OnClickListener
{
	final HisListShowView activity;

	HisListPauseClickListener(HisListShowView showView)
	{
		this.activity = showView;
	}

	@Override
	public void onClick(View arg0)
	{
		// When paused is true, playback is paused and the button offers "continue".
		if (this.activity.paused)
		{
			this.activity.paused = false;
			this.activity.drawThread.setPaused(this.activity.paused);
			this.activity.pauseButton
					.setText(this.activity.getResources().getString(R.string.snore_history_puse));
		}
		else
		{
			this.activity.paused = true;
			this.activity.drawThread.setPaused(this.activity.paused);
			this.activity.pauseButton.setText(this.activity.getResources().getString(R.string.snore_history_go_on));
		}
	}
}
