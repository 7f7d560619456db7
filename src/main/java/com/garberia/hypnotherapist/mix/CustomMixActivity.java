/*
 * Lets the user name a custom audio mix, pick a cover picture and save it; the intent carries the
 * mix's items and whether an existing mix is being edited. initData settles the starting name,
 * sync id and icon URL, and initListeners then shows the name and loads the cover, which needs the
 * item list and edit flag already set. Tapping the cover opens a camera-or-album dialog whose
 * results come back through onActivityResult as request codes 0, 1 and 2; the last writes the
 * cropped picture to imageFileName and shows it. saveMix checks the name against the mix_custom
 * and mix tables, then writes the mix row, one row per item and a mix_audio_sync row.
 */
package com.garberia.hypnotherapist.mix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.MixAudioSync;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.photo.AppPrefs;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;
import com.garberia.hypnotherapist.util.photo.FileTypeChecker;
import com.garberia.hypnotherapist.util.photo.ImageUtil;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.TitleBarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CustomMixActivity extends BaseActivity implements View.OnClickListener {
	public static final String EXTRA_CHANGE_ID = "changeid";
	public static final String EXTRA_MIX_AUDIO_ID = "mixaudioid";
	public static final String EXTRA_ARRAYLIST = "arraylist";
	/**
	 * Name of the picture file inside BitmapUtil.userDir; the camera and crop steps read and write
	 * this same name, so it must be set before a photo result arrives.
	 */
	String imageFileName = "";//相机拍照图片名
	EditText nameEdit;
	private Button saveButton;
	/**
	 * Cover file name read from the mix_custom icon column; saveMixAudio stores an empty string
	 * when it is null, empty or the text "null".
	 */
	String iconName = null;
	Bitmap coverBitmap = null;
	/**
	 * Cover URL kept in the mix_audio_sync row; empty for a new mix, read from the existing sync
	 * row when editing.
	 */
	String iconUrl = null;

	private LinearLayout coverLayout;
	private ImageView coverImage;

	/**
	 * Items of the mix as string maps; the code reads the keys type, path, audioId, localId,
	 * status and volume.
	 */
	private ArrayList<HashMap<String, String>> mixItems;

	private final static int REQUEST_CODE = 987654;
	private String mixName;
	private String originalName;
	private boolean editMode = false;
	private int mixCustomId;
	/**
	 * Id of the mix's sync row, left at "-1" when loadMixAudioSync finds no row.
	 */
	private String mixAudioId = "-1";

	/**
	 * Order matters: initData fills mixItems and editMode before initListeners, whose loadCover
	 * may fall back to setDefaultCover on the item list, and initTitleBar creates saveButton,
	 * which updateSaveButton needs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_mix);

		initData();

		initTitleBar();

		initViews();

		initListeners();

		initHandler();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void initData() {
		mixItems = new ArrayList<HashMap<String, String>>();
		// Only the first element of the parcelable list extra is used, cast to the item list.
		mixItems = (ArrayList) getIntent().getParcelableArrayListExtra(EXTRA_ARRAYLIST).get(0);
		editMode = getIntent().getBooleanExtra("edit", false);
		if (editMode) {
			mixName = getIntent().getStringExtra("editname");
			originalName = mixName;
			mixCustomId = getIntent().getIntExtra(EXTRA_CHANGE_ID, -1);
			// Must run before the icon_url query below, since that query is keyed on the
			// mixAudioId this sets.
			loadMixAudioSync(mixCustomId, 0);

			DBHelper dbHelper = new DBHelper(context);
			Cursor cursor = dbHelper.queryByField("mix_audio_sync", new String[] { "icon_url" },
					"mix_audio_id", mixAudioId);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				iconUrl = cursor.getString(cursor.getColumnIndexOrThrow("icon_url"));
			}
			cursor.close();
			dbHelper.close();
		} else {
			DBHelper dbHelper = new DBHelper(context);
			Cursor cursor = dbHelper.queryMaxMixName("mix_custom");
			// The text up to the last digit is parsed whole and one is added, so a stored "12"
			// gives "混音_13". A name with no digit, or with any non-digit before its last digit so
			// that parsing throws, sets id to 0, and a clock-time name is used instead. With no
			// stored name the count starts at 1.
			int id = 1;
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				String thisName = cursor.getString(0);
				Log.v("thisName", "thisName::" + thisName);
				int indexx = findLastDigitIndex(thisName);
				Log.v("thisName", "indexx::" + indexx);
				if (indexx != -1) {
					thisName = thisName.substring(0, indexx + 1);
					Log.v("thisName", "thisName::" + thisName);
					try {
						id = Integer.parseInt(thisName) + 1;
					} catch (Exception e) {
						id = 0;
						e.printStackTrace();
					}
				} else {
					id = 0;
				}
			} else {
				id = 1;
			}
			if (id == 0) {
				mixName = "混音_" + DateUtil.getCurrentTime("HH:mm:ss");
			} else {
				mixName = "混音_" + id;
			}

			iconUrl = "";
			cursor.close();
			dbHelper.close();
		}

	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setTitle(activity, R.string.title_custom_mix);
		Button btnBack = TitleBarUtil.setLeftButton(CustomMixActivity.this, R.drawable.title_back);
		btnBack.setOnClickListener(new CustomMixCloseListener(this));
		saveButton = TitleBarUtil.setRightButton(activity, R.string.btn_finish);
		saveButton = TitleBarUtil.setRightButton(activity, R.string.btn_save);
		saveButton.setOnClickListener(new CustomMixSaveListener(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		nameEdit = (EditText) findViewById(R.id.custom_mix_audio_name_edit);

		coverLayout = (LinearLayout) findViewById(R.id.custom_mix_cover_layout);
		coverImage = (ImageView) findViewById(R.id.custom_mix_cover_img);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		coverLayout.setOnClickListener(this);
		// The text is set before the watcher is attached, so filling in the starting name does not
		// reach the watcher.
		nameEdit.setText(mixName);
		nameEdit.addTextChangedListener(new CustomMixNameWatcher(this));
		loadCover();
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		// This handler receives the step and error messages posted by sendMessageWhat and
		// showError.
		handler = new CustomMixHandler(this);
	}

	

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.custom_mix_cover_layout:
			showChangeAvatarDialog();
			break;
		default:
			break;
		}
	}

	

	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The URI is read for every request code but only used by the album branch.
		Uri uri = BitmapUtil.getDataFromResult(requestCode, resultCode, data);
		String url = null;
		switch (requestCode) {
		// 拍照获取数据
		case 0:
			// Camera result: on OK the picture saved under imageFileName is sent to cropping; a
			// cancel clears coverBitmap.
			switch (resultCode) {
			case RESULT_OK:
				if (!DataCheckUtil.isEmpty(imageFileName)) {
					ImageUtil.startPhotoZoom(Uri.fromFile(new File(BitmapUtil.userDir, imageFileName)), this);
				}
				break;
			case RESULT_CANCELED:
				coverBitmap = null;
				break;
			}
			break;
		// 获取相册数据
		case 1:
			// Album result: the picked file goes to cropping only when FileTypeChecker accepts it
			// as one of the listed picture types; otherwise a toast is shown.
			if (uri != null) {
				url = BitmapUtil.getPathFromUri(uri, this);
				File file = new File(url);
				boolean is_avatar = FileTypeChecker.isFileType(new String[] { "jpg", "png", "gif", "tif", "bmp", "jpeg" }, file);
				if (is_avatar) {
					ImageUtil.startPhotoZoom(Uri.fromFile(file), this);
				} else {
					showToastResource(R.string.more_user_management_no_show_drawable);
				}
			}
			break;

		// 裁剪返回
		case 2:
			// Crop result: the cropped picture is saved to the file named by imageFileName and
			// then displayed.
			if (data != null && !"".equals(data)) {
				if (data != null) {
					if (data.getExtras() != null) {
						int size = AppPrefs.getPicSaveSize(this);
						System.out.println(imageFileName);
						File file = new File(BitmapUtil.userDir, imageFileName);
						try {
							// Length is in bytes and divided by 1024 with integer division, so a
							// 614400-byte file gives 600, exceeds 512 and multiplies the size
							// setting by ten; exactly 512 KB does not.
							if (file.length() / 1024 > 512) {
								size = size * 10;
							}
							ImageUtil.saveCroppedBitmap(data, size, file.getPath());
							loadCoverFromFile(file);
						} catch (FileNotFoundException e) {
							showToastResource(R.string.error);
						}
					}
				}
			}
			break;
		}

	}

	/**
	 * Finds the sync row for a custom mix id, passing isEnable as the query's type value, and
	 * stores its mix_audio_id in mixAudioId, or "-1" if no row matches.
	 */
	private void loadMixAudioSync(int mixId, int isEnable) {
		DBHelper dbHelper = new DBHelper(context);
		Cursor cur = dbHelper.queryByMixAndType("mix_audio_sync", isEnable, mixId);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			mixAudioId = cur.getString(cur.getColumnIndexOrThrow("mix_audio_id"));
		} else {
			mixAudioId = "-1";
		}
		cur.close();
		dbHelper.close();
	}

	/**
	 * In edit mode decodes the stored cover from the mixpic folder on external storage; otherwise,
	 * and on any failure, the default cover is shown.
	 */
	private void loadCover() {
		if (editMode) {
			Log.v("setMixAudioPic", "1");
			DBHelper dbHelper = new DBHelper(context);
			Cursor cur = dbHelper.queryByField("mix_custom", new String[] { "icon" }, "id",
					mixCustomId);
			try {
				// If no row matches, moveToFirst fails and getString throws, which the catch turns
				// into the default cover.
				cur.moveToFirst();
				iconName = cur.getString(cur.getColumnIndexOrThrow("icon"));
				if (iconName != null && !iconName.equals("") && !iconName.equals("null")) {

					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					options.inPurgeable = true;
					options.inInputShareable = true;
					File file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile()
							+ "/garberia/hypnotherapist/user/mixpic/" + iconName);
					InputStream stream = new FileInputStream(file);
					coverBitmap = BitmapFactory.decodeStream(stream, null, options);
					stream.close();
					coverImage.setImageBitmap(coverBitmap);
				} else {
					setDefaultCover();
				}
			} catch (Exception e) {
				// Recycles a partly loaded bitmap before falling back, so coverBitmap is null
				// afterwards.
				e.printStackTrace();
				if (coverBitmap != null) {
					coverBitmap.recycle();
					coverBitmap = null;
				}
				setDefaultCover();
			} finally {
				cur.close();
				dbHelper.close();
			}

		} else {
			setDefaultCover();
		}
	}

	/**
	 * Uses the path of the first item whose type is "1" as a drawable name in this package;
	 * getIdentifier gives 0 when no such drawable exists, and then, as with no type-1 item,
	 * bbt10hz is shown.
	 */
	private void setDefaultCover() {
		Iterator<HashMap<String, String>> iterator = mixItems.iterator();
		int defaultCoverId = -1;
		while (iterator.hasNext()) {
			HashMap<String, String> map = iterator.next();
			if (map.get("type").equals(String.valueOf(1))) {
				String skinPath = map.get("path");
				Log.v("setMixAudioPicForRes", "path::" + skinPath);

				defaultCoverId = getResources().getIdentifier(context.getPackageName() + ":drawable/" + skinPath, null, null);
				break;
			}
		}
		if (defaultCoverId > 0) {
			coverImage.setImageResource(defaultCoverId);
		} else {
			coverImage.setImageResource(R.drawable.bbt10hz);
		}
	}

	/**
	 * 自定义混音保存
	 */
	final void saveMix() {
		// Result codes shared by the insert and update paths: 0 saved, 1 failed, 2 name used by
		// another custom mix, 3 name used in the mix table. On success an analytics event is
		// logged and the screen closes.
		if (editMode) {
			int result = updateMixIfExists(mixCustomId, nameEdit.getText().toString().trim());
			switch (result) {
			case 0:
				com.umeng.analytics.MobclickAgent.onEvent(context, "MIX_SAVE");
				showToastResource(R.string.toast_revise_success);
				finish();
				break;
			case 1:
				showToastResource(R.string.toast_revise_failed);
				break;
			case 2:
				showToastResource(R.string.toast_revise_failed_samename);
				break;
			case 3:
				showToastResource(R.string.toast_revise_failed_samename);
				break;
			}
		} else {
			int result = insertMix(nameEdit.getText().toString().trim());
			switch (result) {
			case 0:
				com.umeng.analytics.MobclickAgent.onEvent(context, "MIX_SAVE");
				showToastResource(R.string.toast_msg_save_succeed);
				finish();
				break;
			case 1:
				showToastResource(R.string.toast_save_failed);
				break;
			case 2:
				// Code 2 on insert offers to overwrite the custom mix that already has this name.
				showSameNameDialog(nameEdit.getText().toString().trim());
				break;
			case 3:
				showToastResource(R.string.toast_revise_failed_samename);
				break;
			}
		}
	}

	/**
	 * Returns 0 when the name is free, 2 when mix_custom has it or its query gives no cursor, and
	 * 3 when only the mix table has it; mix_custom is checked first, so a name in both tables
	 * gives 2.
	 */
	public int checkNameStatus(String name) {
		DBHelper dbHelper = new DBHelper(context);
		Cursor cursor = dbHelper.queryByField("mix_custom", new String[] { "name" },
				"name", name);
		if (cursor == null) {
			dbHelper.close();
			return 2;
		} else {
			int count = cursor.getCount();
			cursor.close();
			if (count == 0) {
				cursor = dbHelper.queryByField("mix", new String[] { "name" },
						"name", name);
				count = cursor.getCount();
				cursor.close();
				if (count > 0) {
					dbHelper.close();
					return 3;
				} else {
					dbHelper.close();
					return 0;
				}
			} else {
				dbHelper.close();
				return 2;
			}
		}
	}

	public int saveMixAudio(String name, int id) {

		// Id -1 inserts a new mix_custom row; any other id writes to that id. After a positive row
		// id, one mix_audio_custom row per item is written with its volume, then the
		// mix_audio_sync row is replaced. Returns 1 only when an item has an unhandled status or
		// an item row fails to save, otherwise 0.
		DBHelper dbHelper = new DBHelper(context);
		// 1保存混音
		String mixCustomIconName;
		if (iconName == null || iconName.equals("") || iconName.equals("null")) {
			mixCustomIconName = "";
		} else {
			mixCustomIconName = iconName;
		}

		Log.v("insertMixingAudio", "iconName::" + iconName);
		Log.v("insertMixingAudio", "changeID::" + id);
		long mixing_id = 0;
		if (id == -1) {
			mixing_id = dbHelper.saveNamedRecord("mix_custom", null, name, mixCustomIconName);
			Log.v("insertMixingAudio", "mixing_id-1::" + mixing_id);
		} else {
			mixing_id = dbHelper.saveNamedRecord("mix_custom", id, name, mixCustomIconName);
			Log.v("insertMixingAudio", "mixing_id>1::" + mixing_id);
		}
		if (mixing_id > 0) {// ID>0插入成功
			Iterator<HashMap<String, String>> iterator = mixItems.iterator();
			while (iterator.hasNext()) {
				HashMap<String, String> map = iterator.next();
				Log.v("insertMixingAudio", map.toString());
				String audioId = map.get("audioId");

				// Items of type "3" pick their id by status: 1 uses localId, 3 or 11 uses audioId,
				// and any other status stops the save with 1.
				if (map.get("type").equals(String.valueOf(3))) {
					Log.v("insertMixingAudio", "1");
					int status = Integer.parseInt(map.get("status"));
					if (status == 1) {
						audioId = map.get("localId");
					} else if (status == 3 || status == 11) {
						audioId = map.get("audioId");
					} else {
						dbHelper.close();
						return 1;
					}
				}
				boolean is_ok = false;
				// A new mix links items to the generated row id; an edited mix keeps its own id.
				is_ok = dbHelper.saveMixAudio("mix_audio_custom", null, id == -1 ? (int) mixing_id : id, audioId, Float
						.parseFloat(map.get("volume")));
				if (!is_ok) {
					dbHelper.close();
					return 1;
				}
				HashMap<String, String> umengMap = new HashMap<String, String>();
				umengMap.put("Audio", audioId);
				com.umeng.analytics.MobclickAgent.onEvent(context, "MIX_CHOOSE", umengMap);
			}

			// A new mix gets a freshly generated sync id and the current time; an edit reuses the
			// mixAudioId found in initData. Both set isServer and syncFlag to 0 and carry iconUrl.
			if (id == -1) {
				mixAudioId = TimeUtil.generateId();
				String time = DateUtil.getCurrentTime((String) null);
				MixAudioSync obj = new MixAudioSync();
				obj.setIsServer(0);
				obj.setMixAudioId(mixAudioId);
				obj.setUpdatedDate(time);
				obj.setSyncFlag(0);
				obj.setIconUrl(iconUrl);

				dbHelper.replaceMixAudioSync("mix_audio_sync", AppPreferences.getUserId(context), obj, (int) mixing_id);
			} else {
				MixAudioSync obj = new MixAudioSync();
				obj.setIconUrl(iconUrl);
				obj.setMixAudioId(mixAudioId);
				obj.setUpdatedDate(TimeUtil.getCurrentDateTime());
				obj.setIsServer(0);
				obj.setSyncFlag(0);

				dbHelper.replaceMixAudioSync("mix_audio_sync", AppPreferences.getUserId(context), obj, id);
			}

		}
		dbHelper.close();
		return 0;
	}

	public int insertMix(String name) {
		// Saves only when checkNameStatus reports the name free; otherwise its 2 or 3 is returned
		// unchanged.
		int nameStatus = checkNameStatus(name);
		if (nameStatus != 0) {
			return nameStatus;
		}
		return saveMixAudio(name, -1);
	}

	private void showSameNameDialog(final String name) {
		Log.v("showSameNameDialog", "name::" + name);
		// Takes the id of the first mix_custom row with this name; the confirm listener receives
		// that id and the name, the cancel listener only the activity.
		DBHelper dbHelper = new DBHelper(context);
		Cursor myCursor = dbHelper.queryByField("mix_custom", new String[] { "id" }, "name",
				name);
		myCursor.moveToFirst();
		final int id = myCursor.getInt(myCursor.getColumnIndexOrThrow("id"));
		Log.v("showSameNameDialog", "id::" + myCursor.getInt(myCursor.getColumnIndexOrThrow("id")));

		myCursor.close();
		dbHelper.close();

		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.dialog_title_sure_covery_file);
		builder.setMessage(R.string.dialog_msg_is_covery);
		builder.setNegativeButton(R.string.btn_cancel, new DialogDismissListener(this));
		builder.setPositiveButton(R.string.btn_ok, new RecoveryConfirmListener(this, id, name));
		builder.create().show();

	}

	public int updateMix(int id, String name) {
		// Deletes the mix's existing item rows first so saveMixAudio writes the current list
		// without keeping old ones; if the delete reports false, nothing is saved and 0 is
		// returned.
		DBHelper dbHelper = new DBHelper(context);
		boolean is_ok = dbHelper.deleteByMixId("mix_audio_custom", id);
		dbHelper.close();
		if (is_ok) {
			return saveMixAudio(name, id);
		} else {
			return 0;
		}

	}

	public int updateMixIfExists(int id, String name) {
		// Same steps as updateMix; saveMix calls this one for edits.
		DBHelper dbHelper = new DBHelper(context);
		boolean is_exist = dbHelper.deleteByMixId("mix_audio_custom", id);
		dbHelper.close();
		if (is_exist) {
			return saveMixAudio(name, id);
		} else {
			return 0;
		}
	}

	/**
	 * 加载图像,本地文件
	 * 
	 * @param file
	 * @return boolean 图像是否存在
	 */
	public boolean loadCoverFromFile(File file) {
		// Decodes with a sample size aimed at a 73 dp square and marks the cover as changed
		// whenever the file exists, even if decoding threw.
		boolean isExist = file.exists();

		if (isExist) {
			int mSize = ImageUtil.calculateSampleSize(file.getPath(), DensityUtil.dip2px(this, 73),
					DensityUtil.dip2px(this, 73));
			try {
				coverBitmap = ImageUtil.decodeSampledBitmap(file.getPath(), mSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
			coverImage.setImageBitmap(coverBitmap);
			coverChanged = true;
		}
		return isExist;
	}

	private void showChangeAvatarDialog() {// 选择照相，还是调用相册
		// Builds the cover dialog from the change-avatar layout; each button gets a listener
		// holding the activity and the dialog so it can close it.
		final Dialog outDialog = new Dialog(CustomMixActivity.this, R.style.myDialog2);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_change_avatar, null);
		TextView title = (TextView) view.findViewById(R.id.changeAvatarDialog_title);
		title.setText(R.string.mix_nounce_set_cover);

		Button takePhotoBtn = (Button) view.findViewById(R.id.changeAvatarDialog_takePhoto);
		takePhotoBtn.setOnClickListener(new GalleryPickListener(this, outDialog));
		Button albumBtn = (Button) view.findViewById(R.id.changeAvatarDialog_album);
		albumBtn.setOnClickListener(new CameraPickListener(this, outDialog));

		outDialog.setContentView(view);
		outDialog.show();
	}

	/** Posts a step (0 uploaded, 987654 save now) to the screen's handler. */
	final void sendMessageWhat(int what) {
		handler.sendEmptyMessage(what);
	}

	/** Posts an error code with its message to the screen's handler, which shows it. */
	final void showError(int code, Object msg) {
		handler.obtainMessage(code, msg).sendToTarget();
	}

	final String generateFileName() {
		return "hypnotherapist_" + TimeUtil.getTimestamp();
	}

	/**
	 * Set by loadCoverFromFile once a picked picture is shown.
	 */
	boolean coverChanged = false;

	protected void updateSaveButton() {
		// The save button is enabled only when the edited name is non-empty and differs from the
		// starting name held in mixName.
		if (nameEdit.getText().toString().equals(mixName) || nameEdit.getText().toString().length() == 0) {
			saveButton.setEnabled(false);
			saveButton.setTextColor(getResources().getColor(R.color.hint_foreground_holo_light));
		} else {
			saveButton.setEnabled(true);
			saveButton.setTextColor(getResources().getColor(R.color.bgWhite));
		}
	}

	/**
	 * 提交服务器, 上传图片
	 */
	final void syncToServer() {
		// The loading dialog is shown first; with a network the upload task runs on TaskExecutor,
		// a failure to start it posts 2000, and no network posts 3001 through sendMessage.
		LoadingDialog.showLoading(context, R.string.setting_user_management_add_saving);
		if (NetworkUtil.isNetworkAvailable((Context) activity)) { // 网络可用
			try {
				Log.v("SetFamily", "SetFamily is called");
				TaskExecutor.execute(new PhotoUploadTask(this));
			} catch (Exception e) {
				Log.e("SetMember", "e.getMessagexx():" + e.getMessage());
				sendMessage(2000, null);
				e.printStackTrace();
			}
		} else {
			sendMessage(3001, null);
		}
	}

	void renameCoverFile(String fileName, String newFileName) {
		// Moves a picture from BitmapUtil.userDir into the mixpic folder that loadCover reads
		// covers from.
		String newPath = Environment.getExternalStorageDirectory().getPath() + "/" + "garberia/hypnotherapist/user/mixpic" + "/" + newFileName;

		File from = new File(BitmapUtil.userDir + "/" + fileName);
		File to = new File(newPath);
		from.renameTo(to);
	}

	public void checkPromotion() {
		// Starts a sync only when syncing is enabled in preferences and the network is available.
		if (AppPreferences.isSyncEnabled(context)) {
			if (NetworkUtil.isNetworkAvailable(context)) {
				SyncUtil.startSync(context, new EmptyHandler(this));
			}
		}
	}

	public int findLastDigitIndex(String str) {
		// Returns the index of the last digit anywhere in the string, or -1 for no digit or an
		// empty string; for example "a1b2c" gives 3.
		int indexCount = 0;
		int indexNumber = -1;

		while (indexCount < str.length()) {
			Log.v("thisName", "str.charAt(i)::" + str.charAt(indexCount));
			if (Character.isDigit(str.charAt(indexCount))) {
				indexNumber = indexCount;
			}
			indexCount++;
		}
		return indexNumber;
	}

	/**
	 * 判断混音名是否已经存在
	 * 
	 * @param name
	 * @return 如果存在返回true, 不存在返回false
	 */
	public boolean mixNameExists(String name) {
		// Checks only the mix table, not mix_custom; a null cursor counts as not existing.
		boolean result = false;
		DBHelper dbHelper = new DBHelper(context);
		Cursor cursor = dbHelper.queryByField("mix", null, "name", name);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				result = true;
				cursor.close();
				dbHelper.close();
			} else {
				cursor.close();
				dbHelper.close();
			}
		} else {
			dbHelper.close();
		}
		return result;
	}
}
