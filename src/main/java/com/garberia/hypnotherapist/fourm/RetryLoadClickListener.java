/*
 * Swaps the footer from its failure text back to the spinner and loading text, then sends message
 * 1 to footerHandler to retry the load.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
	final BaseForumActivity activity;

	RetryLoadClickListener(BaseForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerFailText.setText("加载失败！点击重新加载");
		activity.footerFailText.setVisibility(View.GONE);
		activity.footerProgress.setVisibility(View.VISIBLE);
		activity.footerLoadingText.setVisibility(View.VISIBLE);

		activity.footerHandler.sendEmptyMessage(1);
	}
}
