package com.garberia.hypnotherapist.adapter;

import android.widget.CompoundButton;

/**
 * Keeps the checked state of one row of the music chooser in the adapter's list.
 */
class MusicCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CheckableMusicAdapter adapter;
	private final int position;

	MusicCheckListener(CheckableMusicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// position must be a valid index of checkedStates. set replaces the entry and never
		// changes the list's size.
		adapter.checkedStates.set(position, isChecked);
	}
}
