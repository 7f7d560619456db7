/*
 * Close-button handler. It sets the owner MixIslandForumActivity's exitMode to 2 and then finishes
 * it.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class MixCloseListener implements View.OnClickListener {
	final MixIslandForumActivity owner;

	MixCloseListener(MixIslandForumActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.exitMode = 2;
		owner.finish();
	}
}
