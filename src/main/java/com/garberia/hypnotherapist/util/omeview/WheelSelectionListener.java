package com.garberia.hypnotherapist.util.omeview;

import android.view.View;

class WheelSelectionListener implements OnWheelChangedListener {
	final WheelDialogHelper owner;

	// Shows and reports the selected item when scrolling stops
	WheelSelectionListener(WheelDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollingStarted(WheelView view) {

	}

	@Override
	public void onScrollingFinished(WheelView view) {
		int i = view.getCurrentItem();
		this.owner.textView.setText((CharSequence) this.owner.items.get(i));
		this.owner.selectedData = (this.owner.items.get(i));
		this.owner.savePosition(i);
		// dialog is only built by the dialog constructors; the popup form has none.
		if (this.owner.dialog != null)
			this.owner.dialog.onItemSelected(this.owner.selectedData);
		if (this.owner.hintView != null)
			this.owner.hintView.setVisibility(View.VISIBLE);
	}
}
