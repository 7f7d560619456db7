/*
 * Hides the slider and its pager and shows the running layout, the text line and the monitor image
 * again. It also sets four of the tab selection counters back to 0.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;

class HideSliderAltClickListener implements View.OnClickListener {
	final MainFragment fragment;

	HideSliderAltClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.pager.setVisibility(View.INVISIBLE);
		fragment.sliderImage.clearAnimation();
		fragment.sliderImage.setVisibility(View.INVISIBLE);
		fragment.textLine.setVisibility(View.VISIBLE);
		fragment.runningLayout.setVisibility(View.VISIBLE);
		fragment.monitorImage.setVisibility(View.VISIBLE);
		// tabSixSelected is left unchanged, so progress state counted by ProgressHandler survives
		// this reset.
		fragment.tabOneSelected = 0;
		fragment.tabTwoSelected = 0;
		fragment.tabThreeSelected = 0;
		fragment.tabFiveSelected = 0;
	}
}
