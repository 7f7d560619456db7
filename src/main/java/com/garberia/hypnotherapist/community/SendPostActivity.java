/*
 * Lets the user write a post for the forum passed as "dto": a title, content, an anonymous toggle
 * and photos picked through AlbumActivity and kept in the static PictureHolder.selectedImages
 * list. Send is enabled only while both title and content are non-blank. Tapping it disables the
 * button, shows a progress dialog and runs SendPostRunnable on TaskExecutor. buildPostJson does
 * the blocking photo uploads and assembles the request, and showResult passes the outcome to
 * SendPostHandler on the main thread. finish clears the shared photo selection.
 */
package com.garberia.hypnotherapist.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.GridAdapter;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.Picture;
import com.garberia.hypnotherapist.community.pictures.AlbumActivity;
import com.garberia.hypnotherapist.community.pictures.util.ImageItem;
import com.garberia.hypnotherapist.community.pictures.util.PictureFileUtil;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;
import com.garberia.hypnotherapist.fourm.util.CommentTextUtil;
import com.garberia.hypnotherapist.fourm.util.HttpUtil;
import com.garberia.hypnotherapist.fourm.util.ImageCompressUtil;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.myactivity.ActivityHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.omeview.MyGirdView;
import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendPostActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ResizeLayout.OnResizeListener {

	private GridAdapter photoAdapter;
	ForumThread post;
	int newThreadId;
	private static final int REQUEST_PHOTO = 1;
	private ForumInfo forum;// 传递参数的实体类
	private String titleText, contentText;
	private MyGirdView photoGrid;
	private EditText titleEdit, contentEdit;
	private Button sendButton, anonymousButton;
	int selectedCount = 0;
	/**
	 * Public and static, and decoded again each time the activity reads its extras.
	 */
	public static Bitmap addPhotoIcon;
	boolean isAnonymous = false;
	private FamilyIfcImpl familyIfc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_post);
		ActivityHelper.attach(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		loadIntentExtras();
		// initViews must run before initListView, because initListView calls updateSendButton,
		// which uses the sendButton created in initViews.
		initViews();
		initListView();
		initData();
		// The handler is created last; initListView has already disabled the send button, so no
		// send can start before the handler exists.
		initHandler();
	}

	@Override
	protected void loadIntentExtras() {
		super.loadIntentExtras();

		// The forum is required: its title names the screen and its id goes into the request.
		forum = (ForumInfo) this.getIntent().getExtras().getSerializable("dto");
		familyIfc = new FamilyIfcImpl(context);
		addPhotoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sl_addphoto);
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new SendPostHandler(this);
	}

	@Override
	protected void initViews() {
		super.initViews();
		View titleBar = findViewById(R.id.titlebar);
		TitleBarUtil.setTitle(this, forum.getTitle());// 设置标题
		TitleBarUtil.getBackButton(titleBar, R.drawable.back_comm).setOnClickListener(
				new SendPostCancelClickListener(this));// 返回
		View view = findViewById(R.id.titlebar);
		view.setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
		findViewById(R.id.title_line).setVisibility(View.VISIBLE);
		sendButton = TitleBarUtil.getRightTextButton(this, R.string.post_to_send);
		sendButton.setOnClickListener(this);
	}

	@Override
	protected void initListView() {
		ResizeLayout layout = (ResizeLayout) findViewById(R.id.parat);
		layout.setOnResizeListener(this);
		findViewById(R.id.add_photo).setOnClickListener(this);

		anonymousButton = (Button) findViewById(R.id.is_anonymous);
		anonymousButton.setOnClickListener(this);

		photoGrid = (MyGirdView) findViewById(R.id.noScrollgridview);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new GridAdapter(SendPostActivity.this);
		photoAdapter.refresh();
		photoGrid.setAdapter(photoAdapter);

		titleEdit = (EditText) findViewById(R.id.et_post_main_title);
		contentEdit = (EditText) findViewById(R.id.et_post_main_content);

		titleEdit.addTextChangedListener(this);
		contentEdit.addTextChangedListener(this);

		updateSendButton(false);
	}

	/**
	 * Returns an empty string for null input and null for any other input.
	 */
	public String checkText(String str) {
		String result = null;
		if (str == null) {
			result = "";
		} else {
			for (int i = str.length() - 1; i > 0; i--) {
				str.charAt(i);
			}
		}
		return result;
	}

	@Override
	protected void onRestart() {
		// The album screen is opened with startActivity, not for a result, so the grid is
		// refreshed on return to pick up photos added to PictureHolder.
		photoAdapter.refresh();
		super.onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_PHOTO:
			// The bitmap from the "data" extra is saved under a name taken from the current time
			// and added to the shared selection, but only while fewer than 9 images are selected.
			if (PictureHolder.selectedImages.size() < 9) {
				if (resultCode == Activity.RESULT_OK) {
					String fileName = String.valueOf(System.currentTimeMillis());
					Bitmap bm = (Bitmap) data.getExtras().get("data");
					PictureFileUtil.saveBitmap(bm, fileName);
					ImageItem takePhoto = new ImageItem();
					takePhoto.setBitmap(bm);
					PictureHolder.selectedImages.add(takePhoto);
				}
			}
			break;
		}
	}

	private void updateAnonymousText(boolean anonymous) {
		if(anonymous){
			anonymousButton.setText(R.string.anonymous);
		}else{
			anonymousButton.setText(R.string.comm_open);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add_photo: // 添加图片
			Intent intent = new Intent(context, AlbumActivity.class);
			intent.putExtra("Leaflets", false);
			startActivity(intent);
			break;
		case R.id.is_anonymous:
			// The toggle changes the label and the is_anonymity flag sent with the post.
			isAnonymous = !isAnonymous;
			updateAnonymousText(isAnonymous);
			break;
		case R.id.title_btn_right2:
			submitPost();
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void submitPost() {
		// The button is disabled before the background work starts, so a second tap cannot send
		// the post twice.
		updateSendButton(false);
		Log.v("tkz", "发布帖子：：");
		LoadingDialog.showProgress(context, R.string.dialog_post_main);
		TaskExecutor.execute(new SendPostRunnable(this));
	}

	/**
	 * Builds the request JSON and fills the post object in step with it. The pics are added only
	 * if every upload succeeded; otherwise this throws. Since this uploads photos over the network,
	 * it must run off the UI thread.
	 */
	final String buildPostJson() {
		// member_id in the request is the channel id, while the post object's member id is later
		// replaced by the first stored family's id.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		params.put("client_key", config.getImei());
		params.put("forum_id", forum.getId());
		params.put("member_id", config.getChannelId());
		// The title is escaped and trimmed; the content is escaped but keeps its outer whitespace.
		params.put("title", CommentTextUtil.escapeText(titleEdit.getText().toString()).trim());
		params.put("content", CommentTextUtil.escapeText(contentEdit.getText().toString()));
		params.put("is_anonymity", isAnonymous);

		JSONObject postJson = new JSONObject(params);
		post.setForumId(forum.getId());
		post.setMemberId(config.getChannelId());
		post.setTitle(CommentTextUtil.escapeText(titleEdit.getText().toString()).trim());
		post.setContent(CommentTextUtil.escapeText(contentEdit.getText().toString()));
		post.setCreatedDate(DateUtil.format(null));
		post.setAnonymity(isAnonymous);
		// If no family is stored, reading from the null family throws and is caught here, leaving
		// the post's member id as the channel id set above.
		try {
			familyIfc = new FamilyIfcImpl(context);
			List<Family> familyList = familyIfc.queryFamilies();
			Family family = null;
			if (familyList != null && familyList.size() > 0) {
				family = familyList.get(0);
			}
			post.setMemberId(family.getId());
			post.setUserName(family.getName());
		} catch (Exception e1) {

			e1.printStackTrace();
		}

		if (PictureHolder.selectedImages.size() > 0) {
			int size = PictureHolder.selectedImages.size();
			List<String> paths = new ArrayList<String>();
			// Only file paths are passed on; uploadPhotos reads each file itself.
			for (int i = 0; i < size; i++) {
				paths.add(PictureHolder.selectedImages.get(i).getPath());
				Log.v("tkz","这个path是什么：："+PictureHolder.selectedImages.get(i).getPath());
				Log.v("tkz","这个uri是什么：："+Uri.fromFile(new File(PictureHolder.selectedImages.get(i).getPath())));
			}
			List<Picture> photoList = uploadPhotos(paths);
			// A picture that did not upload stops the send, so the post is not made without it and
			// the caller shows the failure.
			if (photoList.size() < paths.size()) {
				throw new IllegalStateException("UploadPhoto failed");
			}
			Log.e("tkz", "photoList::" + photoList.size());
			// The pics array is added only when at least one picture exists, so a post with no
			// images has no "pics" key.
			if (photoList.size() > 0) {
				JSONArray picsJson = new JSONArray();
				for (int i = 0; i < photoList.size(); i++) {
					picsJson.put(Picture.toJson(photoList.get(i)));
					Log.e("tkz", "帖子：：" + photoList.get(i).toString());
				}
				post.setPics(photoList);
				try {
					postJson.put("pics", picsJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
		return postJson.toString();
	}

	private Boolean isInputValid() {
		// Both fields are trimmed first, so text made only of spaces counts as empty; a title "Hi"
		// with content "  " returns false.
		titleText = titleEdit.getText().toString().trim();
		contentText = contentEdit.getText().toString().trim();
		if ((titleText == null || titleText.equals("") || (contentText == null || contentText.equals("")))) {
			return false;
		}
		return true;
	}

	/**
	 * 上传图片
	 */
	private List<Picture> uploadPhotos(List<String> bitmaps) {
		List<Picture> photoList = new ArrayList<Picture>();
		// Each path is read, shrunk if large, Base64-encoded and sent to UploadPhoto. A reply with
		// ret 0 becomes a Picture whose url also serves as its preview. A missing file, a failed
		// read or a failed parse skips that path, so the list can be shorter than the input.
		for (int i = 0; i < bitmaps.size(); i++) {
			try {
				FileInputStream inputStream = new FileInputStream(bitmaps.get(i));
				byte[] clientStream = null;
				int limitSize = 30000;
				// sampleSize starts at 11 and steps down while the file size in hundreds of bytes
				// is at or under the limit, which is recomputed each step as (sampleSize - 2)² ×
				// 300. For a 2,000,000-byte file, 20000 is under 30000, then under 24300, but
				// above 19200, so it is compressed with sampleSize 9. A size that stays at or
				// under 300 once sampleSize reaches 2 is sent uncompressed.
				int sampleSize = 11;
				try {
					while (sampleSize > 0) {
						int removeSize = inputStream.available() / 100;
						if (removeSize > limitSize) {
							clientStream = HttpUtil.readStream(ImageCompressUtil.compress(inputStream, sampleSize));
						} else {
							limitSize = (sampleSize - 2) * 300 * (sampleSize - 2);
							if (sampleSize == 2) {
								clientStream = HttpUtil.readStream(inputStream);
							} else {
								sampleSize--;
								continue;
							}
						}
						break;
					}

					// Base64.DEFAULT output contains line breaks; it is sent as a string under
					// "photoStream".
					byte[] buffer = Base64.encode(clientStream, Base64.DEFAULT);
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("memberId", AppPreferences.getMemberId(context));
					params.put("clientKey", AppPreferences.getClientKey(context));
					params.put("photoStream", new String(buffer));
					String result = new String();
					result = WebServiceClient.requestServer("UploadPhoto", params);
					if (null != result) {
						JSONObject upObject = new JSONObject(result);
						int ret = upObject.getInt("ret");
						if (0 == ret) {
							JSONObject json = upObject.getJSONObject("data");
							Picture picture = new Picture();
							picture.setUrl(json.getString("url"));
							picture.setName(json.getString("name"));
							picture.setIconPreview(json.getString("url"));
							photoList.add(picture);
						} else {
							// A rejected or empty upload skips only this file, and the
							// remaining files are still uploaded.
							Log.e("tkz", "UploadPhoto ret::" + ret);
						}

					} else {
						Log.e("tkz", "UploadPhoto returned no result");
					}
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return photoList;
	}

	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		updateSendButton(isInputValid());
	}

	/** Hands the send result (0 for success) to the handler on the main thread. */
	final void showResult(int code, String message) {
		// The code becomes the message's what and the text its obj, so the handler reads both on
		// the main thread whichever thread calls this.
		handler.sendMessage(Message.obtain(handler, code, message));
	}

	/**
	 * Enabled uses the black title colour and disabled the gray one, and the enabled state
	 * follows, so taps are ignored while the input is incomplete or a send is running.
	 */
	final void updateSendButton(boolean isEnabled) {
		sendButton.setTextColor(getResources().getColor(R.drawable.chat_send_color));
		if (isEnabled) {
			sendButton.setTextColor(getResources().getColor(R.color.title_tv_comm_black));
			sendButton.setEnabled(true);
		} else {
			sendButton.setTextColor(getResources().getColor(R.color.common_text_gray6));
			sendButton.setEnabled(false);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The selection lives in static fields, so it is cleared whenever this screen finishes,
		// leaving the next composer empty.
		PictureHolder.selectedImages.clear();
		PictureHolder.loadedCount = 0;
	}

}
