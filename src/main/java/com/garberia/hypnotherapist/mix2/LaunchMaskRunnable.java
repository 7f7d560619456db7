package com.garberia.hypnotherapist.mix2;

import android.content.Intent;

import com.garberia.hypnotherapist.MainFragmentMaskActivity;

/**
 * Starts MainFragmentMaskActivity from the fragment that owns the layout listener.
 */
class LaunchMaskRunnable implements Runnable {
	final LayoutListener l;

	LaunchMaskRunnable(LayoutListener l) {
		this.l = l;
	}

	@Override
	public void run() {
		l.f.startActivity(new Intent(l.f.context,
				MainFragmentMaskActivity.class));
	}
}
