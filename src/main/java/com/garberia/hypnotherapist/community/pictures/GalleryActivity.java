/*
 * Full-screen, swipeable preview of the images in PictureHolder.selectedImages, with a delete
 * action and a confirm button. onCreate builds one zoomable PhotoView per selected image in list
 * order and hands them to a PagerAdapter, so a pager index is also an index into selectedImages.
 * GalleryPageListener records the shown page in currentIndex, and deleteCurrentPhoto removes that
 * position from both lists. Deleting the last image clears the selection, broadcasts
 * "data.broadcast.action" so listening grids refresh, and closes the screen.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.pictures.util.ImageConfig;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.zoom.PhotoView;
import com.garberia.hypnotherapist.util.omeview.zoom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements View.OnClickListener{
	
	private Context context;
	private LinearLayout container;
	private Button deleteButton;
	private TextView  sendButton;
	private  Intent intent;
	private TextView titleView;
    /**
     * Updated by GalleryPageListener when a page is selected; deleteCurrentPhoto removes this
     * index.
     */
    int currentIndex = 0;//当前照片位置
    private ViewPagerFixed galleryPager;
    private PhotoPagerAdapter adapter;
    private int position;
    private ArrayList<View> pageViews = null;
	   public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	    public List<String> pathList = new ArrayList<String>();
	    public List<String> nameList = new ArrayList<String>();
	    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		context = this;
		initTitleBar();
		
		sendButton = (TextView)findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
		intent = getIntent();
		intent.getExtras();
		// The caller must pass "position" as a numeric string (ShowAllPhotoActivity sends "2"); a
		// missing or non-numeric value makes parseInt throw.
		position = Integer.parseInt(intent.getStringExtra("position"));
		updateSendButton();
		galleryPager = (ViewPagerFixed) findViewById(R.id.gallery01);
		galleryPager.setOnPageChangeListener(pageChangeListener);
		// Pages are built in selectedImages order, which keeps page index and list index aligned
		// for deleteCurrentPhoto.
		for(int i=0;i<PictureHolder.selectedImages.size();i++){
			addPageView(PictureHolder.selectedImages.get(i).getBitmap());
		}
		adapter = new PhotoPagerAdapter(pageViews);
		galleryPager.setAdapter(adapter);
		// The "ID" extra picks the first page shown, defaulting to 0.
		int currentItem=intent.getIntExtra("ID", 0);
		galleryPager.setCurrentItem(currentItem);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.showLeftButton(activity, R.drawable.back_comm).setOnClickListener(new GalleryBackListener(this));
	     deleteButton = TitleBarUtil.showRightButton(this, R.string.
	      		delete_photo);
			 deleteButton.setOnClickListener(this);
			 TitleBarUtil.showTitle(activity, R.string.
				      preview);
			 findViewById(R.id.title_line).setVisibility(View.VISIBLE);
			 findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
	}
    private  void addPageView(Bitmap bitmap){
		if(pageViews==null){
			pageViews = new ArrayList<View>();
		}
		PhotoView pv = new PhotoView(this);
		pv.setBackgroundColor(Color.BLACK);
		pv.setImageBitmap(bitmap);
		pv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		pageViews.add(pv);
	}
	private ViewPager.OnPageChangeListener pageChangeListener = new GalleryPageListener(this);
	 /**
	  * With one page left, the whole selection is cleared and loadedCount reset instead of
	  * removing an index. The broadcast lets receivers registered for "data.broadcast.action"
	  * refresh before this screen closes.
	  */
	 private void deleteCurrentPhoto(){
	    	if(pageViews.size()==1){
	    		PictureHolder.selectedImages.clear();
	    		PictureHolder.loadedCount=0;
	    		sendButton.setText(this.getResources().getString(
	    			      R.string.finish_ok)
	    		    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
	    			      + ")");
	    		Intent intent=new Intent("data.broadcast.action");
	    		sendBroadcast(intent);
	    		finish();
	    	}else{
	    		// The same index is removed from selectedImages and pageViews so they stay
	    		// aligned. For example, with three pages and currentIndex 1, both lose their
	    		// second entry and the pager shows two.
	    		PictureHolder.selectedImages.remove(currentIndex);
	    		PictureHolder.loadedCount--;
	    		galleryPager.removeAllViews();
	    		pageViews.remove(currentIndex);
	    		// setPages is needed because the adapter caches the page count.
	    		adapter.setPages(pageViews);
	    		sendButton.setText(this.getResources().getString(
	      			      R.string.finish_ok)
	      		    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
	      			      + ")");
	    		adapter.notifyDataSetChanged();
	    	}
	    }
	    /**
	     * Serves the prebuilt page views. Positions are taken modulo pageCount, so position 5 with
	     * 3 pages maps to index 2.
	     */
	    class PhotoPagerAdapter extends PagerAdapter {
			private ArrayList<View> pages;
			private int pageCount;
			
			public PhotoPagerAdapter(ArrayList<View> pages){
				this.pages = pages;
				pageCount = pages == null ? 0 : pages.size();
			}
			
			public void setPages(ArrayList<View> pages){
				this.pages = pages;
				pageCount = pages == null ? 0 : pages.size();
			}
			
			@Override
			public int getCount() {
				return pageCount;
			}

			@Override
			public int getItemPosition(Object object) {
				// POSITION_NONE makes the pager drop and re-add every page on
				// notifyDataSetChanged, which the delete path relies on.
				return POSITION_NONE;
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPagerFixed) container).removeView(pages.get(position % pageCount));
			}

			@Override
			public void finishUpdate(View container) {
			}

			/**
			 * 载入图片进去，用当前的position 除以 图片数组长度取余数是关键
			 */
			@Override
			public Object instantiateItem(View container, int position) {
				// Any exception from addView is swallowed, and the page view is returned either
				// way.
				try{
					((ViewPagerFixed) container).addView(pages.get(position % pageCount), 0);
				} catch (Exception e) {
				}
				return pages.get(position % pageCount);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
	    	
	    }
	    /**
	     * With nothing selected, the button is put in its selected state and loses its click
	     * listener, so taps do nothing.
	     */
	    public void updateSendButton(){
	    	if(PictureHolder.selectedImages.size()>0){
	    		sendButton.setText(this.getResources().getString(
	    			      R.string.finish_ok)
	    		    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
	    			      + ")");
	    		sendButton.setSelected(false);
	    		sendButton.setOnClickListener(this);
	    	}else{
	    		sendButton.setSelected(true);
	    		sendButton.setOnClickListener(null);
	    	}
	    }
	@Override
	public void onClick(View v) {
	switch (v.getId()) {
	// Passes an empty class array to ActivityStack.finishActivitiesOf, then closes this screen.
	case R.id.send_button://点击确认按钮
		Log.v("","退出全部的activty：：");
	     ActivityStack.finishActivitiesOf(new Class[]{});
   	 finish();
		break;
	case R.id.title_btn_right2:
		deleteCurrentPhoto();
		break;
	default:
		break;
	}
		
		
	}
	
}
