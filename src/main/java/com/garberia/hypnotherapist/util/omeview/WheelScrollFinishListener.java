/*
 * When a WheelView stops, this shows the matching itemArray entry in the helper's textView and
 * saves that position; scroll starts are ignored.
 */
package com.garberia.hypnotherapist.util.omeview;

class WheelScrollFinishListener implements OnWheelChangedListener {
	final WheelDialogHelper owner;

	// Shows the item under the wheel when scrolling stops
	WheelScrollFinishListener(WheelDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		int i = wheel.getCurrentItem();
		this.owner.textView.setText(this.owner.itemArray[i]);
		this.owner.savePosition(i);
	}
}
