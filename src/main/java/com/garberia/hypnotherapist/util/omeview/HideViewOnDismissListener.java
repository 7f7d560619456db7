package com.garberia.hypnotherapist.util.omeview;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Hides the given view when the popup window is dismissed.
 */
class HideViewOnDismissListener implements PopupWindow.OnDismissListener {
	final WheelDialogHelper owner;
	private final View anchorView;

	HideViewOnDismissListener(WheelDialogHelper owner, View view) {
		this.owner = owner;
		this.anchorView = view;
	}

	public void onDismiss() {
		this.anchorView.setVisibility(View.GONE);
	}
}
