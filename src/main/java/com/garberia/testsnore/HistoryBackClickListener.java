/*
 * Back-button handler that closes HistoricalRecords with a left-to-right slide, reversing the
 * right-to-left slide SnoreDataAct uses to open it.
 */
package com.garberia.testsnore;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener
{
	final HistoricalRecords activity;

	HistoryBackClickListener(HistoricalRecords historicalRecords)
	{
		this.activity = historicalRecords;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.garberia_in_lefttoright,
				R.anim.garberia_out_lefttoright);
	}
}
