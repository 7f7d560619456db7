/*
 * Shows a grid of every image from all albums that AlbumManager reports and lets the user pick
 * images into the shared static list PictureHolder.selectedImages. onCreate pushes the activity
 * onto ActivityStack, registers a receiver for "data.broadcast.action", then runs initData to load
 * albums and build the views. After that, bindListeners wires the adapter's selection callback and
 * refreshOkButton matches the buttons to the selection count. The title-bar album button opens
 * ImageFileActivity, preview opens GalleryActivity, and finish always reports result code 3.
 * albumList and both bitmaps are static, so they outlive this instance and are replaced on each
 * creation.
 */
package com.garberia.hypnotherapist.community.pictures;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.pictures.util.AlbumAdapter;
import com.garberia.hypnotherapist.community.pictures.util.AlbumManager;
import com.garberia.hypnotherapist.community.pictures.util.ImageConfig;
import com.garberia.hypnotherapist.community.pictures.util.ImageFolder;
import com.garberia.hypnotherapist.community.pictures.util.ImageItem;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Overwritten every time initData runs, so it always reflects the most recent load.
	 */
	public static List<ImageFolder> albumList;
	AlbumAdapter adapter;
	ArrayList<ImageItem> images;
	/**
	 * Defaults to true, and initData replaces it with the "Leaflets" extra. A true value hides the
	 * bottom bar that holds preview and OK.
	 */
	boolean showLeaflets = true;
	private AlbumManager albumManager;

	private RelativeLayout bottomLayout;
	private TextView previewText;
	private Button albumButton;
	TextView okButton;
	private Intent intent;
	private Context context;
	/**
	 * Built with this activity as its argument. It is registered in onCreate and unregistered in
	 * onDestroy, and the two calls must stay paired.
	 */
	BroadcastReceiver receiver = new AlbumChangeReceiver(this);
	public static Bitmap noPicturesBitmap;
	public static Bitmap addPicturesBitmap;

	private GridView gridView;
	private TextView emptyText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);

		ActivityStack.pushActivity(this);

		context = this;

		// The receiver listens only for the action "data.broadcast.action".
		IntentFilter filter = new IntentFilter("data.broadcast.action");
		registerReceiver(receiver, filter);

		noPicturesBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.plugin_camera_no_pictures);
		// This order is required. bindListeners and refreshOkButton use adapter, okButton and
		// previewText, which initData assigns, so calling them first would throw
		// NullPointerException.
		initData();
		bindListeners();
		refreshOkButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);

	}

	@Override
	protected void initData() {
		if (getIntent() != null) {
			// getBooleanExtra returns the default true when the launching intent has no "Leaflets"
			// extra.
			showLeaflets = getIntent().getBooleanExtra("Leaflets", true);
			// 打印测试
			Log.e("tkz", "接收到Leaflets" + showLeaflets);
		} else {
			Log.e("tkz", "没有接收到Leaflets");
		}
		// 图片初始化
		addPicturesBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.add_pictures);

		albumManager = AlbumManager.getInstance();
		albumManager.init(getApplicationContext());

		albumList = albumManager.getAlbumList(false);

		// 把从相册中得到所有照片
		images = new ArrayList<ImageItem>();
		// Flattens the images of every folder into one list in folder order. The grid shows this
		// combined list, not a single album.
		for (int i = 0; i < albumList.size(); i++) {

			images.addAll(albumList.get(i).images);

		}

		initTitleBar();

		previewText = (TextView) findViewById(R.id.preview);
		previewText.setOnClickListener(this);

		// Keeps the launching intent, and onClick reuses it. Changing its class and adding
		// "position" means later launches also carry the original extras.
		intent = getIntent();
		@SuppressWarnings("unused")
		Bundle extras = intent.getExtras();

		gridView = (GridView) findViewById(R.id.myGrid);
		// The adapter works on the shared PictureHolder.selectedImages, so selections persist
		// across activities and screens.
		adapter = new AlbumAdapter(this, images, PictureHolder.selectedImages);
		gridView.setAdapter(adapter);

		emptyText = (TextView) findViewById(R.id.myText);
		gridView.setEmptyView(emptyText);

		okButton = (TextView) findViewById(R.id.ok_button);
		// The label reads "finish_ok(n/max)". With two images selected and a maxCount of 9 it
		// would end in "(2/9)".
		okButton.setText(getResources().getString(R.string.finish_ok) + "("
				+ PictureHolder.selectedImages.size() + "/"
				+ ImageConfig.maxCount + ")");
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
		if (showLeaflets) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();

		TitleBarUtil.setBackButton(activity, R.drawable.back_comm)
				.setOnClickListener(new AlbumBackListener(this));
		TitleBarUtil.setTitle(activity, R.string.choose_photo);
		albumButton = TitleBarUtil.addRightButton(this, R.string.album);
		albumButton.setOnClickListener(this);
		findViewById(R.id.title_line).setVisibility(View.VISIBLE);
		findViewById(R.id.titlebar).setBackgroundColor(
				getResources().getColor(R.color.title_bar_comm));
	}

	private void bindListeners() {
		adapter.setItemSelectListener(new AlbumSelectListener(this));
		okButton.setOnClickListener(this);
	}

	/**
	 * 取消选中图片
	 * 
	 * @param image
	 * @return Boolean
	 */
	final boolean deselectImage(ImageItem image) {
		if (PictureHolder.selectedImages.contains(image)) {
			PictureHolder.selectedImages.remove(image);
			okButton.setText(getResources().getString(R.string.finish_ok)
					+ "(" + PictureHolder.selectedImages.size() + "/"
					+ ImageConfig.maxCount + ")");
			return true;
		}
		return false;
	}

	/**
	 * refresh ok button text and the selected state and click listener of the ok and preview buttons
	 */
	public void refreshOkButton() {
		// With no images selected, both preview and OK are marked selected and lose their click
		// listeners, so taps do nothing. With one or more selected they are unmarked and route
		// back to onClick.
		if (PictureHolder.selectedImages.size() > 0) {
			okButton.setText(getResources().getString(R.string.finish_ok) + "("
					+ PictureHolder.selectedImages.size() + "/"
					+ ImageConfig.maxCount + ")");
			previewText.setSelected(false);
			previewText.setOnClickListener(this);
			okButton.setSelected(false);
			okButton.setOnClickListener(this);
		} else {
			okButton.setText(getResources().getString(R.string.finish_ok) + "("
					+ PictureHolder.selectedImages.size() + "/"
					+ ImageConfig.maxCount + ")");
			previewText.setSelected(true);
			previewText.setOnClickListener(null);
			okButton.setSelected(true);
			okButton.setOnClickListener(null);
		}
	}

	@Override
	protected void onRestart() {
		// Runs when the user returns from another screen that may have changed the shared
		// selection, so the count and button states are resynced.
		refreshOkButton();
		super.onRestart();
	}

	/**
	 * set the result and close
	 */
	@Override
	public void finish() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putBoolean("ImmShow", true);
		intent.putExtras(bundle);
		setResult(3, intent);
		super.finish();
	}

	@Override
	public void onClick(View view) {
		// Only the ids title_btn_right2, preview and ok_button are handled. Any other clicked view
		// does nothing.
		switch (view.getId()) {

		case R.id.title_btn_right2:
			intent.setClass(this, ImageFileActivity.class);
			startActivity(intent);
			break;
		case R.id.preview:

			// Guards against an empty selection even though refreshOkButton already detaches the
			// listener in that case.
			if (PictureHolder.selectedImages.size() > 0) {
				intent.putExtra("position", "1");
				intent.setClass(this, GalleryActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.ok_button:

			finish();
			break;
		}
	}

}
