package com.garberia.hypnotherapist.mix2;

import android.view.View;

/**
 * Performs the same view reset as HideSliderClickListener for a second control.
 */
class HideSliderAltClickListener implements View.OnClickListener {
	final MainFragment f;

	HideSliderAltClickListener(MainFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		f.pager.setVisibility(View.INVISIBLE);
		f.sliderImage.clearAnimation();
		f.sliderImage.setVisibility(View.INVISIBLE);
		f.textLine.setVisibility(View.VISIBLE);
		f.runningLayout.setVisibility(View.VISIBLE);
		f.monitorImage.setVisibility(View.VISIBLE);
		// tabSixSelected is left unchanged here as well.
		f.tabOneSelected = 0;
		f.tabTwoSelected = 0;
		f.tabThreeSelected = 0;
		f.tabFiveSelected = 0;
	}
}
