/*
 * Closes the slider: the pager and the slider image are hidden, the running layout, the text line
 * and the monitor image become visible, and four tab selection counters return to 0.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;

class HideSliderClickListener implements View.OnClickListener {
	final MainFragment fragment;

	HideSliderClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pager.setVisibility(View.INVISIBLE);
		// The animation is cleared before hiding, since a running animation can keep drawing the
		// view.
		fragment.sliderImage.clearAnimation();
		fragment.sliderImage.setVisibility(View.INVISIBLE);
		fragment.textLine.setVisibility(View.VISIBLE);
		fragment.runningLayout.setVisibility(View.VISIBLE);
		fragment.monitorImage.setVisibility(View.VISIBLE);
		fragment.tabOneSelected = 0;
		fragment.tabTwoSelected = 0;
		fragment.tabThreeSelected = 0;
		fragment.tabFiveSelected = 0;
	}
}
