/*
 * Edits the profile of one family member: photo, nickname, gender, birthday, height and weight.
 * The member arrives as a serialized Family in the launching intent under the key "Family", and
 * onCreate sets the screen up in a fixed order: data, title bar, views, listeners, handler. A text
 * watcher on each field compares the shown text with the stored value and turns the save button
 * and dataChanged on or off through enableSave and disableSave. Saving validates the form, shows a
 * progress dialog and runs the update on TaskExecutor; the outcome comes back as code 1000 or 2000
 * to the handler built in initHandler. Leaving with unsaved changes goes through confirmQuit.
 */
package com.garberia.hypnotherapist.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dialog.BirthdayPickerDialog;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.omeview.WheelDialogHelper;
import com.garberia.hypnotherapist.util.photo.AppPrefs;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;
import com.garberia.hypnotherapist.util.photo.FileTypeChecker;
import com.garberia.hypnotherapist.util.photo.ImageUtil;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class PersonalDataActivity extends BaseActivity implements
		OnClickListener {
	// common
	private ScrollView scrollView;
	// titlebar
	private Button saveButton;
	// photo
	private RelativeLayout photoLayout;
	/**
	 * Camera-or-gallery chooser, built once in initData and reused on every tap of the photo row.
	 */
	Dialog photoDialog;
	/**
	 * Name of the photo file under BitmapUtil.userDir. It is set when the camera button is pressed
	 * and read again when the camera and crop results come back; an empty name means no camera
	 * file has been requested.
	 */
	String photoFileName = "";
	/**
	 * Avatar decoded by loadPhotoFile. It is reset to null when the camera is cancelled, and
	 * fillFamilyFromForm clears photoFileName while it is null.
	 */
	Bitmap photoBitmap = null;
	private OvalHollowImageView photoView;
	// nickname
	private RelativeLayout nicknameLayout;
	private EditText nicknameEdit;
	private InputMethodManager inputMethodManager;
	// sex
	private RelativeLayout sexLayout;
	private TextView sexText;
	/**
	 * Label strings compared with sexText by its watcher; they come from different resources than
	 * the entries of genderList.
	 */
	private String femaleLabel;
	private String maleLabel;
	// birthday
	TextView birthdayText;
	private RelativeLayout birthdayLayout;
	// height and weight
	private RelativeLayout heightLayout;
	private RelativeLayout weightLayout;
	private TextView heightText;
	private TextView weightText;
	/**
	 * Wheel picker, created anew on every tap of the gender, height or weight row.
	 */
	private WheelDialogHelper optionPicker;
	// family member
	Family family;
	/**
	 * Holds "30" to "230", so a height's index in this list is its value minus 30.
	 */
	private List<String> heightList;
	/**
	 * Holds "15" to "180", so a weight's index in this list is its value minus 15.
	 */
	private List<String> weightList;
	/**
	 * Index 0 is the male label and index 1 the female label; the gender row relies on this order
	 * when it picks the start index.
	 */
	private List<String> genderList;
	/**
	 * Start position handed to the wheel picker, recomputed before each picker opens.
	 */
	private int pickerIndex = 0;
	TextView weightUnit;
	TextView heightUnit;
	// quit
	Family originalFamily;
	Dialog quitDialog;

	/**
	 * Decides whether leaving asks for confirmation. Each watcher sets it from its own field
	 * alone, so the most recent edit decides its value.
	 */
	boolean dataChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personaldata);

		// Order matters: initListeners reads family and the label strings set in initData, and it
		// needs the views from initViews and the save button from initTitleBar.
		initData();
		initTitleBar();
		initViews();
		initListeners();
		initHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes any loading dialog still showing when the activity comes back to the foreground.
		LoadingDialog.dismissProgress();
	}

	@Override
	protected void initData() {
		super.initData();
		// If the extra is missing, family stays null; initListeners then only logs it, and the
		// form stays empty.
		if (getIntent() != null) {
			family = (Family) getIntent().getSerializableExtra("Family");
			originalFamily = family;
		}
		femaleLabel = context.getResources().getString(
				R.string.more_user_management_add_user_gender_female);
		maleLabel = context.getResources().getString(
				R.string.more_user_management_add_user_gender_male);
		inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		photoDialog = createPhotoDialog();
		genderList = new ArrayList<String>();
		heightList = new ArrayList<String>();
		weightList = new ArrayList<String>();
		genderList.add(getResources().getString(
				R.string.genderMale));
		genderList.add(getResources().getString(
				R.string.genderFemale));

		// 201 entries, from 30 to 230 inclusive.
		for (int i = 30; i <= 230; i++) {
			heightList.add(String.valueOf(i));
		}
		// 166 entries, from 15 to 180 inclusive.
		for (int j = 15; j <= 180; j++) {
			weightList.add(String.valueOf(j));
		}
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setTitle(this, R.string.personaldata_personaldata);
		View backView = TitleBarUtil.setLeftImageButton(this,
				R.drawable.title_back);
		backView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With unsaved edits the user is asked first; otherwise the screen closes right
				// away with transitionType 2, as on every exit path in this class.
				if (dataChanged) {
					confirmQuit();
					return;
				} else {
					transitionType = 2;
					finish();
				}
			}

		});
		saveButton = TitleBarUtil.setRightTextButton(this,
				R.string.btn_save);
		// Save starts disabled and is enabled only by a field watcher or a successful crop.
		saveButton.setEnabled(false);
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// isInputValid shows its own toast for the first field that fails, so a click with
				// bad input does nothing more.
				if (isInputValid()) {
					saveFamily();
				}
			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		scrollView = (ScrollView) findViewById(R.id.personaldata_scrollview);
		
		photoLayout = (RelativeLayout) findViewById(R.id.personaldata_photo_layout);
		photoView = (OvalHollowImageView) findViewById(R.id.personaldata_photo);

		nicknameLayout = (RelativeLayout) findViewById(R.id.personaldata_nickname_layout);
		nicknameEdit = (EditText) findViewById(R.id.personaldata_nickname);
		
		sexLayout = (RelativeLayout) findViewById(R.id.personaldata_sex_layout);
		sexText = (TextView) findViewById(R.id.personaldata_sex_text);
		
		birthdayLayout = (RelativeLayout) findViewById(R.id.personaldata_birthday_layout);
		birthdayText = (TextView) findViewById(R.id.personaldata_birthday_text);

		heightLayout = (RelativeLayout) findViewById(R.id.personaldata_height_layout);
		heightText = (TextView) findViewById(R.id.personaldata_height_text);
		heightUnit = (TextView) findViewById(R.id.personaldata_height_unit);
		
		weightLayout = (RelativeLayout) findViewById(R.id.personaldata_weight_layout);
		weightText = (TextView) findViewById(R.id.personaldata_weight_text);
		weightUnit = (TextView) findViewById(R.id.personaldata_weight_unit);

	}

	@Override
	protected void initListeners() {
		super.initListeners();
		photoLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		heightLayout.setOnClickListener(this);
		weightLayout.setOnClickListener(this);

		// Giving the row focus keeps the nickname field from starting out focused.
		nicknameLayout.setFocusable(true);
		nicknameLayout.setFocusableInTouchMode(true);
		nicknameLayout.requestFocus();

		nicknameEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Save is offered whenever the nickname differs from the stored one, and withdrawn
				// as soon as it matches again.
				if (!nicknameEdit.getText().toString()
						.equals(family.getNickname())) {
					enableSave();
				} else {
					disableSave();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		sexText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Gender code 1 pairs with the male label and 0 with the female label, the same
				// mapping fillFamilyFromForm writes back; a match with the stored gender counts as
				// unchanged.
				if ((sexText.getText().equals(maleLabel) && family.getGender() == 1)
						|| (sexText.getText().equals(femaleLabel) && family.getGender() == 0)) {
					disableSave();
				} else {
					enableSave();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		birthdayText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Compares the shown birthday with the stored string in the same "yyyy-MM-dd" form
				// that the date picker writes.
				if (!birthdayText.getText().equals(family.getBirthday())) {
					enableSave();
				} else {
					disableSave();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		heightText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Height -1 means none is stored. In that case any non-empty text enables save,
				// and empty text leaves the button as it was.
				if (family.getHeight() == -1) {
					if (!heightText.getText().equals("")) {
						enableSave();
					}
				} else if (!heightText.getText().equals(
						String.valueOf(family.getHeight()))) {
					enableSave();
				} else {
					disableSave();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		weightText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Weight is a float but is shown truncated, so a stored 65.7 is compared as "65".
				if (family.getWeight() == -1) { // 当家庭成员体重没有值时
					if (!weightText.getText().equals("")) {
						enableSave();
					}
				} else if (!weightText.getText().equals(
						String.valueOf((int) (family.getWeight())))) { // 家庭成员体重不为空,并且发生改变
					enableSave();
				} else {
					disableSave();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		if (family != null) {
			if (family.getPhoto() != null
					&& !family.getPhoto().equals("")
					&& !family.getPhoto().equals("null")) {
				String res = family.getPhoto();
				// Drops the first seven characters and splits the rest on "/". A rest of
				// "/a/b/c.jpg" gives "", "a", "b", "c.jpg" and loads "c.jpg"; a rest of "x/y/z"
				// loads "y.jpg"; with no "/" at all the whole stored string is used. The stored
				// value must be at least seven characters long, or substring throws.
				String[] arr = res.substring(7).split("/");
				if (arr.length != 1) {
					if( arr[0].equals("")){
						res = arr[arr.length - 1];
					}else{
						res = arr[arr.length - 2] + ".jpg";
					}
				}
				// A null bitmap leaves the image the layout defines in place.
				Bitmap bitmap = BitmapUtil.loadAvatarBitmap(
						context, res);
				if (bitmap != null) {
					photoView.setImageBitmap(bitmap);
				}
			}
			nicknameEdit.setText(family.getNickname());
			if (family.getGender() == 0) {
				sexText.setText(getResources().getString(
						R.string.genderFemale));
			} else {
				sexText.setText(getResources().getString(
						R.string.genderMale));
			}
			birthdayText.setText(family.getBirthday());
			// A missing height shows blank and hides the unit label; weight is handled the same
			// way below.
			if (family.getHeight() == -1) {
				heightText.setText("");
				heightUnit.setVisibility(View.GONE);
			} else {
				heightText.setText(String.valueOf(family.getHeight()));
			}
			if ((int) family.getWeight() == -1) {
				weightText.setText("");
				weightUnit.setVisibility(View.GONE);
			} else {
				weightText.setText(String.valueOf((int) family.getWeight()));
			}
		} else {
			Log.v("PersonalDataActivity", "family is null");
		}

		// The setText calls above fire the watchers, which may have enabled save; this resets both
		// so filling in the form does not count as an edit.
		dataChanged = false;
		saveButton.setEnabled(false);
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// Failure code sent by the save tasks: closes the progress dialog and shows the
				// failure toast, leaving save enabled so the user can retry.
				case 2000:
					LoadingDialog.dismissProgress();
					ToastUtil.showResource(
							context,
							R.string.setting_user_management_add_failed);
					break;
				// Success code: save is disabled first, which also clears dataChanged, and then
				// the quit dialog lets the user choose whether to leave.
				case 1000:
					disableSave();
					LoadingDialog.dismissProgress();
					ToastUtil.showResource(
							context,
							R.string.setting_user_management_add_success);
					confirmQuit();
					break;
				}
			}
		};
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personaldata_photo_layout:
			photoDialog.show();
			break;
		case R.id.personaldata_nickname_layout:
			// Turns the field into a text field, focuses it, toggles the soft keyboard and puts
			// the caret after the last character.
			nicknameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
			nicknameEdit.requestFocus();
			InputMethodManager imm = (InputMethodManager) nicknameEdit
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
			nicknameEdit.setSelection(nicknameEdit.length());
			break;
		case R.id.personaldata_sex_layout:
			// Opens the wheel on male (index 0) or female (index 1), matching the order of
			// genderList.
			pickerIndex = sexText.getText().toString()
					.equals(getResources().getString(R.string.genderMale)) ? 0 : 1;
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
			optionPicker = new WheelDialogHelper(this, sexText,
					genderList, pickerIndex, null, scrollView,
					getResources().getString(R.string.useredit_sex_hint));
			break;
		case R.id.personaldata_birthday_layout:
			final int currentYear;
			final int currentMonth;
			final int currentDay;
			// With no stored birthday the picker opens on 1980-01-01. Otherwise the shown text is
			// split on "-": "1992-07-05" gives 1992, 7 and 5, and the month is passed as 6 because
			// DatePicker months count from zero.
			if (family.getBirthday() == null || family.getBirthday().equals("")) {
				currentYear = 1980;
				currentMonth = 1;
				currentDay = 1;
			} else {
				String[] str = birthdayText.getText().toString().split("-");
				currentYear = Integer.parseInt(str[0]);
				currentMonth = Integer.parseInt(str[1]);
				currentDay = Integer.parseInt(str[2]);
			}
			final BirthdayPickerDialog datePicker = new BirthdayPickerDialog(
					this, new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							String birthday = "";
							String month = "";
							String day = "";
							// Pads month and day to two digits: year 1992, monthOfYear 6 and
							// dayOfMonth 5 become "1992-07-05", the form that the parser above
							// splits.
							if (monthOfYear + 1 < 10) {
								month = "0" + (monthOfYear + 1);
							} else {
								month = (monthOfYear + 1) + "";
							}

							if (dayOfMonth < 10) {
								day = "0" + dayOfMonth;
							} else {
								day = dayOfMonth + "";
							}
							birthday = year + "-" + month + "-" + day;
							birthdayText.setText(birthday);
						}
					}, currentYear, currentMonth - 1, currentDay);
			// Cancelling resets the picker to the date it opened with, so the next showing does
			// not keep the abandoned choice.
			datePicker
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							((BirthdayPickerDialog) dialog).updateDate(currentYear,
									currentMonth - 1, currentDay);
						}
					});
			datePicker.show();
			break;
		case R.id.personaldata_height_layout:
			String str;
			// With no height stored or shown, the wheel opens at index 130, which is "160".
			// Otherwise the index is value minus 30, so "175" opens at 145.
			if (family.getHeight() == -1) {
				str = "";
			} else {
				str = heightText.getText().toString();
			}
			if (str.equals("") || str == null || str.equals("-1")) {
				pickerIndex = 130;
			} else {
				pickerIndex = Integer.valueOf(str) - 30;
			}
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
			optionPicker = new WheelDialogHelper(this, heightText,
					heightList, pickerIndex, null, scrollView,
					getResources().getString(R.string.useredit_height_hint));
			break;
		case R.id.personaldata_weight_layout:
			String strWeight;
			// With no weight, the wheel opens at index 45, which is "60". Otherwise the index is
			// value minus 15, so "70" opens at 55.
			if ((int) family.getWeight() == -1) {
				strWeight = "";
			} else {
				strWeight = weightText.getText().toString();
			}
			if (strWeight.equals("") || strWeight == null
					|| strWeight.equals("-1")) {
				pickerIndex = 45;
			} else {
				pickerIndex = Integer.valueOf(strWeight) - 15;
			}
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
			optionPicker = new WheelDialogHelper(this, weightText,
					weightList, pickerIndex, null, scrollView,
					getResources().getString(R.string.useredit_weight_hint));
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		boolean flag = false;
		// Worked out for every result, but used only by the gallery case.
		Uri uriPath = BitmapUtil.getDataFromResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request codes 0 and 1 are the ones createPhotoDialog starts; code 2 handles the crop
		// result.
		case 0:// take photo request
			switch (resultCode) {
			case Activity.RESULT_OK: {
				// The camera wrote into the file given as EXTRA_OUTPUT, so that same file under
				// userDir is passed on to cropping.
				if (!DataCheckUtil.isEmpty(photoFileName)) {
					File file = new File(BitmapUtil.userDir,
							photoFileName);
					Uri uri = Uri.fromFile(file);
					ImageUtil.startPhotoZoom(uri, PersonalDataActivity.this);
				}
				break;
			}
			case Activity.RESULT_CANCELED: {
				// With photoBitmap null, fillFamilyFromForm later blanks photoFileName.
				photoBitmap = null;
				break;
			}
			}
			break;
		case 1:// choose photo request
			if (uriPath != null) {
				// The picked content URI is turned into a file path, and only the listed file
				// types go on to cropping; anything else shows a toast.
				String picPath = BitmapUtil.getPathFromUri(uriPath, this);
				File file = new File(picPath);
				if (FileTypeChecker.isFileType(new String[] {"jpg", "png", "gif", "", "bmp",
						"jpeg" }, file)) {
					Uri uri = Uri.fromFile(file);
					ImageUtil.startPhotoZoom(uri, PersonalDataActivity.this);
				} else {
					showToastResource(R.string.more_user_management_no_show_drawable);
				}
			}
			break;
		case 2:// crop photo request
			Log.v("PersonalDataActivity", "PIC_FROM_CUTPHOTO");
			if (null != data && !"".equals(data)) {
				if (data != null && data.getExtras() != null) {
					// The saved size comes from preferences and is multiplied by ten for sources
					// over 512 KB. The division truncates, so 524,800 bytes gives 512 and is not
					// scaled, while 525,312 bytes gives 513 and is.
					int size = AppPrefs.getPicSaveSize(this);
					System.out.println(photoFileName);
					File file = new File(BitmapUtil.userDir,
							photoFileName);
					try {
						Log.v("aaaaaaaaaa", "sourceFile.length()::" + file.length());
						long length = file.length();
						if ((length / 1024) > 512) {
							size = size * 10;
						}
						ImageUtil.saveCroppedBitmap(data, size,
								file.getPath());
						// Only a file that exists is loaded and recorded as the family's photo.
						flag = loadPhotoFile(file);
						if (flag) {

							family.setPhoto(photoFileName);
							if (photoFileName
									.equals(originalFamily.getPhoto())) {
								enableSave();
							}
						}
					} catch (FileNotFoundException e1) {
						showToast("");
					}
				}
			}
		}
	}

	/**
	 * Decodes the file for a 73 dp square view, using a sample size from ImageUtil. The result
	 * reports only that the file exists: a decoding exception is printed, and photoBitmap keeps
	 * whatever value it had before.
	 */
	public boolean loadPhotoFile(File photoFile) {
		boolean flag = false;
		if (photoFile.exists()) {
			flag = true;
			int w = DensityUtil.dip2px(PersonalDataActivity.this, 73.0F);
			int h = DensityUtil.dip2px(PersonalDataActivity.this, 73.0F);

			int scale = ImageUtil.calculateSampleSize(photoFile.getPath(), w, h);

			try {
				photoBitmap = ImageUtil.decodeSampledBitmap(
						photoFile.getPath(), scale);
			} catch (Exception e) {
				e.printStackTrace();
			}
			photoView.setImageBitmap(photoBitmap);
		}
		return flag;
	}

	/**
	 * Builds the chooser. The camera button names a new timestamped file and passes it as
	 * EXTRA_OUTPUT so the camera saves the picture there, then starts request 0; the album button
	 * starts request 1 on the image picker.
	 */
	private Dialog createPhotoDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(this);
		builder.setTitle(context.getResources().getString(
				R.string.useredit_photo));
		View layout = LayoutInflater.from(this).inflate(
				R.layout.dialog_add_pic, null);
		Button takePhotoButton = (Button) layout
				.findViewById(R.id.takePhoto);
		takePhotoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh name for every capture, so an earlier photo file is not overwritten.
				photoFileName = newPhotoName()
						+ ".jpg";
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri.fromFile(new File(
						BitmapUtil.userDir,
						photoFileName));
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						uri);
				photoDialog.dismiss();
				startActivityForResult(intent, 0);
			}
		});
		Button albumButton = (Button) layout.findViewById(R.id.album);
		albumButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				photoDialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);
			}
		});
		builder.setContentView(layout);
		builder.setCancelable(false);
		return builder.create();
	}
	/**
	 * File stem built from a fixed prefix and TimeUtil's timestamp; the caller appends ".jpg".
	 */
	final String newPhotoName() {
		return "hypnotherapist_"
				+ TimeUtil.getTimeStamp();
	}

	/**
	 * Checks nickname, gender, birthday, height and weight for empty text in that order, then the
	 * nickname for illegal characters. The first failure shows its own toast and returns false;
	 * only a form that passes every check returns true.
	 */
	final boolean isInputValid() {
		boolean flag = Boolean.FALSE;
		if (nicknameEdit.getText().toString() == null
				|| nicknameEdit.getText().toString().length() == 0
				|| nicknameEdit.getText().toString().equals("")) {
			ToastUtil
					.showToast(context,
							R.string.more_user_management_add_tip_1);
		} else if (sexText.getText().toString() == null
				|| sexText.getText().toString().length() == 0
				|| sexText.getText().toString().equals("")) {
			ToastUtil
					.showToast(context,
							R.string.more_user_management_add_tip_2);
		} else if (birthdayText.getText().toString() == null
				|| birthdayText.getText().toString().length() == 0
				|| birthdayText.getText().toString().equals("")) {
			ToastUtil
					.showToast(context,
							R.string.more_user_management_add_tip_3);
		} else if (heightText.getText().toString() == null
				|| heightText.getText().toString().length() == 0
				|| heightText.getText().toString().equals("")) {
			ToastUtil
					.showToast(context,
							R.string.more_user_management_add_tip_4);
		} else if (weightText.getText().toString() == null
				|| weightText.getText().toString().length() == 0
				|| weightText.getText().toString().equals("")) {
			ToastUtil
					.showToast(context,
							R.string.more_user_management_add_tip_5);
		} else if (DataCheckUtil.containsIllegalChars(nicknameEdit
				.getText().toString())) {
			ToastUtil
					.showToast(context,
							R.string.more_user_management_add_tip_8);
		} else {
			flag = Boolean.TRUE;
		}
		return flag;
	}


	private String textOf(TextView v) {
		return v.getText().toString();
	}

	/**
	 * Shows the progress dialog on the calling thread and then hands updateFamily to TaskExecutor.
	 * Any exception is reported as code 2000, which closes that dialog.
	 */
	final void saveFamily() {
		try {
			Log.v("SetFamily", "SetFamily is called");
			LoadingDialog.showProgress(
					context,
					R.string.setting_user_management_add_saving);
			TaskExecutor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						updateFamily();
					} catch (Exception e) {
						Log.e("SetMember",
								"e.getMessagexx():" + e.getMessage());
						sendMessage(2000, null);
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			Log.e("SetMember", "e.getMessagexx():" + e.getMessage());
			sendMessage(2000, null);
			e.printStackTrace();
		}
	}

	/**
	 * Submits one more task that copies the form into family and calls updateFamilyById. A true
	 * result sends 1000; a false result or any exception, including a parse failure in
	 * fillFamilyFromForm, sends 2000.
	 */
	public void updateFamily() {
		try {
			TaskExecutor.execute(new Runnable() {
				@Override
				public void run() {
					boolean flag = Boolean.FALSE;
					try {
						fillFamilyFromForm();
						flag = Config
								.getInstance().caseFamilyUtil
								.updateFamilyById(PersonalDataActivity.this,
										family);
						if (flag) {
							sendMessage(1000, null);
						} else {
							sendMessage(2000, null);
						}
					} catch (Exception e) {
						Log.e("SetMember", "e.getMessagexx():" + e.getMessage());
						sendMessage(2000, null);
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			Log.e("SetMember", "e.getMessagexx():" + e.getMessage());
			sendMessage(2000, null);
			e.printStackTrace();
		}
	}

	/**
	 * Gender becomes 1 only when the text equals the male label from
	 * more_user_management_add_user_gender_male, and 0 otherwise. Height and weight are parsed
	 * from the shown text, so a non-numeric value throws NumberFormatException to the caller.
	 */
	public void fillFamilyFromForm() {
		family.setNickname(nicknameEdit.getText().toString());
		family.setBirthday(birthdayText.getText().toString());
		if (sexText
				.getText()
				.toString()
				.equals(getResources().getString(
						R.string.more_user_management_add_user_gender_male))) {
			family.setGender(1);
		} else {
			family.setGender(0);
		}
		// Only the field is cleared here; the photo already set on family is left as it is.
		if(photoBitmap == null) {
			photoFileName = "";
		}
		family.setHeight(Integer.valueOf(heightText.getText().toString()));
		family.setWeight(Float.valueOf(weightText.getText().toString()));
	}
	/**
	 * Marks the form as changed and shows the save button as active in white. The null check
	 * covers calls made before the title bar exists.
	 */
	final void enableSave() {
		dataChanged = true;
		if (saveButton != null) {
			saveButton.setEnabled(true);
			saveButton
					.setTextColor(getResources().getColor(
							R.color.white));
		}
	}

	/**
	 * The opposite of enableSave: clears the flag and greys the button out with the hint color.
	 */
	final void disableSave() {
		dataChanged = false;
		if (saveButton != null) {
			saveButton.setEnabled(false);
			saveButton
					.setTextColor(getResources()
							.getColor(
									R.color.hint_foreground_holo_light));
		}
	}

	/**
	 * A new dialog is built on each call. OK closes the screen with transitionType 2, and Cancel
	 * only closes the dialog.
	 */
	final void confirmQuit() {
		MyDialog.Builder builder = new MyDialog.Builder(
				PersonalDataActivity.this);
		builder.setMessage(getString(R.string.dialog_title_if_quit_add_user));
		builder.setPositiveButton(getString(R.string.btn_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						transitionType = 2;
						finish();
					}
				});
		builder.setNegativeButton(getString(R.string.btn_cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		quitDialog = builder.create();
		quitDialog.show();
	}

	// back
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key is consumed here and routed through the same unsaved-changes check as
			// the title bar's back button; other keys go to the base class.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (dataChanged) {
					confirmQuit();
				} else {
					transitionType = 2;
					finish();
				}
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
}
