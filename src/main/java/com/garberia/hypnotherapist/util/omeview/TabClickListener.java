/*
 * Tab click listener for SimpleViewPagerIndicator: it moves the indicator to its tab, switches the
 * ViewPager when one is set, mirrors the move on a partner indicator, and messages any set handler
 * with the tab index in obj.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Message;
import android.view.View;

class TabClickListener implements View.OnClickListener {
	final SimpleViewPagerIndicator indicator;
	private final int index;

	TabClickListener(SimpleViewPagerIndicator indicator, int index) {
		this.indicator = indicator;
		this.index = index;
	}

	public void onClick(View view) {
		this.indicator.onPageScrolled(this.index, 0.0F);
		if (this.indicator.viewPager != null)
			this.indicator.viewPager.setCurrentItem(this.index);
		if (this.indicator.partnerIndicator != null)
			this.indicator.partnerIndicator.onPageScrolled(this.index, 0.0F);
		if (this.indicator.handler != null) {
			Message message = Message.obtain();
			message.what = 20151120;
			message.obj = this.index;
			this.indicator.handler.sendMessage(message);
		}
	}
}
