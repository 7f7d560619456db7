/*
 * Lists four pieces of monitoring equipment (phone, headpad, pillow, mattress) and sends a tapped
 * row to that equipment's first test step, or first to login or to an activation guide when a
 * check fails. Login and activation flags are read from AppPreferences on every tap and on every
 * resume, so a choice made on another screen shows up here on return. onCreate runs a fixed set-up
 * order in which the launch extra is read before the title is set and the callback is built before
 * the equipment fetch uses it. The fetch only starts when the user is logged in and the network is
 * available.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;

public class MonitorTestEquiement extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private RelativeLayout phoneLayout, headpadLayout, pillowLayout, mattessLayout;

    private ImageView pillowSelectImage, headpadSelectImage, mattessSelectImage;

    /**
     * Set once from the "isFromMain" launch extra; it only picks which of two title strings is
     * shown, and stays false when the extra is absent.
     */
    private boolean fromMain = false;
    /**
     * Built in initCallback and handed to WebServiceUtil.fetchDetails, so it must exist before
     * registerEquipmentListener runs.
     */
    private android.os.Handler callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance();
        ActivityStack.pushActivity(this);
        setContentView(R.layout.activity_monitor_test_equiement);
        // The order matters: initData must set fromMain before setupContent picks the title,
        // findViews must fill the view fields before setupContent uses them, and initCallback must
        // create the handler before registerEquipmentListener passes it on.
        initData();
        setupTitleBar();
        initCallback();
        findViews();
        setupContent();
        // No request is made when the user is logged out or offline, and nothing here retries
        // later.
        registerEquipmentListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate lets the lock or arrow icons change after
        // the user returns from an activation guide or login screen.
        refreshHeadpadSelect();
        refreshPillowSelect();
        refreshMattessSelect();
    }

    @Override
    protected void initData() {
        super.initData();
        // Any exception while reading the extra is printed and fromMain keeps its default of
        // false, so the screen still opens with the first title.
        try {
            if (getIntent() != null) {
                fromMain = getIntent().getBooleanExtra("isFromMain", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupTitleBar() {
        super.setupTitleBar();
        TitleBarUtil.initTitle(this);
        TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(
                new TitleBackListener(this));
    }

    @Override
    protected void findViews() {
        super.findViews();
        titleText = (TextView) findViewById(R.id.monitor_test_equitment_text_title);
        phoneLayout = (RelativeLayout) findViewById(R.id.monitor_test_equiement_relative_phone);
        headpadLayout = (RelativeLayout) findViewById(R.id.monitor_test_equiement_relative_headpad);
        pillowLayout = (RelativeLayout) findViewById(R.id.monitor_test_equiement_relative_pillow);
        mattessLayout = (RelativeLayout) findViewById(R.id.monitor_test_equiement_relative_mattess);
        pillowSelectImage = (ImageView) findViewById(R.id.monitor_test_equiement_image_pillow_select);
        headpadSelectImage = (ImageView) findViewById(R.id.monitor_test_equiement_image_headpad_select);
        mattessSelectImage = (ImageView) findViewById(R.id.monitor_test_equiement_image_mattess_select);
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        // fromMain true shows title2, otherwise title1; for example, no "isFromMain" extra gives
        // title1.
        if (fromMain) {
            titleText.setText(R.string.monitor_test_equitment_title2);
        } else {
            titleText.setText(R.string.monitor_test_equitment_title1);
        }
        phoneLayout.setOnClickListener(this);
        headpadLayout.setOnClickListener(this);
        pillowLayout.setOnClickListener(this);
        mattessLayout.setOnClickListener(this);
    }

    @Override
    protected void initCallback() {
        super.initCallback();
        callback = new EquipmentStateListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row is gated in the same order: login first, then, for every row but the phone,
        // that equipment's activation flag, and only when both pass is the test opened. For
        // example, a logged-in user with an inactive pillow taps the pillow row and gets
        // openGuide(0).
        switch (v.getId()) {
            case R.id.monitor_test_equiement_relative_phone:
                // A logged-out user always goes to login, whatever the activation state, so the
                // activation guide is never shown before login.
                if (AppPreferences.isLoggedIn(context) == false) {
                    openLogin();
                    break;
                }
                // The phone needs no activation check, only login.
                openPhoneTest();
                break;
            case R.id.monitor_test_equiement_relative_headpad:
                if (AppPreferences.isLoggedIn(context) == false) {
                    openLogin();
                    break;
                }
                if (AppPreferences.isActivateHeadPad(context) == false) {
                    openGuide(1);
                    break;
                }
                openHeadpadTest();
                break;
            case R.id.monitor_test_equiement_relative_pillow:
                if (AppPreferences.isLoggedIn(context) == false) {
                    openLogin();
                    break;
                }
                if (AppPreferences.isActivatePillow(context) == false) {
                    openGuide(0);
                    break;
                }
                openPillowTest();
                break;
            case R.id.monitor_test_equiement_relative_mattess:
                if (AppPreferences.isLoggedIn(context) == false) {
                    openLogin();
                    break;
                }
                if (AppPreferences.isActivateMattess(context) == false) {
                    openGuide(2);
                    break;
                }
                openMattessTest();
                break;
        }
    }

    private void openPhoneTest() {
        startActivity(new Intent(context, PhoneTestStepOne.class));
        overridePendingTransition(R.anim.in_righttoleft,
                R.anim.out_righttoleft);
    }

    private void openHeadpadTest() {
        startActivity(new Intent(context, HeadPadTestStepOneActivity.class));
        overridePendingTransition(R.anim.in_righttoleft,
                R.anim.out_righttoleft);
    }

    private void openPillowTest() {
        startActivity(new Intent(context, PillowTestStepOneActivity.class));
        overridePendingTransition(R.anim.in_righttoleft,
                R.anim.out_righttoleft);
    }

    private void openMattessTest() {
        startActivity(new Intent(context, MattessTestStepOneActivity.class));
        overridePendingTransition(R.anim.in_righttoleft,
                R.anim.out_righttoleft);
    }

    // type: 0 pillow, 1 headpad, 2 mattess
    private void openGuide(int type) {
        // A single guide screen serves all three devices, and the "type" extra tells it which one
        // was tapped.
        Intent intent = new Intent(context, MonitorGuidePillow.class);
        intent.putExtra("type", type);
        startActivity(intent);
        overridePendingTransition(R.anim.in_righttoleft,
                R.anim.out_righttoleft);
    }

    private void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.in_righttoleft,
                R.anim.out_righttoleft);
    }

    /**
     * An activated pillow shows the arrow icon and an inactive one the lock, matching the onClick
     * branch that sends inactive equipment to the guide.
     */
    final void refreshPillowSelect() {
        if (AppPreferences.isActivatePillow(context)) {
            pillowSelectImage
                    .setImageResource(R.drawable.image_monitor_main_arrow);
        } else {
            pillowSelectImage
                    .setImageResource(R.drawable.image_choose_monitor_lock);
        }
    }

    final void refreshHeadpadSelect() {
        if (AppPreferences.isActivateHeadPad(context)) {
            headpadSelectImage
                    .setImageResource(R.drawable.image_monitor_main_arrow);
        } else {
            headpadSelectImage
                    .setImageResource(R.drawable.image_choose_monitor_lock);
        }
    }

    final void refreshMattessSelect() {
        if (AppPreferences.isActivateMattess(context)) {
            mattessSelectImage
                    .setImageResource(R.drawable.image_monitor_main_arrow);
        } else {
            mattessSelectImage
                    .setImageResource(R.drawable.image_choose_monitor_lock);
        }
    }

    private void registerEquipmentListener() {
        // Both conditions must hold; when either fails the callback is created but never used.
        if (AppPreferences.isLoggedIn(context) && NetworkUtil.isNetworkAvailable(context)) {
            WebServiceUtil.fetchDetails(context, callback);
        }
    }
}
