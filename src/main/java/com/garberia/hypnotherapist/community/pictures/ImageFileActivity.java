/*
 * Screen listing image folders in a grid backed by FolderAdapter, with a back button that closes
 * it. onCreate registers the activity with ActivityStack, then builds the grid, then the title
 * bar.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.pictures.util.FolderAdapter;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class ImageFileActivity extends BaseActivity{

	private FolderAdapter folderAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_image_file);
		ActivityStack.pushActivity(this);
		initGridView();
		initTitleBar();
	}
	
	/**
	 * Besides attaching the adapter, this shows the title divider and sets the title bar colour.
	 */
	protected void initGridView() {
		GridView gridView = (GridView) findViewById(R.id.fileGridView);
		folderAdapter = new FolderAdapter(this);
		gridView.setAdapter(folderAdapter);
		findViewById(R.id.title_line).setVisibility(View.VISIBLE);
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		// The title shows the photo string, and back closes only this screen.
		TitleBarUtil.showLeftButton(activity, R.drawable.back_comm).setOnClickListener(new ImageFileBackListener(this));
		TitleBarUtil.showTitle(activity, R.string.photo);
	}
}
