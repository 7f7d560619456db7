package com.garberia.hypnotherapist.util.omeview.xlist;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Footer of a paged list: shows a progress while the next page loads (state 2).
 */
public class XListViewFooter extends LinearLayout {

	public static final int STATE_NORMAL = 0;
	public static final int STATE_LOADING = 2;

	private final ProgressBar progressBar;

	public XListViewFooter(Context context) {
		super(context);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		addView(progressBar);
	}

	public void setState(int state) {
		// Any state other than STATE_LOADING hides the progress.
		progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
	}
}
