/*
 * Measures the slider after the first layout pass and computes the x offset at which it is centred
 * under each tab, using tabs 60dp wide and centred on screen. The listener then removes itself,
 * and on the fragment's first opening it posts LaunchMaskRunnable for one second later.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.view.ViewTreeObserver;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DensityUtil;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainFragment fragment;

	LayoutListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		fragment.sliderWidth = fragment.sliderImage.getWidth();
		int tempTabWidth = DensityUtil.dpToPx(fragment.context, 60.0F);
		if (AppConstants.getLanguageType(fragment.context) == 1) {
			// Example with screenWidth 1080, a tab width of 180px and sliderWidth 40: padding is
			// (1080-720)/2=180, giving tabPosOne 250, tabPosTwo 430, tabPosThree 610 and
			// tabPosFour 790.
			int tempTabPaddingWidth = (MainFragment.screenWidth - tempTabWidth * 4) / 2;
			fragment.tabPosOne = tempTabPaddingWidth + tempTabWidth / 2
					- fragment.sliderWidth / 2;
			fragment.tabPosTwo = tempTabPaddingWidth + tempTabWidth + tempTabWidth / 2
					- fragment.sliderWidth / 2;
			fragment.tabPosThree = tempTabPaddingWidth + tempTabWidth * 2 + tempTabWidth
					/ 2 - fragment.sliderWidth / 2;
			fragment.tabPosFour = tempTabPaddingWidth + tempTabWidth * 3
					+ tempTabWidth / 2 - fragment.sliderWidth / 2;
		} else {
			// With three tabs and the same numbers, the padding is 270, giving tabPosOne 340,
			// tabPosTwo 520 and tabPosFour 700; tabPosThree keeps its earlier value.
			int tempTabPaddingWidth = (MainFragment.screenWidth - tempTabWidth * 3) / 2;
			fragment.tabPosOne = tempTabPaddingWidth + tempTabWidth / 2
					- fragment.sliderWidth / 2;
			fragment.tabPosTwo = tempTabPaddingWidth + tempTabWidth + tempTabWidth / 2
					- fragment.sliderWidth / 2;
			fragment.tabPosFour = tempTabPaddingWidth + tempTabWidth * 2
					+ tempTabWidth / 2 - fragment.sliderWidth / 2;
		}
		// Removing the listener here makes the computation run once; otherwise it would repeat on
		// every layout pass.
		fragment.mainLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		try {
			// 首次进入MainFragment，打开遮罩页面
			if (AppPreferences.isFirstOpenMainFragment(fragment.context)) {
				// The Handler binds to the current thread's looper, which is the UI thread in a
				// layout callback, so the activity starts from there after 1000 ms.
				new Handler().postDelayed(new LaunchMaskRunnable(this), 1000l);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
