/*
 * Back-button handler that closes HisListShowView with a left-to-right slide, the reverse of the
 * right-to-left slide HistoryItemClickListener uses to open it.
 */
package com.garberia.testsnore;

import android.view.View;

class HisListBackClickListener implements View.OnClickListener
{
	final HisListShowView activity;

	HisListBackClickListener(HisListShowView showView)
	{
		this.activity = showView;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.garberia_in_lefttoright,
				R.anim.garberia_out_lefttoright);
	}
}
