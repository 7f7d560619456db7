/*
 * Shows and edits the signed-in user's profile: avatar, nickname, member id, password change and
 * logout. The Family shown comes first from the launching intent, and on every onResume it is
 * replaced by the first record the family DAO returns, after which initData redraws the views.
 * Changing the avatar goes through the camera or the album and then the crop screen, using
 * onActivityResult request codes 0, 1 and 2. The cropped file is shown, stored on family and
 * uploaded by saveFamily on worker threads. Results are posted through sendMessage to the handler
 * made in initHandler.
 */
package com.garberia.hypnotherapist.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.login.AlterPSWActivity;
import com.garberia.hypnotherapist.login.dao.FamilyIfc;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.photo.AppPrefs;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;
import com.garberia.hypnotherapist.util.photo.FileTypeChecker;
import com.garberia.hypnotherapist.util.photo.ImageUtil;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class MyInfoActivity extends BaseActivity implements OnClickListener {

	private String TAG = "MyInfoActivity";

	private LinearLayout avatarLayout, nicknameLayout, changePswLayout,
			logoutLayout, memberIdLayout;
	private OvalHollowImageView avatarView;
	private TextView nicknameView;
	private TextView memberIdView;

	private FamilyIfc familyDao;
	Family family;
	private int familyIndex;
	private List<Family> families;
	/**
	 * initHandler creates this last in onCreate; until then sendMessage drops every message.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myinfo);

		initOptions();
		initViews();
		initData();
		initTitle();
		// initHandler runs after initData, so no message can reach the handler before this point.
		initHandler();
		MobclickAgent.onEvent(context, "PROFILE_ENTER");
	}

	@Override
	public void onResume() {
		super.onResume();
		// DAO errors are printed and ignored, leaving family as it was, and initData still redraws
		// the views.
		try {
			familyDao = new FamilyIfcImpl(context);
			families = familyDao.findAll();
			if (families != null && families.size() > 0) {
				// Only the first stored family record is used; an empty or null result keeps the
				// current family.
				family = families.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		initData();
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		if (getIntent() != null) {
			// The "Family" extra may be missing, in which case family is null and initData skips
			// the profile fields.
			family = (Family) getIntent().getSerializableExtra("Family");
		}

	}

	@Override
	protected void initViews() {
		super.initViews();
		avatarView = (OvalHollowImageView) findViewById(R.id.myinfo_iv_avatar);
		nicknameView = (TextView) findViewById(R.id.myinfo_tv_nickname);
		avatarLayout = (LinearLayout) findViewById(R.id.myinfo_ll_avatar);
		nicknameLayout = (LinearLayout) findViewById(R.id.myinfo_ll_nickname);
		changePswLayout = (LinearLayout) findViewById(R.id.myinfo_ll_changePSW);
		logoutLayout = (LinearLayout) findViewById(R.id.myinfo_ll_logout);
		memberIdLayout = (LinearLayout) findViewById(R.id.myinfo_ll_memberid);

		avatarLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		changePswLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		memberIdLayout.setClickable(false);
		memberIdView = (TextView) findViewById(R.id.myinfo_tv_memberid);
	}

	@Override
	protected void initData() {
		super.initData();
		if (family != null) {
			// Empty avatars and the literal string "null" are both treated as having no avatar.
			if (family.getAvatar() != null && !family.getAvatar().equals("")
					&& !family.getAvatar().equals("null")) {
				String rename = family.getAvatar();
				// Only the last path segment is used as the file name: "dir/sub/a.jpg" splits into
				// three parts and gives "a.jpg", while a value with no slash splits into one part
				// and is kept whole.
				String as[] = rename.split("/");
				if (as.length != 1)
					rename = as[as.length - 1];
				Log.v("tttttt", "rename" + rename);
				// If no bitmap loads, the avatar view keeps its current image.
				Bitmap b = BitmapUtil.loadAvatarBitmap(context, rename);
				if (b != null) {
					avatarView.setImageBitmap(b);
				}
			}

			// The nickname shown comes from preferences, not from the family record.
			String name = AppPreferences.getUserName(context);
			nicknameView.setText(name);

			// memberId
			memberIdView.setText(String.valueOf(config.getMemberId()));

			Log.v("MyInfoActivity", "family::" + family.toString());
			Log.v("MyInfoActivity", "family::"
					+ AppPreferences.getUserName(context));
		}

		// This check runs even when family is null: the change-password row is hidden when either
		// third-party login flag is set and shown otherwise.
		if (AppPreferences.isQQLogin(context)
				|| AppPreferences.isWXLogin(context)) {
			changePswLayout.setVisibility(View.GONE);
		} else {
			changePswLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitleRes(this, R.string.info_title);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The back button returns result code 1 with the current family added to
						// the launching intent, so the caller gets any changes.
						setResult(1, getIntent().putExtra("Family", family));
						finish();
						overridePendingTransition(R.anim.in_lefttoright,
								R.anim.out_lefttoright);
					}
				});
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new MyInfoHandler(this);
	}

	/**
	 * The crop result (request 2) is always saved under this name, and both the camera and the
	 * album buttons set it.
	 */
	String photoFileName = "";
	/**
	 * avatarBitmap holds the last decoded avatar; a cancelled camera result sets it to null.
	 */
	Bitmap avatarBitmap = null;

	/**
	 * 显示更换头像窗口
	 */
	private void showAvatarDialog() {
		// The dialog is final so the button listeners can dismiss it.
		final Dialog d;
		d = new Dialog(context, R.style.myDialog2);

		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.dialog_change_avatar, null);

		Button takePhotoButton = (Button) v
				.findViewById(R.id.changeAvatarDialog_takePhoto);
		Button albumButton = (Button) v
				.findViewById(R.id.changeAvatarDialog_album);

		takePhotoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap makes a new time-based name. The dialog closes only when family is set
				// and takePhoto returns true; otherwise it stays open.
				photoFileName = generateAvatarFileName() + ".jpg";
				Log.v(TAG, "photoFileName=" + photoFileName + " holder.fm="
						+ family);
				if (family != null) {
					if (BitmapUtil.takePhoto(photoFileName, MyInfoActivity.this)) {
						d.dismiss();

					}
				}
			}
		});
		albumButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The album path also sets the name here, because the crop step saves its output
				// under photoFileName.
				photoFileName = generateAvatarFileName() + ".jpg";
				if (family != null) {
					if (BitmapUtil.pickPhoto(MyInfoActivity.this)) {
						d.dismiss();
					}
				}
			}
		});

		d.setContentView(v);
		d.show();
	}

	final String generateAvatarFileName() {
		// The name uses TimeUtil's current time, so photos taken at different times get different
		// files.
		return "hypnotherapist_" + TimeUtil.getCurrentTime();
	}

	/**
	 * 登出对话框
	 */
	private void showLogoutDialog() {
		MyDialog.Builder p = new MyDialog.Builder(context);
		p.setTitle(R.string.dialog_title_loginout);
		p.setNegativeButton(R.string.btn_cancel,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		// The cancel handler is empty; confirming goes to MyInfoClearDataListener, which receives
		// this activity.
		p.setPositiveButton(R.string.btn_ok, new MyInfoClearDataListener(this));
		Dialog dialog = p.create();
		dialog.show();
	}

	/**
	 * 登出处理
	 */
	public void logout() {
		// Logging out resets the main fragment's playback state: it pauses playback, sets the tab
		// flag to 0, records a new start time and shows the chosen minutes again.
		MainFragment.getInstance().pausePlayback();
		MainFragment.getInstance().tabSixSelected = 0;
		MainFragment.getInstance().captureStartTime();
		MainFragment.getInstance().showMinutes(MainFragment.getInstance().chosenMinutes);

		SharedPreferences sp = context.getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		// Each flag is written with its own editor and committed at once, so both are stored when
		// this method returns.
		sp.edit().putBoolean("isRoadSave", true).commit();
		sp.edit().putBoolean("save", true).commit();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myinfo_ll_avatar:
			showAvatarDialog();
			break;
		case R.id.myinfo_ll_nickname:
			// The current family is passed to the nickname screen as the "Family" extra.
			Intent intent = new Intent(this, ChangeNicknameActivity.class);
			intent.putExtra("Family", family);
			startActivity(intent);
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		case R.id.myinfo_ll_changePSW:
			startActivity(new Intent(this, AlterPSWActivity.class));
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		case R.id.myinfo_ll_logout:
			showLogoutDialog();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The URI is read before the switch, but only the album case uses it.
		Uri uri = BitmapUtil.getDataFromResult(requestCode, resultCode, data);
		File sourceFile = null;
		switch (requestCode) {
		// 拍照
		case 0:
			// With a successful result, the photo saved at userDir/photoFileName goes to the crop
			// screen; a cancelled result clears avatarBitmap and changes nothing else.
			switch (resultCode) {
			case Activity.RESULT_OK:
				if (!DataCheckUtil.isEmpty(photoFileName)) {
					File temp = new File(BitmapUtil.userDir, photoFileName);

					// 剪裁
					ImageUtil.startPhotoZoom(Uri.fromFile(temp), this);

				}
				break;
			case Activity.RESULT_CANCELED:
				avatarBitmap = null;
				break;
			}
			break;
		// 从相册选取图片后剪切
		case 1:
			if (uri != null) {
				// The picked URI is turned into a file path so its extension can be checked.
				String realPath = BitmapUtil.getPathFromUri(uri, this);
				File sdcardFile = new File(realPath);

				// Only these extensions go on to cropping; any other file shows a toast and stops
				// here.
				String[] imgNames = new String[] { "jpg", "png", "gif", "tif",
						"bmp", "jpeg" };
				if (FileTypeChecker.isFileType(imgNames, sdcardFile)) {
					ImageUtil.startPhotoZoom(Uri.fromFile(sdcardFile), this);
				} else {
					showToastResource(R.string.more_user_management_no_show_drawable);
				}
			}
			break;

		// 剪裁完成
		case 2:
			Log.v("PersonalDataActivity", "PIC_FROM_CUTPHOTO");
			// The cropped image comes back in the result's extras, so the save is skipped when
			// data or its extras are null.
			if (data != null && !"".equals(data)) {
				// 获得裁剪后的图片
				if (data != null && data.getExtras() != null) {
					// The save size comes from stored picture preferences and may be raised below.
					int saveSize = AppPrefs.getPicSaveSize(this);

					System.out.println(photoFileName);
					sourceFile = new File(BitmapUtil.userDir, photoFileName);
					try {
						Log.v("aaaaaaaaaa",
								"sourceFile.length()::" + sourceFile.length());
						// sourceFile.length()/1024 is the size in KB, checked before the new crop
						// is written: 614400 bytes gives 600, which is over 512, so saveSize is
						// multiplied by 10. File.length returns 0 for a missing file, so a new
						// name keeps the base size.
						if (sourceFile.length() / 1024 > 512)
							saveSize *= 10;
						// If saving throws FileNotFoundException, an error toast is shown and
						// family is not changed.
						ImageUtil.saveCroppedBitmap(data, saveSize, sourceFile.getPath());
						// 界面展示
						if (showAvatarFile(sourceFile)) {
							family.setAvatar(photoFileName);
							saveFamily();
						}

					} catch (FileNotFoundException e) {
						showToastResource(R.string.error);
					}
				}
			}
			break;
		}
	}

	/**
	 * 头像显示到界面上
	 */
	public boolean showAvatarFile(File file) {
		// The return value is whether the file exists; when it doesn't, the view is left
		// unchanged.
		boolean flag = file.exists();
		if (flag) {
			// The sample size is worked out for a 73dp square, the avatar's display size, so a
			// large photo is decoded at reduced resolution.
			int sizeInSP = ImageUtil.calculateSampleSize(file.getPath(),
					DensityUtil.dip2px(this, 73.0F), DensityUtil.dip2px(this, 73.0F));

			try {

				// Decode errors are printed; avatarBitmap then keeps its previous value, which is
				// still set on the view.
				avatarBitmap = ImageUtil.decodeSampledBitmap(file.getPath(), sizeInSP);
			} catch (Exception e) {
				e.printStackTrace();
			}
			avatarView.setImageBitmap(avatarBitmap);
		}

		return flag;
	}

	private void saveFamily() {
		// The progress dialog is shown before the network check. With no network, message 3001 is
		// posted; if starting the thread throws, 2000 is posted.
		LoadingDialog.showProgress(context,
				R.string.setting_user_management_add_saving);
		if (NetworkUtil.isNetworkAvailable((Context) activity)) {
			try {
				Log.v("SetFamily", "SetFamily is called");
				// The worker thread only calls syncFamily, which starts a second thread to run the
				// upload task.
				TaskExecutor.startThread(new Runnable() {
					public void run() {
						syncFamily();
					}
				});
			} catch (Exception e) {
				Log.e("SetMember", "e.getMessagexx():" + e.getMessage());
				sendMessage(2000, null);
				e.printStackTrace();
			}
		} else {
			sendMessage(3001, null);
		}
	}

	public void syncFamily() {
		try {
			TaskExecutor.startThread(new Runnable() {
				public void run() {
					// The upload task is given this activity and runs on the second worker thread.
					new MyInfoUploadPhotoTask(MyInfoActivity.this).run();
				}
			});
		} catch (Exception e) {
			Log.e("SetMember", "e.getMessagexx():" + e.getMessage());
			sendMessage(2000, null);
			e.printStackTrace();
		}
	}

	@Override
	public void sendMessage(int what, Object obj) {
		// Message.obtain reuses a pooled message instead of allocating a new one.
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = obj;
		Log.v("sendMsg", "msg.what=" + msg.what);
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}
}
