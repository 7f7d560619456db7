/*
 * Click handler that ends the ComWebActivity passed to its constructor by calling finish on it.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class WebCloseListener implements View.OnClickListener
{
	final ComWebActivity activity;

	WebCloseListener(ComWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
