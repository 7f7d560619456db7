/*
 * Pages through an array of ImageViews, where each page's key object is the ImageView itself.
 * instantiateItem adds the view to the container, destroyItem removes it, and isViewFromObject
 * compares references.
 */
package com.garberia.hypnotherapist.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片滑动控件的适配器
 */
public class ImagePagerAdapter extends PagerAdapter {

	private ImageView[] images;

	public ImagePagerAdapter(ImageView[] images) {
		this.images = images;
	}

	/**
	 * Swaps in a new array and notifies the pager, so the count and pages come from the new
	 * images.
	 */
	public void setImages(ImageView[] images) {
		this.images = images;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// ViewGroup.addView throws when the child already has a parent, so an ImageView must be
		// removed before it is added again.
		container.addView(images[position]);
		return images[position];
	}

}
