/*
 * Shows the images of one folder in a grid so the user can tick them, sharing
 * PictureHolder.selectedImages with the other picture screens. The grid's AlbumAdapter reads the
 * static photoItems list, and ShowAllSelectListener updates the selection as items are toggled. A
 * receiver for "data.broadcast.action" is registered in initContent and unregistered in onDestroy,
 * and it redraws the grid on each broadcast. Preview opens GalleryActivity. updateOkButton, also
 * run on restart, enables or disables the preview and OK buttons depending on whether anything is
 * selected.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.pictures.util.AlbumAdapter;
import com.garberia.hypnotherapist.community.pictures.util.ImageConfig;
import com.garberia.hypnotherapist.community.pictures.util.ImageItem;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;

public class ShowAllPhotoActivity extends BaseActivity implements View.OnClickListener{

	/** 显示手机里的所有图片的列表控件 */
	private GridView gridView;
	
	/** 进度条 */
	private ProgressBar progressBar;
	
	/** 预览，完成 */
	private TextView previewButton;
	TextView okButton;

	private LinearLayout bottomBar;
	private TextView headerText, folderNameText;
	
	private Context context;
	private Intent intent;
	AlbumAdapter photoAdapter;
	/**
	 * Static list read by position from the adapter and ShowAllSelectListener; nothing in this
	 * class fills it.
	 */
	public static ArrayList<ImageItem> photoItems = new ArrayList<ImageItem>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_show_all_photo);
		ActivityStack.pushActivity(this);
		context = this;
		// initTitleBar must run before the folder name is set, since it assigns folderNameText.
		initTitleBar();
		previewButton = (TextView)findViewById(R.id.showallphoto_preview);
	    okButton = (TextView)findViewById(R.id.showallphoto_ok_button);
		intent = getIntent();
		String folderName  = intent.getStringExtra("folderName");
		// Names over 8 characters keep their first 9 plus "...", so "Screenshots" becomes
		// "Screensho...", while a 9-character name keeps all of it and still gains "...". The
		// "folderName" extra must be present, or length() throws.
		if(folderName.length()>8){
			folderName = folderName.substring(0, 9)+"...";
		}
		 folderNameText.setText(folderName);
		previewButton.setOnClickListener(this);
		
		initContent();
		setupListeners();
		updateOkButton();
	}
	
     @Override
    protected void initTitleBar() {
	super.initTitleBar();
	TitleBarUtil.showLeftButton(activity, R.drawable.back_comm).setOnClickListener(new ShowAllBackListener(this));
	 folderNameText =TitleBarUtil.showTitle(activity, R.string.about_by);
	 findViewById(R.id.title_line).setVisibility(View.VISIBLE);
	 findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
    }
    protected void initContent() {
        IntentFilter filter=new IntentFilter();
        filter.addAction("data.broadcast.action");
        registerReceiver(receiver, filter);

		progressBar = (ProgressBar) findViewById(R.id.showallphoto_progressbar);
		progressBar.setVisibility(View.GONE);
		gridView = (GridView) findViewById(R.id.showallphoto_myGrid);

		photoAdapter = new AlbumAdapter( ShowAllPhotoActivity.this,photoItems, PictureHolder.selectedImages);
		gridView.setAdapter(photoAdapter);
       okButton = (TextView)findViewById(R.id.showallphoto_ok_button);
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	private void setupListeners()
	{
		photoAdapter.setItemSelectListener(new ShowAllSelectListener(this));
		okButton.setOnClickListener(this);
	}


	/** 刷新当前窗体上的确认按钮 */
	public void  updateOkButton()
	{
		// The label is the same in both branches; only the selected state and click listeners of
		// both buttons change.
		if(PictureHolder.selectedImages.size() > 0) 
		{
			okButton.setText(ShowAllPhotoActivity.this.getResources().getString(
				      R.string.finish_ok)
			    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
				      + ")");
			previewButton.setSelected(false);
			previewButton.setOnClickListener(this);
			okButton.setSelected(false);
			okButton.setOnClickListener(this);
		}
		else {
			okButton.setText(ShowAllPhotoActivity.this.getResources().getString(
				      R.string.finish_ok)
			    		  + "(" + PictureHolder.selectedImages.size() + "/" + ImageConfig.maxCount
				      + ")");
			previewButton.setSelected(true);
			previewButton.setOnClickListener(null);
			okButton.setSelected(true);
			okButton.setOnClickListener(null);
		}
	}
	 @Override
	 protected void onRestart() {
	 updateOkButton();
	 super.onRestart();
	 }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.showallphoto_preview://预览的时候
			if(PictureHolder.selectedImages.size()>0){
				// Reuses the launching intent, which still carries folderName, and adds the
				// "position" string that GalleryActivity parses.
				intent.putExtra("position", "2");
				intent.setClass(this, GalleryActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.showallphoto_ok_button://点击确定
			// Stops a second tap while the screen closes.
			okButton.setClickable(false);
			ActivityStack.finishActivitiesOf(new Class[]{});
	    	 finish();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Created with the instance, so it already exists when initContent registers it.
	 */
	BroadcastReceiver receiver=new ShowAllPhotoReceiver(this);
}
