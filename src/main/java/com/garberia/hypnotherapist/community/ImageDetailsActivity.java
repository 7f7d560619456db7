/*
 * Shows a set of image URLs from the launching intent as swipeable full-screen pages, starting at
 * a given index, with a "current/total" counter above them. onCreate must run initData, initViews
 * and then bindViewPager, because binding needs the adapter, the URL array and the looked-up
 * views. Each page is inflated on demand by the inner adapter. The adapter shows a spinning
 * loading view, asks imageLoader for the bitmap, and swaps in the image when the load callback
 * arrives.
 */
package com.garberia.hypnotherapist.community;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.zoom.PhotoView;
import com.garberia.hypnotherapist.util.omeview.zoom.ViewPagerFixed;

/**
 * 图片的查看
 * 
 */
public class ImageDetailsActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	private ViewPagerFixed viewPager;

	private PhotoPagerAdapter adapter;

	private TextView pageText;

	/**
	 * Required intent extra; if it is absent the array is null and initData fails on its length.
	 */
	private String[] imageUrls;

	/**
	 * Zero-based; defaults to 0 when the launcher supplies no "image_position".
	 */
	private int initialPosition;// 初始显示下标

	/**
	 * One slot per URL, indexed by page position and filled as pages are instantiated.
	 */
	private PhotoView[] photoViews;

	/**
	 * A single Animation instance is shared by the loading view of every page.
	 */
	private Animation loadingAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_details);
		initData();
		initViews();
		bindViewPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initData() {
		super.initData();
		initialPosition = getIntent().getIntExtra("image_position", 0);
		imageUrls = getIntent().getStringArrayExtra("imgUrls");
		photoViews = new PhotoView[imageUrls.length];
		adapter = new PhotoPagerAdapter();
		loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.view_rotate);
		//设置匀速线性转动
		LinearInterpolator lin = new LinearInterpolator();
		loadingAnimation.setInterpolator(lin);
	}

	@Override
	protected void initViews() {
		super.initViews();
		pageText = (TextView) findViewById(R.id.page_text);
		viewPager = (ViewPagerFixed) findViewById(R.id.view_pager);
	}

	protected void bindViewPager() {
		viewPager.setAdapter(adapter);
		// Selecting the start page before the listener is attached means onPageSelected does not
		// set the first counter text, so the last line sets it by hand: index 2 of 5 URLs shows
		// "3/5".
		viewPager.setCurrentItem(initialPosition);
		viewPager.setOnPageChangeListener(this);
		viewPager.setEnabled(false);
		pageText.setText(initialPosition + 1 + "/" + imageUrls.length);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Converts the zero-based page index to a one-based count, e.g. page 0 of 4 shows "1/4".
		pageText.setText(arg0 + 1 + "/" + imageUrls.length);
	}

	/**
	 * 图片逐页显示
	 * 
	 */
	class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = LayoutInflater.from(ImageDetailsActivity.this).inflate(
					R.layout.zoom_image_layout, null);
			// 旋转动画
			final View loadingView = view.findViewById(R.id.image_detail_loading);
			loadingView.setAnimation(loadingAnimation);
			loadingView.setVisibility(View.VISIBLE);
			final PhotoView imageView = (PhotoView) view
					.findViewById(R.id.zoom_image_view);
			// 显示图片
			imageLoader.loadImage(imageUrls[position],
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String arg0, View arg1) {
						}

						// On failure only the spinner is hidden; the image view keeps its layout
						// visibility and gets no bitmap.
						@Override
						public void onLoadingFailed(String arg0, View arg1,
								FailReason arg2) {
							// 加载失败
							loadingView.setVisibility(View.GONE);
						}

						// The bitmap is set before the view is revealed, so the page never shows
						// an empty image view.
						@Override
						public void onLoadingComplete(String imageUri,
								View arg1, Bitmap bitmap) {
							// 加载成功时
							imageView.setImageBitmap(bitmap);
							loadingView.setVisibility(View.GONE);
							imageView.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingCancelled(String arg0, View arg1) {
						}
					});
			// Overwritten each time a page is re-created; destroyItem leaves the old reference
			// here.
			photoViews[position] = imageView;

			// The inflated root is both added and returned as the page key, which is what the
			// identity check in isViewFromObject relies on.
			container.addView(view);
			return view;
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {

			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView((View) object);
		}

	}
}
