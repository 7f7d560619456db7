/*
 * Closes the history screen on click. It then calls overridePendingTransition right after finish
 * so the left-to-right enter and exit animations replace the default transition.
 */
package com.garberia.bologicalradar;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final HisListShowView historyView;

	BackClickListener(HisListShowView historyView) {
		this.historyView = historyView;
	}

	@Override
	public void onClick(View view) {
		historyView.finish();
		historyView.overridePendingTransition(
				AppResourceIds.AnimationIds.garberia_in_lefttoright,
				AppResourceIds.AnimationIds.garberia_out_lefttoright);
	}
}
