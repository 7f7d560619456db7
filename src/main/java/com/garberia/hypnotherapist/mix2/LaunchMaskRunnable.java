/*
 * Opens MainFragmentMaskActivity from the fragment that owns the given layout listener, which
 * posts it after a delay.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;

import com.garberia.hypnotherapist.MainFragmentMaskActivity;

class LaunchMaskRunnable implements Runnable {
	final LayoutListener layoutListener;

	LaunchMaskRunnable(LayoutListener layoutListener) {
		this.layoutListener = layoutListener;
	}

	@Override
	public void run() {
		layoutListener.fragment.startActivity(new Intent(layoutListener.fragment.context,
				MainFragmentMaskActivity.class));
	}
}
