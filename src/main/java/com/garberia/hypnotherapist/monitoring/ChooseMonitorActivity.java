/*
 * Lets the user pick the active sleep-monitoring source: phone, head pad, pillow or mattress,
 * stored in AppPreferences as type code 1 to 4. initOptions reads the stored code, onResume
 * repaints the four indicator icons from it, and onClick puts each choice through a chain of
 * gates. The chain is login, then activation for the three devices, then a finished test. Only
 * when all gates pass does it store the code and close the screen; a failed gate opens the login
 * screen, an activation guide or the device's first test step instead.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.monitoring.headpadtest.HeadPadTestStepOneActivity;
import com.garberia.hypnotherapist.monitoring.mattesstest.MattessTestStepOneActivity;
import com.garberia.hypnotherapist.monitoring.phonetest.PhoneTestStepOne;
import com.garberia.hypnotherapist.monitoring.pillowtest.PillowTestStepOneActivity;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.vip.GoldMallActivity;

public class ChooseMonitorActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout phoneLayout;
	private RelativeLayout headpadLayout;
	private RelativeLayout pillowLayout;
	private RelativeLayout mattessLayout;
	private ImageView phoneSelectImage;
	private ImageView headpadSelectImage;
	private ImageView pillowSelectImage;
	private ImageView mattessSelectImage;
	private Button testButton;
	private TextView aboutText;
	/**
	 * Selection code shared by onResume and onClick: 1 phone, 2 head pad, 3 pillow, 4 mattess, or
	 * -1 set by initOptions; it starts as 1 and is replaced in initOptions.
	 */
	private int selectedType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosemonitor);
		ActivityStack.getInstance();
		ActivityStack.pushActivity(this);
		initOptions();
		initTitle();
		// initViews must run before initData, because initData attaches click listeners to the
		// views that initViews looks up.
		initViews();
		initData();		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so changes made by the login, guide or test screens
		// opened from here show up. The head pad and pillow icons are refreshed here, but the
		// phone and mattess icons are set only inside updateSelection, which paints nothing for
		// -1.
		refreshHeadpadIcon();
		refreshPillowIcon();
		updateSelection(selectedType);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 comes from openLogin; nothing is done with the result here, and the icons
		// are refreshed by onResume instead.
		switch (requestCode) {
		case 1: {
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		selectedType = AppPreferences.getSleepMonitorType(context);
		// Example: on the first open the stored code is replaced by -1, which matches no case in
		// updateSelection, so no icon is painted as selected.
		if (AppPreferences.isFirstOpenSleepMode(context)) {
			selectedType = -1;// this will deselect all
		}
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitleBarTransparent(this);
		TitleBarUtil.setTitleRes(this, R.string.sleep_explain_choose_title);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new MonitorChooserClickListener(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		phoneLayout = ((RelativeLayout) findViewById(R.id.choose_monitor_relative_phone));
		headpadLayout = ((RelativeLayout) findViewById(R.id.choose_monitor_relative_headpad));
		pillowLayout = ((RelativeLayout) findViewById(R.id.choose_monitor_relative_pillow));
		mattessLayout = ((RelativeLayout) findViewById(R.id.choose_monitor_relative_mattess));
		phoneSelectImage = ((ImageView) findViewById(R.id.choose_monitor_image_phone_select));
		headpadSelectImage = ((ImageView) findViewById(R.id.choose_monitor_image_headpad_select));
		pillowSelectImage = ((ImageView) findViewById(R.id.choose_monitor_image_pillow_select));
		mattessSelectImage = ((ImageView) findViewById(R.id.choose_monitor_image_mattess_select));
		testButton = ((Button) findViewById(R.id.choose_monitor_button_test));
		aboutText = ((TextView) findViewById(R.id.choose_monitor_text_about));
	}

	@Override
	protected void initData() {
		super.initData();
		phoneLayout.setOnClickListener(this);
		headpadLayout.setOnClickListener(this);
		pillowLayout.setOnClickListener(this);
		mattessLayout.setOnClickListener(this);
		testButton.setOnClickListener(this);
		aboutText.setOnClickListener(this);
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}

	@Override
	public void onClick(View v) {
		// Example: tapping the pillow row while logged in, with the pillow activated but its test
		// unfinished, opens PillowTestStepOneActivity and leaves the stored code and selectedType
		// unchanged.
		switch (v.getId()) {
		case R.id.choose_monitor_relative_phone:
			if (AppPreferences.isLoggedIn(context)) {
				// The phone needs no activation step; only login and a finished phone test are
				// checked.
				if (!AppPreferences.isPhoneTestFinish(context)) {
					// finish the phone test first.
					openPhoneTest();
				}
				else {
					// already finished the phone test. so we can choose it.
					AppPreferences.setSleepMonitorType(context, 1);
					selectedType = 1;
					updateSelection(selectedType);
					finish();
				}
			}
			else {
				// not logged in
				openLogin();
			}
			break;
		case R.id.choose_monitor_relative_headpad:
			if (AppPreferences.isLoggedIn(context)) {
				// logged in
				if (AppPreferences.isActivateHeadPad(context)) {
					// already activated,
					if (!AppPreferences.isHeadPadTestFinish(context)) {
						// finish the head pad test first
						openHeadpadTest();
					}
					else {
						// already finished the head pad test. so we can choose it.
						AppPreferences.setSleepMonitorType(context, 2);
						selectedType = 2;
						updateSelection(selectedType);
						finish();
					}
				}
				else {
					// not activated yet.
					showGuide(1);
				}
			}
			else {
				// not logged in
				openLogin();
			}
			break;
		case R.id.choose_monitor_relative_pillow:
			if (AppPreferences.isLoggedIn(context)) {
				// logged in
				if (AppPreferences.isActivatePillow(context)) {
					// already activated
					if (!AppPreferences.isPillowTestFinish(context)) {
						// finish the pillow test first.
						openPillowTest();
					}
					else {
						// already finished the pillow test. so we can choose it.
						AppPreferences.setSleepMonitorType(context, 3);
						selectedType = 3;
						updateSelection(selectedType);
						finish();
					}
				}
				else {
					// not activated yet.
					showGuide(0); 
				}
			}
			else {
				// not logged in
				openLogin();
			}
			break;
		case R.id.choose_monitor_relative_mattess:
			if (AppPreferences.isLoggedIn(context)) {
				// logged in
				if (AppPreferences.isActivateMattess(context)) {
					// already activated
					if (!AppPreferences.isMattessTestFinish(context)) {
						// finish the mattess test first.
						openMattessTest();
					}
					else {
						// already finished the mattess test. so we can choose it.
						AppPreferences.setSleepMonitorType(context, 4);
						selectedType = 4;
						updateSelection(selectedType);
						finish();
					}
				}
				else {
					// not activated yet.
					showGuide(2); 
				}
			}
			else {
				// not logged in
				openLogin();
			}
			break;

		// The test button checks only login, not activation or test state.
		case R.id.choose_monitor_button_test:
			if (AppPreferences.isLoggedIn(context)) {
				openMonitorTest();
			}
			else {
				openLogin();
			}
			break;
		case R.id.choose_monitor_text_about:
			openGoldMall();
			break;
		default:
			break;
		}
	}

	private void showErrorDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.choose_monitor_error_title);
		builder.setMessage(R.string.choose_monitor_error_content_headpad);
		builder.setPositiveButton(R.string.btn_ok, new ChooseMonitorDismissListener(this));
		builder.create().show();
	}

	private void openGoldMall() {
		startActivity(new Intent(context, GoldMallActivity.class));
		// Every navigation helper starts its screen first and then applies the same right-to-left
		// transition.
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	// 0 for pillow, 1 for headpad, 2 for mattess
	private void showGuide(int type) {
		// All three device guides open the same MonitorGuidePillow screen and differ only in the
		// "type" extra, which follows the code mapping above.
		Intent intent = new Intent(context, MonitorGuidePillow.class);
		intent.putExtra("type", type);
		startActivity(intent);
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	private void openPillowTest() {
		startActivity(new Intent(context, PillowTestStepOneActivity.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	private void openHeadpadTest() {
		startActivity(new Intent(context, HeadPadTestStepOneActivity.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	private void openPhoneTest() {
		startActivity(new Intent(context, PhoneTestStepOne.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	private void openMattessTest() {
		startActivity(new Intent(context, MattessTestStepOneActivity.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	private void openLogin() {
		Intent intent = new Intent(context, LoginActivity.class);
		// Only the login screen is started for a result, with request code 1, which
		// onActivityResult receives.
		startActivityForResult(intent, 1);
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	private void openMonitorTest() {
		startActivity(new Intent(context, MonitorTestEquiement.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
	// 1 phone, 2 headpad, 3 pillow, 4 mattess
	private void updateSelection(int type){
		// For codes 2 to 4, an unactivated device only gets its own lock icon and every other icon
		// is left as it was. An activated device is painted selected, the phone unselected, and
		// the rest reset through the refresh helpers. Code 1 marks the phone selected and resets
		// the other three, clearing any earlier selected mark.
		switch (type) {
		case 1:
			phoneSelectImage.setImageResource(R.drawable.image_choose_monitor_selected);
			refreshHeadpadIcon();
			refreshPillowIcon();
			refreshMattessIcon();
			break;
		case 2:
			if (AppPreferences.isActivateHeadPad(context)) {
				phoneSelectImage.setImageResource(R.drawable.image_choose_monitor_unselected);
				headpadSelectImage.setImageResource(R.drawable.image_choose_monitor_selected);
				refreshPillowIcon();
				refreshMattessIcon();
			}
			else {
				headpadSelectImage.setImageResource(R.drawable.image_choose_monitor_lock);
			}
			break;
		case 3:
			if (AppPreferences.isActivatePillow(context)) {
				phoneSelectImage.setImageResource(R.drawable.image_choose_monitor_unselected);
				refreshHeadpadIcon();
				pillowSelectImage.setImageResource(R.drawable.image_choose_monitor_selected);
				refreshMattessIcon();
			}
			else {
				pillowSelectImage.setImageResource(R.drawable.image_choose_monitor_lock);
			}
			break;
		case 4:
			if (AppPreferences.isActivateMattess(context)) {
				phoneSelectImage.setImageResource(R.drawable.image_choose_monitor_unselected);
				refreshPillowIcon();
				refreshHeadpadIcon();
				mattessSelectImage.setImageResource(R.drawable.image_choose_monitor_selected);
			}
			else {
				mattessSelectImage.setImageResource(R.drawable.image_choose_monitor_lock);
			}
			break;

		default:
			break;
		}
	}
	/**
	 * The refresh helpers paint only the unselected or lock icon, never the selected one. onResume
	 * therefore calls them before updateSelection, so they do not erase its mark.
	 */
	private void refreshPillowIcon(){
		if (AppPreferences.isActivatePillow(context)) {
			pillowSelectImage.setImageResource(R.drawable.image_choose_monitor_unselected);
		}
		else {
			pillowSelectImage.setImageResource(R.drawable.image_choose_monitor_lock);
		}
	}
	private void refreshHeadpadIcon(){
		if (AppPreferences.isActivateHeadPad(context)) {
			headpadSelectImage.setImageResource(R.drawable.image_choose_monitor_unselected);
		}
		else {
			headpadSelectImage.setImageResource(R.drawable.image_choose_monitor_lock);
		}
	}
	private void refreshMattessIcon(){
		if (AppPreferences.isActivateMattess(context)) {
			mattessSelectImage.setImageResource(R.drawable.image_choose_monitor_unselected);
		}
		else {
			mattessSelectImage.setImageResource(R.drawable.image_choose_monitor_lock);
		}
	}
}
