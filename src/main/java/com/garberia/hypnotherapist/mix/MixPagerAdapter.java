/*
 * Pager adapter whose pages are the prebuilt views in the activity's pageViews list; each page's
 * key object is its own view.
 */
package com.garberia.hypnotherapist.mix;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** 混音页面的Pager适配器 */
class MixPagerAdapter extends PagerAdapter {
	final MixingActivity activity;
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// An identity check is enough because instantiateItem returns the view itself as the key.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	// 删掉指定页
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view by position instead of using the passed object, so pageViews must keep
		// its order while pages are attached.
		container.removeView(activity.pageViews.get(position));
	}

	// 添加指定页
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}
	MixPagerAdapter(MixingActivity activity) {
		super();
		this.activity = activity;
	}

}
