/*
 * Screen for entering nickname, birthday, sex, height, weight and an optional photo, then saving
 * them as a Family. Height, weight and sex are picked from WheelDialogHelper lists whose index
 * arithmetic relies on the fixed starting values built in initData. The birthday comes from a
 * BirthdayPickerDialog. Photos from the camera or the album go through a crop step in
 * onActivityResult and are kept in photoBitmap and photoFileName. The save button stays off until
 * enableSave finds all five *Set flags true. fillFamily copies the fields into family, and the two
 * submit methods hand work to TaskExecutor.
 */
package com.garberia.hypnotherapist.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.dao.FamilyDao;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dialog.BirthdayPickerDialog;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.omeview.WheelDialogHelper;
import com.garberia.hypnotherapist.util.photo.AppPrefs;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;
import com.garberia.hypnotherapist.util.photo.FileTypeChecker;
import com.garberia.hypnotherapist.util.photo.ImageUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 用户信息编辑界面（昵称，性别等）
 */
public class UserEditActivity extends BaseActivity implements View.OnClickListener {
    private Button saveButton;
    private ScrollView scrollView;
    /**
     * Underline views, one per field; selectTab paints the active one white and the rest
     * textBlue2.
     */
    private View nicknameLine, birthdayLine, sexLine, heightLine, weightLine;
    private EditText nicknameText;
    TextView birthdayText;
    private TextView sexText;
    private TextView heightText;
    private TextView weightText;
    TextView heightUnit;
    TextView weightUnit;
    private RelativeLayout birthdayLayout, sexLayout, heightLayout, weightLayout;
    /**
     * genderItems holds the male then the female string, heightItems "30" to "230" and weightItems
     * "15" to "180", so a height or weight index is its value minus the list's first value.
     */
    private List<String> genderItems, heightItems, weightItems;
    private OvalHollowImageView photoView;
    /**
     * File name under BitmapUtil.userDir; fillFamily resets it to empty whenever photoBitmap is
     * null.
     */
    String photoFileName = "";
    Bitmap photoBitmap = null;// 头像bitmap
    Dialog photoDialog;// 照片对话框
    FamilyDao familyService;
    Family family;
    /**
     * Filled by initViews in field order (nickname, birthday, sex, height, weight), so selectTab
     * accepts only indexes 0 to 4.
     */
    private View[] lineViews;
    private InputMethodManager inputMethodManager;
    private WheelDialogHelper optionPopup;
    /**
     * All start false in initData; enableSave needs every flag true, and disableSave acts when any
     * flag is false.
     */
    boolean nicknameSet, birthdaySet, sexSet, heightSet, weightSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useredit);
        // Order matters: initData allocates lineViews and the lists, initViews fills lineViews,
        // and initListener's selectTab(0) reads it, so reordering these calls breaks startup.
        initData();
        initTitle();
        initViews();
        initHandler();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress dialog still showing, such as the one submitNewFamily opens,
        // whenever the screen comes back to the foreground.
        LoadingDialog.dismissProgress();
    }

    @Override
    protected void initData() {
        super.initData();
        familyService = new FamilyIfcImpl(context);
        family = new Family();
        inputMethodManager = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        photoDialog = createPhotoDialog();
        lineViews = new View[5];
        genderItems = new ArrayList<String>();
        heightItems = new ArrayList<String>();
        weightItems = new ArrayList<String>();
        genderItems.add(this.getResources().getString(R.string.genderMale));
        genderItems.add(this.getResources().getString(R.string.genderFemale));
        // 201 entries, 30 to 230 inclusive; the height branch of onClick subtracts 30 based on
        // this start.
        for (int i = 30; i <= 230; i++) {
            heightItems.add(String.valueOf(i));
        }
        // 166 entries, 15 to 180 inclusive; the weight branch of onClick subtracts 15 based on
        // this start.
        for (int i = 15; i <= 180; i++) {
            weightItems.add(String.valueOf(i));
        }
        nicknameSet = birthdaySet = sexSet = heightSet = weightSet = false;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        TitleBarUtil.setTitle(this, R.string.useredit_useredit);
        saveButton = TitleBarUtil.showRightButton(this, R.string.btn_save);
        saveButton.setOnClickListener(new UserEditSubmitListener(this));
        // Save starts disabled; enableSave is the only shown code that turns it on.
        saveButton.setEnabled(false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        scrollView = (ScrollView) findViewById(R.id.useredit_scrollview);
        nicknameText = (EditText) findViewById(R.id.useredit_nickname);
        nicknameLine = findViewById(R.id.useredit_nickname_line);
        birthdayLayout = (RelativeLayout) findViewById(R.id.useredit_birthday_layout);
        birthdayText = (TextView) findViewById(R.id.useredit_birthday);
        birthdayLine = findViewById(R.id.useredit_birthday_line);
        sexLayout = (RelativeLayout) findViewById(R.id.useredit_sex_layout);
        sexText = (TextView) findViewById(R.id.useredit_sex);
        sexLine = findViewById(R.id.useredit_sex_line);
        heightLayout = (RelativeLayout) findViewById(R.id.useredit_height_layout);
        heightText = (TextView) findViewById(R.id.useredit_height);
        heightLine = findViewById(R.id.useredit_height_line);
        heightUnit = (TextView) findViewById(R.id.useredit_height_unit);
        weightLayout = (RelativeLayout) findViewById(R.id.useredit_weight_layout);
        weightText = (TextView) findViewById(R.id.useredit_weight);
        weightLine = findViewById(R.id.useredit_weight_line);
        weightUnit = (TextView) findViewById(R.id.useredit_weight_unit);
        photoView = (OvalHollowImageView) findViewById(R.id.useredit_photo);
        lineViews[0] = nicknameLine;
        lineViews[1] = birthdayLine;
        lineViews[2] = sexLine;
        lineViews[3] = heightLine;
        lineViews[4] = weightLine;
    }

    protected void initListener() {
        nicknameText.setOnClickListener(this);
        photoView.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        heightLayout.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
        nicknameText.addTextChangedListener(new UserEditFieldOneWatcher(this));
        birthdayText.addTextChangedListener(new UserEditFieldTwoWatcher(this));
        sexText.addTextChangedListener(new UserEditFieldThreeWatcher(this));
        heightText.addTextChangedListener(new UserEditFieldClearWatcherF(this));
        weightText.addTextChangedListener(new UserEditFieldClearWatcherG(this));
        // Highlights the nickname underline at start, which needs lineViews already filled by
        // initViews.
        selectTab(0);
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the handler set by the base initHandler with a UserEditHandler bound to this
        // activity.
        messageHandler = new UserEditHandler(this);
    }

    @SuppressLint("NewApi") private void selectTab(int mIndex) {
        nicknameText.clearFocus();
        // Paints all five underlines textBlue2, then the chosen one white, so exactly one stands
        // out; clearing nickname focus first leaves the text field unfocused when a wheel field is
        // picked.
        for (int i = 0; i < lineViews.length; i++) {
            setViewBackground(lineViews[i], R.color.textBlue2);
        }
        setViewBackground(lineViews[mIndex], R.color.white);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.useredit_photo:
                photoDialog.show();
                break;
            case R.id.useredit_nickname:
                selectTab(0);
                break;
            case R.id.useredit_birthday_layout:
                selectTab(1);
                Calendar cal = Calendar.getInstance();
                // The picker always opens on today's date, not on a birthday already shown;
                // Calendar.MONTH passes a zero-based month.
                BirthdayPickerDialog dPickerDialog = new BirthdayPickerDialog(this, new UserEditDateSetListener(this), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dPickerDialog.show();
                break;
            case R.id.useredit_sex_layout:
                selectTab(2);
                // Any text other than the male string, including an empty field, preselects index
                // 1, the female entry.
                int genderIndex = sexText.getText().toString().equals(this.getResources().getString(R.string.genderMale)) ? 0 : 1;
                // The decor view's token stays valid even when no view has focus.
                inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                optionPopup = new WheelDialogHelper(this, sexText, genderItems, genderIndex, null, scrollView, this.getResources().getString(R.string.useredit_sex_hint));
                break;
            case R.id.useredit_height_layout:
                selectTab(3);
                String heightStr = heightText.getText().toString();
                // Default index 130 is 160 in heightItems (130 + 30); a shown 175 gives 175 - 30 =
                // 145; an empty field or "-1" keeps 130.
                int itemIndex = 130;
                if (!heightStr.equals("") && heightStr != null && !heightStr.equals("-1")) {
                    itemIndex = Integer.valueOf(heightStr) - 30;
                }
                inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                optionPopup = new WheelDialogHelper(this, heightText, heightItems, itemIndex, null, scrollView, this.getResources().getString(R.string.useredit_height_hint));
                break;
            case R.id.useredit_weight_layout:
                selectTab(4);
                String weightStr = weightText.getText().toString();
                // Default index 45 is 60 in weightItems (45 + 15); a shown 72 gives 72 - 15 = 57;
                // an empty field or "-1" keeps 45.
                int weightIndex = 45;
                if (!weightStr.equals("") && weightStr != null && !weightStr.equals("-1")) {
                    weightIndex = Integer.valueOf(weightStr) - 15;
                }
                inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                optionPopup = new WheelDialogHelper(this, weightText, weightItems, weightIndex, null, scrollView, this.getResources().getString(R.string.useredit_weight_hint));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Computed for every request code, though only the album branch reads it.
        Uri originalUri = BitmapUtil.getDataFromResult(requestCode, resultCode, data);
        // Per the case comments, 0 is the camera, 1 the album and 2 the crop step; camera and
        // album both pass the image to ImageUtil.startPhotoZoom.
        switch (requestCode) {
            case 0: {// 拍照
                switch (resultCode) {
                    case RESULT_OK:// -1
                        // Crops the file named photoFileName in BitmapUtil.userDir, and only when
                        // that name is non-empty; otherwise a RESULT_OK leaves things unchanged.
                        if (!DataCheckUtil.isEmpty(photoFileName)) {
                            ImageUtil.startPhotoZoom(Uri.fromFile(new File(BitmapUtil.userDir, photoFileName)), this);
                        }
                        break;
                    case RESULT_CANCELED:
                        // A cancelled capture drops any earlier bitmap, so a later fillFamily also
                        // clears photoFileName.
                        photoBitmap = null;
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1: {// 相册
                if (originalUri != null) {
                    String path = BitmapUtil.getPathFromUri(originalUri, this);
                    File file = new File(path);
                    // A file that FileTypeChecker does not match against these six types gets a
                    // toast instead of being cropped.
                    boolean judge = FileTypeChecker.isFileType(new String[]{"jpg", "png", "gif", "tif", "bmp", "jpeg"}, file);
                    if (judge) {
                        ImageUtil.startPhotoZoom(Uri.fromFile(file), this);
                    } else {
                        showToastResource(R.string.more_user_management_no_show_drawable);
                    }
                }
                break;
            }
            case 2: {// 裁剪
                System.out.println("requestCode::BitmapUtil.PIC_FROM_CUTPHOTO");
                if (data != null) {
                    if (data.getExtras() != null) {
                        // The base quality comes from AppPrefs and is multiplied by ten when the
                        // file on disk exceeds 512 KB by integer division: 600 KB turns a setting
                        // of 8 into 80, while exactly 512 KB, or a missing file of length 0, keeps
                        // 8.
                        int PicSaveQuality = AppPrefs.getPicSaveSize(this);
                        System.out.println(photoFileName);
                        File file = new File(BitmapUtil.userDir, photoFileName);
                        if (file.length() / 1024 > 512) {
                            PicSaveQuality *= 10;
                        }
                        try {
                            // Writes the cropped image to the same path, then loadPhoto shows it;
                            // a FileNotFoundException skips the load and shows a generic error
                            // toast.
                            ImageUtil.saveCroppedBitmap(data, PicSaveQuality, file.getPath());
                            loadPhoto(file);
                        } catch (FileNotFoundException e) {
                            ToastUtil.showResource(context, R.string.error);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns whether the file exists; only then does it decode a bitmap down-sampled for a 73 dp
     * square and show it in photoView.
     */
    public boolean loadPhoto(File file) {
        boolean flag = file.exists();// 判断图片是否存在
        if (flag) {
            int mPic = ImageUtil.calculateSampleSize(file.getPath(), DensityUtil.dip2px(this, 73.0F), DensityUtil.dip2px(this, 73.0F));
            try {
                // A decode failure is only logged, so photoBitmap keeps its earlier value, which
                // is then set on the view again.
                photoBitmap = ImageUtil.decodeSampledBitmap(file.getPath(), mPic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            photoView.setImageBitmap(photoBitmap);
        }
        return flag;
    }

    /**
     * Builds the photo-source dialog with its cancelable flag off; the take-photo and album
     * buttons each get a listener that holds this activity.
     */
    private Dialog createPhotoDialog() {
        MyDialog.Builder dialog = new MyDialog.Builder(this);
        dialog.setTitle(context.getResources().getString(R.string.useredit_photo));
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_add_pic, null);
        ((Button) layout.findViewById(R.id.takePhoto)).setOnClickListener(new UserEditPhotoClickListener(this));
        ((Button) layout.findViewById(R.id.album)).setOnClickListener(new PhotoPickListener(this));
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        return dialog.create();
    }

    final String createPhotoName() {
        // Appends the TimeUtil current-time string to a fixed prefix; no file extension is added.
        return "hypnotherapist_" + TimeUtil.getCurrentTimeString();
    }

    /**
     * 请求保存新账户信息
     */
    final void submitNewFamily() {
        // Shows the saving progress before handing UploadPhotoTask to TaskExecutor; if scheduling
        // throws, message code 2000 with a null payload is sent instead.
        try {
            Log.v("addFamily", "SetFamily is called");
            LoadingDialog.showProgress(context, R.string.setting_user_management_add_saving);
            TaskExecutor.execute(new UploadPhotoTask(this));// 提交
        } catch (Exception e) {
            Log.e("SetMember", "e.getMessagexx():" + e.getMessage());
            sendMessage(2000, null);
            e.printStackTrace();
        }
    }

    final void submitFamilyUpdate() {
        try {
            // Unlike submitNewFamily, shows no progress and schedules AddFamilyTask directly; a
            // scheduling exception is likewise answered with code 2000.
            TaskExecutor.execute(new AddFamilyTask(this));
        } catch (Exception e) {
            Log.e("addFamily", "e.getMessagexx():" + e.getMessage());
            sendMessage(2000, null);
            e.printStackTrace();
        }
    }

    /**
     * 将输入框中的数据传入家庭成员
     */
    public void fillFamily() {
        Log.v("initFamily", "family=" + family);
        family.setNickname(nicknameText.getText().toString());
        family.setBirthday(birthdayText.getText().toString());
        // Gender becomes 1 only when the text equals the more_user_management male string, and 0
        // for any other text.
        if (sexText.getText().toString().equals(this.getResources().getString(R.string.more_user_management_add_user_gender_male))) {
            family.setGender(1);
        }
        else {
            family.setGender(0);
        }
        // Without a bitmap the file name is cleared, so no earlier photo name is carried into the
        // save.
        if (photoBitmap == null) photoFileName = "";
        // Height is parsed as an Integer and weight as a Float, so both fields need numeric text,
        // which validateInput's emptiness checks come before; an empty field makes valueOf throw
        // NumberFormatException.
        family.setHeight(Integer.valueOf(heightText.getText().toString()));
        family.setWeight(Float.valueOf(weightText.getText().toString()));
    }

    /**
     * 验证输入
     */
    final boolean validateInput() {
        // Checks run in this order: nickname, sex, birthday, height, weight, then special
        // characters in the nickname. Only the first failure shows its toast, and true is returned
        // only when every check passes.
        if (nicknameText.getText().toString() == null || nicknameText.getText().toString().length() == 0 || nicknameText.getText().toString().equals("")) {
            ToastUtil.showResource(context, R.string.more_user_management_add_tip_1);
        }
        else if (sexText.getText().toString() == null || sexText.getText().toString().length() == 0 || sexText.getText().toString().equals("")) {
            ToastUtil.showResource(context, R.string.more_user_management_add_tip_2);
        }
        else if (birthdayText.getText().toString() == null || birthdayText.getText().toString().length() == 0 || birthdayText.getText().toString().equals("")) {
            ToastUtil.showResource(context, R.string.more_user_management_add_tip_3);
        }
        else if (heightText.getText().toString() == null || heightText.getText().toString().length() == 0 || heightText.getText().toString().equals("")) {
            ToastUtil.showResource(context, R.string.more_user_management_add_tip_4);
        }
        else if (weightText.getText().toString() == null || weightText.getText().toString().length() == 0 || weightText.getText().toString().equals("")) {
            ToastUtil.showResource(context, R.string.more_user_management_add_tip_5);
        }
        else if (DataCheckUtil.hasSpecialChar(nicknameText.getText().toString())) { //判断用户名的特殊字符
            ToastUtil.showResource(context, R.string.more_user_management_add_tip_8);
        }
        else {
            return true;
        }
        return false;
    }

    /**
     * Back is consumed, so the screen cannot be left this way; a toast shows only if input is
     * valid. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.v("UserEditActivity", "onKeyDown");
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (validateInput()) {
            ToastUtil.showResource(context, R.string.more_user_management_add_tip_10);
        }
        return true;
    }

    /**
     * 启用保存按钮
     */
    final void enableSave() {
        if (nicknameSet && birthdaySet && sexSet && heightSet && weightSet) {
            // White text marks the enabled state; disableSave restores the hint_foreground_dark
            // colour.
            saveButton.setTextColor(getResources().getColor(R.color.white));
            saveButton.setEnabled(true);
        }
    }

    /**
     * 禁用保存按钮
     */
    final void disableSave() {
        if (!(nicknameSet && birthdaySet && sexSet && heightSet && weightSet)) {
            saveButton.setTextColor(getResources().getColor(R.color.hint_foreground_dark));
            saveButton.setEnabled(false);
        }
    }

    @SuppressLint("NewApi") private void setViewBackground(View lineView, int resId) {
        // View.setBackground exists from API 16; older versions use setBackgroundDrawable, and the
        // method's @SuppressLint silences the lint warning for this split.
        if (Build.VERSION.SDK_INT >= 16) {
            lineView.setBackground(getResources().getDrawable(resId));
        }
        else {
            lineView.setBackgroundDrawable(getResources().getDrawable(resId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
