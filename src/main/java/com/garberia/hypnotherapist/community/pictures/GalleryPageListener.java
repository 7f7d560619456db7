package com.garberia.hypnotherapist.community.pictures;

import android.support.v4.view.ViewPager;

/**
 * Page-change listener for GalleryActivity that only tracks which page is showing.
 */
class GalleryPageListener implements ViewPager.OnPageChangeListener{
	final GalleryActivity activity;
	GalleryPageListener(GalleryActivity activity){
		this.activity=activity;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		// deleteCurrentPhoto removes the index stored here, so this must follow the visible page.
		activity.currentIndex = arg0;
		
	}
}
