/*
 * Shows the image paths passed as "photoPath", one per ViewPager page, starting at
 * "image_position", with the title reading current/total. Each page is decoded from its path when
 * the pager creates it, and an unreadable file shows a placeholder image. deletePhoto removes a
 * path and rebuilds the pager. On back, finishWithPhotos returns the remaining paths as
 * "PhotoAdd", so the caller receives the list after any deletions.
 */
package com.garberia.hypnotherapist.fourm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.util.BitmapUtil;
import com.garberia.hypnotherapist.fourm.util.ZoomImageView;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片的界面
 */
public class ShowPhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private PhotoPagerAdapter adapter;
    /**
     * Set by instantiateItem from the pager's container; deletePhoto needs at least one page to
     * have been created before it can remove one.
     */
    private ViewGroup pageContainer;
    ArrayList<String> photoPaths;
    // 放好了要显示的图片
    List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	private TextView titleView;
	private ViewPager viewPager;
    // 目前显示图片的位置
    int currentPosition;
    private String LOG_TAG = "aTest::ShowPhotoActivity";
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_photo_layout);
		initData();
		initViews();
		initTitleBar();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.showPhoto_title);
		layout.setBackgroundColor(getResources().getColor(R.color.imgs));
		titleView = (TextView) findViewById(R.id.title_tv);
		// Reads currentPosition and photoPaths from initData, so initData must run first;
		// titleView is found here so that onPageSelected and deletePhoto can update it later.
		TitleBarUtil.setTitle(activity, (currentPosition + 1) + "/" + photoPaths.size());
		TitleBarUtil.setLeftImageButton(activity, R.drawable.title_back).setOnClickListener(new ShowPhotoClickListener(this));
		TitleBarUtil.setRightText(activity, R.string.title_show_photo).setOnClickListener(new ShowPhotoDeleteListener(this));
	}
	
	/**
	 * 删除图片
	 * @param position 删除位置
	 * @param total 总位置
	 */
	private void deletePhoto(int position, int total) {
		Log.e(LOG_TAG, "删除的是"+position);
		photoPaths.remove(position);
		adapter.destroyItem(pageContainer, total, pageContainer.getChildAt(position));
		adapter.notifyDataSetChanged();
		// Setting the adapter again makes the pager rebuild its pages from the shortened
		// photoPaths.
		viewPager.setAdapter(adapter);
		// Example with four photos: deleting index 1 leaves three, and since 1 < 2 the pager stays
		// at 1 with title 2/3. Deleting index 2 or 3 leaves three, and the pager moves to index
		// minus one with title 2/3 or 3/3.
		if (position < photoPaths.size()-1) {
			viewPager.setCurrentItem(position);
			
			if (photoPaths.size()==1) {
				titleView.setText("1"+"/"+photoPaths.size());
			}else {
				titleView.setText((position+1)+"/"+photoPaths.size());
			}
		}else {
			viewPager.setCurrentItem(position-1);
			
			if (photoPaths.size()==1) {
				titleView.setText("1"+"/"+photoPaths.size());
				
			}else {
				titleView.setText(position+"/"+photoPaths.size());
			}

		}
	}
	

	// 将该页的图片加载进去
	@Override
    protected void initData() {
    	super.initData();
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		bundle = intent.getExtras();
		currentPosition = getIntent().getIntExtra("image_position",0);
		if(bundle!=null){
			photoPaths = bundle.getStringArrayList("photoPath");
		}
		if (photoPaths != null) {
			for (int i = 0; i < photoPaths.size(); i++) {
				Bitmap bitmap = null;
				// Paths that fail to decode are skipped, so bitmaps can be shorter than
				// photoPaths, and its indices need not match the pages.
				bitmap = BitmapUtil.decodeFromPath(photoPaths.get(i),context);
				if (bitmap != null) {
					bitmaps.add(bitmap);
				}
			}
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		adapter = new PhotoPagerAdapter();
		viewPager.setAdapter(adapter);
		// The starting page is set after the adapter, so the pages it moves to already exist.
		viewPager.setCurrentItem(currentPosition);
		viewPager.setOnPageChangeListener(this);
		viewPager.setEnabled(false);
	}
	


	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes, since finish hands over the
		// result set so far.
		finishWithPhotos();
		super.onBackPressed();
	}
	
	final void finishWithPhotos() {
		ArrayList<String> list = new ArrayList<String>();
		// Both branches return "PhotoAdd" with RESULT_OK. An empty list tells the
		// caller that every photo was deleted.
		if (photoPaths.size() > 0) {
			for (int i = 0; i < photoPaths.size(); i++) {
				list.add(photoPaths.get(i));
			}
			 Intent intent = new Intent();
			 Bundle bundle = new Bundle();
			 bundle.putStringArrayList("PhotoAdd", list);
			 intent.putExtras(bundle);
			 setResult(RESULT_OK, intent);
			 finish();
			 resultCode = 2;
		}else {
			ArrayList<String> emptyList = new ArrayList<String>();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("PhotoAdd", emptyList);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			resultCode = 2;
		}
    }
	
	

    /**
     *设置图片显示的界面
     */
    @SuppressLint("InflateParams")
	class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the inflated layout itself, so each page is matched to its
			// view by identity.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			
			// decodeFile returns null for a missing or unreadable path, and the empty_photo
			// drawable is shown instead.
			Bitmap bitmap = BitmapFactory
					.decodeFile(photoPaths.get(position));
			Log.e("muk", "进入。。。。instantiateItem");

			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.empty_photo);
			}
			//以下设置图片界面的布局
			View layout = LayoutInflater.from(ShowPhotoActivity.this).inflate(
					R.layout.zoom_image_layout, null);
			layout.findViewById(R.id.image_detail_loading).setVisibility(View.GONE);
			ZoomImageView imageView = (ZoomImageView) layout
					.findViewById(R.id.zoom_image_view);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);

			container.addView(layout);
			pageContainer = container;
			
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removal goes by the view object and ignores the position, which is why deletePhoto
			// can pass total as the position.
			container.removeView((View) object);
		}

	
		@Override
		public int getCount() {
			// Read live, so notifyDataSetChanged after a removal shrinks the page count.
			return photoPaths.size();
		}

		
	}
    

	@Override
	public void onPageSelected(int position) {
		// Keeps the title and currentPosition in step with swipes.
		titleView.setText((position + 1) + "/" + photoPaths.size());
		currentPosition = position;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}



	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
}
