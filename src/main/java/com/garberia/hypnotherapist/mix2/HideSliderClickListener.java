package com.garberia.hypnotherapist.mix2;

import android.view.View;

/**
 * Hides the pager and slider and shows the running views again.
 */
class HideSliderClickListener implements View.OnClickListener {
	final MainFragment f;

	HideSliderClickListener(MainFragment f) {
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
		// Resets tabs one, two, three and five; tabSixSelected is left unchanged.
		f.tabOneSelected = 0;
		f.tabTwoSelected = 0;
		f.tabThreeSelected = 0;
		f.tabFiveSelected = 0;
	}
}
