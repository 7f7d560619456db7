/*
 * Closes the mask activity on any click. Its finish() override then also records that the main
 * fragment has been opened.
 */
package com.garberia.hypnotherapist;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final MainFragmentMaskActivity mainFragmentMaskActivity;

	FinishClickListener(MainFragmentMaskActivity mainFragmentMaskActivity){
		this.mainFragmentMaskActivity = mainFragmentMaskActivity;
	}

	@Override
	public void onClick(View v) {
		mainFragmentMaskActivity.finish();
	}

}
