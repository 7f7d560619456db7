package com.garberia.hypnotherapist.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * @title [BannerAdapter.java]
 * @package com.garberia.hypnotherapist.adapter
 * @description 说明：ViewPager数据适配器
 */
public class BannerAdapter extends PagerAdapter {

	private ImageView[] banner;

	/**
	 * 构造函数
	 * 
	 * @param banner
	 */
	public BannerAdapter(ImageView[] banner) {
		this.banner = banner;
	}

	/**
	 * 刷新View
	 * 
	 * @param banner
	 */
	public void update(ImageView[] banner) {
		this.banner = banner;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return banner.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are the ImageViews themselves, so the page object and its view are the same
		// instance.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// A page is removed by the view it was created with, so the array passed to update
		// need not still hold that view at the same index.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(banner[position]);
		return banner[position];
	}

}
