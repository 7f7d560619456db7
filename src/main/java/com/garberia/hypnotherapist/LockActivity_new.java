/*
 * Lock screen shown during sleep monitoring. It reads launch extras and stored preferences, then
 * shows the alarm time or wake-up window, the selected mix's name, icon and duration, and the
 * monitoring-device and alarm-mode icons. If monitoring is enabled and the monitor service is not
 * already running, it starts that service. The proximity sensor acquires and releases a screen-off
 * wake lock as the phone is covered and uncovered. Holding the unlock button runs a short
 * countdown that raises the static isLongPressClose flag; handleUnlock routes to the next screen
 * and clears the stored start time. onDestroy stops the monitor service whenever that flag is set.
 */
package com.garberia.hypnotherapist;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.monitoring.MonitorResultReportActivity;
import com.garberia.hypnotherapist.monitoring.MonitorWakeUpMoodActivity;
import com.garberia.hypnotherapist.util.alarm.AlarmCalculator;
import com.garberia.hypnotherapist.util.alarm.AlarmHelper;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dialog.ChangeMixDialog;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.ClockTime;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.TitleBarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

/**
 * Registers itself as the proximity-sensor listener in onResume and as the click listener for the
 * mix-time row and the play/pause and snap buttons.
 */
public class LockActivity_new extends BaseActivity implements SensorEventListener,
        View.OnClickListener {

    public static final int REQUEST_UNLOCK = 1793;
    public static final int REQUEST_SNOOZE = 1794;

    private final String logTag = "LockActivity_new";

    /**
     * Private "setting" preferences file; only the "savetime" mix duration is read from it here.
     */
    private SharedPreferences preferences;
    private SensorManager sensorManager;

    private ClockTime clock;
    TextView alarmTimeText;
    private View alarmImage;

    private ImageView mixImage;
    private TextView mixTitle;
    TextView mixTimeText;
    private Button mixButton;
    private Button snapButton;
    private LinearLayout mixTimeLayout;

    LinearLayout equipmentLayout;
    private ImageView equipmentImage;
    private ImageView alarmModeImage;

    private Button unlockButton;
    private RelativeLayout maskLayout;
    private TextView unlockCountdownText;
    RelativeLayout unlockLayout;
    private UnlockCountDownTimer unlockTimer;

    int lastTouchX;
    int lastTouchY;

    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Taken from the launch extra, or found by scanning running services when there is no intent;
     * startMonitorService skips starting the service when it is true.
     */
    private boolean isServiceRunning = false;
    /**
     * When the launch or new intent asks for it, message 1011 is sent to the handler once the
     * screen is set up.
     */
    private boolean startAlarm = false;
    /**
     * Nap mode overrides both of these flags in readSettings, forcing the alarm on and the wake
     * window off.
     */
    private boolean clockOpen = false;
    private boolean rangeEnabled;

    private AlarmCalculator alarmRange;

    /**
     * Static, so the value outlives a single instance. readSettings and each new unlock countdown
     * reset it to false; the unlock paths set it to true so that onDestroy stops the monitor
     * service.
     */
    public static boolean isLongPressClose = false;

    /**
     * Static timer that sendCloseAlarmBroadcast cancels and clears before it broadcasts.
     */
    private static AlarmCountDownTimer alarmTimer;

    /**
     * True only between readSettings and the end of initView, where it decides whether the
     * equipment panel slides in.
     */
    private boolean fromMonitor = false;

    private int alarmHourBackup;
    private int alarmMinuteBackup;

    /**
     * Captured when the activity object is built, then used as the fallback monitoring start time
     * and sleep id.
     */
    private String defaultSetting = TimeUtil.getCurrentTime();
    private int counter = 0;

    private TranslateAnimation slideInTranslate;
    private TranslateAnimation slideOutTranslate;
    private AlphaAnimation fadeInAlpha;
    private AlphaAnimation fadeOutAlpha;
    AnimationSet slideInSet;
    AnimationSet slideOutSet;

    /**
     * Hour and minute that AlarmCountDownTimer.onFinish formats; a minute value of 60 adds one to
     * this hour counter.
     */
    private int alarmHourCounter = 0;
    private int alarmMinuteCounter = 0;

    int defaultLevel = 40;
    boolean pendingFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().popUntil(null);
        setContentView(R.layout.activity_monitoring_lock);
        // The handler must exist first, because readSettings may post tip or remark runnables to
        // it.
        initHandler();
        // Must run before initView, which reads clockOpen, rangeEnabled, fromMonitor and
        // preferences.
        readSettings();
        initWindow();
        // bindViews also builds the slide animations that showEquipmentPanel in initView starts,
        // so it has to come before initView.
        bindViews();
        initView();
        // Depends on isServiceRunning, which readSettings has just set.
        startMonitorService();
        if (startAlarm) {
            handler.sendEmptyMessage(1011);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is unregistered in onDestroy, together with the wake-lock release.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.v(logTag, "onNewIntent");
        // Replaces the stored intent so that later getIntent calls see the new extras; fromMonitor
        // is not re-read on this path.
        setIntent(intent);
        try {
            if (getIntent() != null) {
                isServiceRunning = getIntent().getBooleanExtra("isServiceRunning", false);
                startAlarm = getIntent().getBooleanExtra("StartAlarm", false);
            } else {
                if (isServiceRunning(context, "com.garberia.hypnotherapist.util.service.SensorService")) {
                    isServiceRunning = true;
                } else {
                    isServiceRunning = false;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (startAlarm) {
            handler.sendEmptyMessage(1011);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, "onDestroy");
        try {
            Log.v(logTag, "onDestroy::localWakeLock::release .........释放电源锁");
            // With reference counting off, one release frees the lock however many times it was
            // acquired, and releasing a lock that is not held does nothing.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            sensorManager.unregisterListener(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The service is stopped only when the session ended through an unlock path; a plain
        // destroy leaves monitoring running.
        if (isLongPressClose) {
            stopMonitorService();
        }
        super.onDestroy();
    }

    @Override
    protected void readSettings() {
        MainFragment.getInstance();
        // Cleared on every creation, because the static flag may still be true from a previous
        // instance.
        isLongPressClose = false;
        fromMonitor = false;
        preferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
        try {
            if (getIntent() != null) {
                isServiceRunning = getIntent().getBooleanExtra("isServiceRunning", false);
                startAlarm = getIntent().getBooleanExtra("StartAlarm", false);
                fromMonitor = getIntent().getBooleanExtra("FromMonitor", false);
            } else {
                if (isServiceRunning(context, "com.garberia.hypnotherapist.util.service.SensorService")) {
                    isServiceRunning = true;
                } else {
                    isServiceRunning = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At most one popup is scheduled, 600 ms after start: charge tips take priority over the
        // remark prompt.
        if (fromMonitor) {
            if (AppPreferences.isChargeTipsVisible(context)) {
                handler.postDelayed(new LockChargeTipsRunnable(this), 600);
            } else if (AppPreferences.isRemark(context)) {
                handler.postDelayed(new LockRemarkRunnable(this), 600);
            }

        }

        // A null or empty stored start time is replaced with the time this activity was created,
        // so a monitoring session always has a start time; the same value is the night's sleep id.
        if (AppPreferences.getMonitorStartTime(context) == null
                || AppPreferences.getMonitorStartTime(context).equals("")
                || AppPreferences.getMonitorStartTime(context).length() == 0) {
            AppPreferences.setMonitorStartTime(context, defaultSetting);
            AppPreferences.setSleepId(context, defaultSetting);
        }
        // Nap mode always shows the alarm as a single time, never as a wake window.
        rangeEnabled = AppPreferences.isAlarmClock(context);
        clockOpen = AppPreferences.isAlarmOpen(context);
        if (AppPreferences.isNapModeOpen(context)) {
            rangeEnabled = false;
            clockOpen = true;
        }
        try {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // While this lock is held, the screen goes off whenever the proximity sensor is
            // covered; onSensorChanged decides when to acquire and release it.
            wakeLock = this.powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "MyPower");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        TitleBarUtil.setup(this);
    }

    @Override
    protected void bindViews() {
        clock = (ClockTime) this.findViewById(R.id.my_clock);
        alarmTimeText = (TextView) this.findViewById(R.id.alarm_time);
        alarmImage = this.findViewById(R.id.alarm_img);

        snapButton = (Button) this.findViewById(R.id.activity_monitor_lock_button_snap);
        mixImage = (ImageView) this.findViewById(R.id.activity_monitor_lock_mix_image);
        mixTitle = (TextView) this.findViewById(R.id.activity_monitor_lock_mix_title);
        mixTimeLayout = (LinearLayout) this.findViewById(R.id.activity_monitor_lock_mix_time_layout);
        mixTimeText = (TextView) this.findViewById(R.id.activity_monitor_lock_mix_time_text);
        mixButton = (Button) this.findViewById(R.id.activity_monitor_lock_mix_button);

        equipmentLayout = (LinearLayout) this.findViewById(R.id.activity_monitor_lock_linear_equiement);
        equipmentImage = (ImageView) this.findViewById(R.id.activity_monitor_lock_image_equiement);
        alarmModeImage = (ImageView) this.findViewById(R.id.activity_monitor_lock_image_alarmmode);

        unlockLayout = (RelativeLayout) this.findViewById(R.id.activity_monitor_lock_unlock_relative);
        unlockButton = (Button) this.findViewById(R.id.activity_monitor_lock_unlock_button);
        maskLayout = (RelativeLayout) this.findViewById(R.id.activity_monitor_lock_mask);
        unlockCountdownText = (TextView) this.findViewById(R.id.activity_monitor_lock_unlock_countdown);

        // Builds the animations here, so slideInSet and slideOutSet exist before initView may
        // start them.
        initAnimations();
    }

    @Override
    protected void initView() {
        Log.v(logTag, "loadView");
        clock.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf"));
        unlockCountdownText.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/roboto_thin.ttf"));

        // These read rangeEnabled and preferences, which readSettings has already filled.
        showAlarmTime();
        loadMixInfo();
        showMixTime();

        updateEquipmentIcon();
        if (clockOpen == false) {
            alarmImage.setVisibility(View.GONE);
            alarmTimeText.setVisibility(View.GONE);
        } else {
            alarmImage.setVisibility(View.VISIBLE);
            alarmTimeText.setVisibility(View.VISIBLE);
        }

        mixTimeLayout.setOnClickListener(this);
        mixButton.setOnClickListener(this);
        snapButton.setOnClickListener(this);
        setUnlockTouchListener();
        // Both panels start hidden. The equipment panel slides in unless the screen came from
        // monitoring with the remark prompt enabled, in which case readSettings has queued the
        // remark instead.
        equipmentLayout.setVisibility(View.GONE);
        unlockLayout.setVisibility(View.GONE);
        if (fromMonitor == false || AppPreferences.isRemark(context) == false) {
            showEquipmentPanel();
        }
        // Consumed here, so fromMonitor only affects the first setup of this instance.
        fromMonitor = false;
        // The start style appears while playing or fully stopped, and the pressed style only when
        // paused.
        if (MainFragment.getInstance().playing) {
            mixButton.setBackgroundResource(R.drawable.btn_lockactivity_play_start_style);
        } else {
            if (MainFragment.getInstance().stopped) {
                mixButton.setBackgroundResource(R.drawable.btn_lockactivity_play_start_style);
            } else {
                mixButton.setBackgroundResource(R.drawable.btn_lockactivity_play_pressed_style);
            }
        }
    }

    @Override
    protected void initHandler() {
        handler = new LockHandler(this);
        config.setHomeHandler(handler);
    }

    @Override
    public void onClick(View v) {
        // Snap-button clicks match no case here; showSnapButton later installs a dedicated
        // listener on that button.
        switch (v.getId()) {
            case R.id.activity_monitor_lock_mix_time_layout:
                showMixDialog();
                break;
            case R.id.activity_monitor_lock_mix_button:
                togglePlayPause();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so none of the activity's
        // default key handling in onKeyDown runs.
        return false;
    }

    private void setUnlockTouchListener() {
        unlockButton.setOnTouchListener(new LockTouchListener(this));
    }

    private void showMixTime() {
        // Stored duration in minutes. Zero means unset and shows 30; 9999 shows the unlimited
        // label; for example 45 shows "45:00".
        int i = preferences.getInt("savetime", 0);
        if (i == 0) {
            i = 30;
        }
        if (i == 9999) {
            mixTimeText.setText(R.string.mixtime_unlimit);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(i);
            builder.append(":");
            builder.append("00");
            Log.v("setMixTime4Start", "builder::" + builder.toString());
            mixTimeText.setText(builder.toString());
        }
    }

    private void loadMixInfo() {
        Cursor c = null;
        String mixName = null;
        String mixIconName = null;
        DBHelper dbHelper = null;
        try {
            String table;
            String audioTable;
            // A stored value of -10 marks no selection: the type is reset in preferences and
            // treated as 0, while the id falls back to 1 only locally.
            int mixID = AppPreferences.getMixAudioSelectId(context);
            String[] columns = {"name", "icon"};
            int type = AppPreferences.getMixAudioSelectType(context);
            if (type == -10) {
                AppPreferences.setMixAudioSelect(context, 1, 0);
                type = 0;
            }
            if (mixID == -10) {
                mixID = 1;
            }
            dbHelper = new DBHelper(context);
            // Types -1 and 4 read the custom tables and every other type reads the built-in ones;
            // only type 0 also selects the English name column.
            switch (type) {
                case -1:
                    table = "mix_custom";
                    audioTable = "mix_audio_custom";
                    c = dbHelper.queryByField(table, columns, "id", Integer.valueOf(mixID));
                    break;
                case 0:
                    table = "mix";
                    audioTable = "mix_audio";
                    columns = new String[]{"name", "icon", "name_en"};
                    c = dbHelper.queryByField(table, columns, "id", Integer.valueOf(mixID));
                    break;
                case 4:
                    table = "mix_custom";
                    audioTable = "mix_audio_custom";
                    c = dbHelper.queryByField(table, columns, "id", Integer.valueOf(mixID));
                    break;
                default:
                    table = "mix";
                    audioTable = "mix_audio";
                    c = dbHelper.queryByField(table, columns, "id", Integer.valueOf(mixID));
            }
            String storedIcon = null;
            // With no matching row, mixName stays null and the title text is cleared, while the
            // icon falls back to the drawable lookup below.
            if (c.getCount() > 0) {
                c.moveToFirst();
                // For language type 2 the English name is used. When that column was not selected,
                // as for custom mixes, getColumnIndexOrThrow throws and the plain name is used
                // instead.
                if (AppConstants.getLanguageType(context) == 2) {
                    try {
                        mixName = c.getString(c.getColumnIndexOrThrow("name_en"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mixName = c.getString(c.getColumnIndexOrThrow("name"));
                    }
                } else {
                    mixName = c.getString(c.getColumnIndexOrThrow("name"));
                }
                mixIconName = c.getString(c.getColumnIndexOrThrow("icon"));
                storedIcon = mixIconName;
            }
            // A stored icon such as "a.png" is loaded from the mixpic folder on external storage.
            // Empty names, the literal "null" and names without a dot fall back to a drawable
            // named by queryIconByMix.
            if (storedIcon != null && !mixIconName.equals("") && !mixIconName.equals("null")
                    && mixIconName.contains(".")) {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    opts.inPurgeable = true;
                    opts.inInputShareable = true;
                    InputStream is = new FileInputStream(new File(Environment
                            .getExternalStorageDirectory().getPath() + "/"
                            + "garberia/hypnotherapist/user/mixpic" + "/" + mixIconName));
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, opts);
                    is.close();
                    mixImage.setImageBitmap(bitmap);
                } catch (Exception e3) {
                    e3.printStackTrace();
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            } else {
                // getIdentifier returns 0 when no drawable has that name.
                int id = context.getResources().getIdentifier(
                        context.getPackageName() + ":drawable/"
                                + dbHelper.queryIconByMix(audioTable, String.valueOf(mixID)),
                        null, null);
                mixImage.setImageResource(id);
            }
            mixTitle.setText(mixName);
        } catch (Exception e4) {
            e4.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
    }

    /**
     * Shows either a single alarm time or, when a wake range is active, the window from range
     * minutes before the alarm up to the alarm.
     */
    private void showAlarmTime() {

        Calendar mCalendar = Calendar.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        int hour = AppPreferences.getHour(context);
        int minuite = AppPreferences.getMinute(context);
        AlarmCalculator alarmcalculator = new AlarmCalculator();
        int range;
        if (rangeEnabled) {
            range = alarmcalculator.getWakeRange(context);
        } else {
            range = 0;
        }
        System.out.println("LockActivity range       唤醒范围.." + range);
        if (range == 0) {
            String min = null;
            String hou = null;

            // A stored minute of 60 becomes "00" with the hour increased, so 7:60 shows "08:00".
            if (minuite == 0) {
                min = "00";
            } else if (minuite < 10 && minuite > 0) {
                min = "0" + minuite;
            } else if (minuite == 60) {
                min = "00";
                hour++;
            } else {
                min = String.valueOf(minuite);
            }

            if (hour == 0) {
                hou = "00";
            } else if (hour < 10 && hour > 0) {
                hou = "0" + hour;
            } else {
                hou = String.valueOf(hour);
            }
            System.out.println("LockActivity   hour1++minuite..." + hou + ":" + min);
            alarmTimeText.setText(String.valueOf(hou) + ":" + min);

        } else {
            // Only the hour and minute are read back, so the placeholder date does not matter.
            // Fields 12 and 11 are Calendar.MINUTE and Calendar.HOUR_OF_DAY, and subtracting wraps
            // across midnight: 00:10 with a 30-minute range shows "23:40 - 00:10".
            mCalendar.set(0, 0, 0, hour, minuite);
            mCalendar.add(12, -range);
            stringBuilder.append(twoDigits(mCalendar.get(11)) + ":"
                    + twoDigits(mCalendar.get(12)) + " - " + twoDigits(hour) + ":"
                    + twoDigits(minuite));
            alarmTimeText.setText(stringBuilder.toString());
        }
    }

    /**
     * Pads single digits, so 7 becomes "07" and 12 stays "12".
     */
    private String twoDigits(int value) {
        String str;
        if (value < 10)
            str = "0" + String.valueOf(value);
        else
            str = String.valueOf(value);
        return str;
    }

    private void startMonitorService() {
        // The package is set explicitly because newer Android versions reject implicit intents
        // that start a service.
        if (AppPreferences.isSleepMonitoring(context) && !isServiceRunning) {
            Intent intent = new Intent("com.garberia.hypnotherapist.sensor.MONITOR_SERVICE");
            intent.setPackage(getPackageName());
            context.startService(intent);
        }
    }

    /**
     * The dialog comes from a shared instance; if showing it fails, it is dismissed and an error
     * toast is shown.
     */
    private void showMixDialog() {
        try {
            ChangeMixDialog.getInstance(this).setActivity(this);
            ChangeMixDialog.getInstance(this).show();
        } catch (Exception e) {
            e.printStackTrace();
            ChangeMixDialog.getInstance(this).dismiss();
            ToastUtil.showResource(context, R.string.toast_changemix_error);
        }
    }

    private void togglePlayPause() {
        Log.v(logTag, "playOrPause::" + MainFragment.getInstance().playing);
        // The shared playing flag is flipped before togglePlayback runs; the button then shows the
        // start style while playing.
        MainFragment.getInstance().playing = !MainFragment.getInstance().playing;
        MainFragment.getInstance().togglePlayback();
        if (MainFragment.getInstance().playing) {
            mixButton.setBackgroundResource(R.drawable.btn_lockactivity_play_start_style);
        } else {
            mixButton.setBackgroundResource(R.drawable.btn_lockactivity_play_pressed_style);
        }
    }

    final void showCountdown() {
        maskLayout.setVisibility(View.VISIBLE);
        // The constructor shows "3". Ticks at roughly 3.0 s, 2.0 s and 1.0 s remaining show 3, 2
        // and then 1, and at 1 the timer acts and cancels itself, so onFinish is never reached.
        unlockTimer = new UnlockCountDownTimer(4000, 1000);
        unlockTimer.start();
    }

    /**
     * Called when the button is released early; cancelling here stops the countdown before it
     * reaches 1.
     */
    final void hideCountdown() {
        maskLayout.setVisibility(View.GONE);
        if (unlockTimer != null) {
            unlockTimer.cancel();
            unlockTimer = null;
        }
    }

    private void updateEquipmentIcon() {
        // Monitor types 1 to 4 pick the phone, headpad, pillow or mattress icon; any other value
        // leaves the image unchanged.
        switch (AppPreferences.getSleepMonitorType(context)) {
            case 1:
                equipmentImage.setImageResource(R.drawable.image_choose_monitor_phone);
                break;
            case 2:
                equipmentImage.setImageResource(R.drawable.image_choose_monitor_headpad);
                break;
            case 3:
                equipmentImage.setImageResource(R.drawable.image_choose_monitor_pillow);
                break;
            case 4:
                equipmentImage.setImageResource(R.drawable.image_choose_monitor_mattess);
                break;
        }
        if (clockOpen) {
            alarmModeImage.setImageResource(R.drawable.image_monitor_main_clock_open_selected);
        } else if (AppPreferences.isNapModeOpen(context)) {
            alarmModeImage.setImageResource(R.drawable.image_monitor_main_clock_timer_selected);
        } else {
            alarmModeImage.setImageResource(R.drawable.image_monitor_main_clock_close_selected);
        }
    }

    final void showEquipmentPanel() {
        equipmentLayout.setVisibility(View.VISIBLE);
        unlockLayout.setVisibility(View.GONE);
        equipmentLayout.startAnimation(slideInSet);
        // The slide-in lasts 800 ms, and the runnable is scheduled 5 seconds after the panel
        // appears.
        handler.postDelayed(new LockAnimationRunnable(this), 5000);
    }

    private void initAnimations() {
        // Slide-in moves from one parent height below into place and slide-out moves the reverse
        // way. Each is paired with a fade, sharing one decelerating interpolator and an 800 ms
        // duration.
        slideInTranslate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F);
        slideOutTranslate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 1.0F);
        fadeInAlpha = new AlphaAnimation(0f, 1.0f);
        fadeOutAlpha = new AlphaAnimation(1.0f, 0f);

        slideInSet = new AnimationSet(true);
        slideInSet.setInterpolator(new DecelerateInterpolator(1.2f));
        slideInSet.addAnimation(slideInTranslate);
        slideInSet.addAnimation(fadeInAlpha);
        slideInSet.setDuration(800);

        slideOutSet = new AnimationSet(true);
        slideOutSet.setInterpolator(new DecelerateInterpolator(1.2f));
        slideOutSet.addAnimation(slideOutTranslate);
        slideOutSet.addAnimation(fadeOutAlpha);
        slideOutSet.setDuration(800);
        slideOutSet.setAnimationListener(new LockSlideOutListener(this));
    }

    /**
     * Ends the session in one of three ways, and every way clears the stored start time and sets
     * isLongPressClose. A pending result with wake-up enabled opens the mood screen for request 0
     * and stays open. A pending result without it saves the detail and opens the report. With no
     * pending result the main screen opens.
     */
    final void handleUnlock() {
        if (AppConstants.CURRENT_TITLE != null) {
            if (AppPreferences.isWakeup(context)) {
                stopMonitorService();
                startActivityForResult(new Intent(this, MonitorWakeUpMoodActivity.class), 0);
                overridePendingTransition(R.anim.popup_remark_in, R.anim.popup_remark_out);
                AppPreferences.setMonitorStartTime(context, null);
                isLongPressClose = true;
                Log.d(logTag, "isLongPressClose::" + isLongPressClose);
            } else {
                if (AppConstants.CURRENT_TITLE != null) {
                    MendaleSleepAllIfcImpl sleepAllIfc = new MendaleSleepAllIfcImpl(context);
                    sleepAllIfc.saveSleepDetail(-1,
                            AppConstants.CURRENT_TITLE,
                            DateUtil.getDateString((String) null), config.getMemberId());
                    config.sendCallbackMessage(2026);
                }
                // The report gets the result text and a wake-up flag; the result is then cleared
                // so a later unlock goes to the main screen.
                Intent resultIntent = new Intent(context, MonitorResultReportActivity.class);
                resultIntent.putExtra("result", AppConstants.CURRENT_TITLE);
                resultIntent.putExtra("wakeup", true);
                startActivity(resultIntent);
                AppConstants.CURRENT_TITLE = null;
                AppPreferences.setMonitorStartTime(context, null);
                isLongPressClose = true;
                Log.d(logTag, "isLongPressClose::" + isLongPressClose);
                finish();
            }
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        AppPreferences.setMonitorStartTime(context, null);
        isLongPressClose = true;
        Log.d(logTag, "isLongPressClose::" + isLongPressClose);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(logTag, "onActivityResult");
        // Request 0 comes from handleUnlock's mood screen; each request code posts its own
        // runnable after a short delay.
        switch (requestCode) {
            case 0:
                handler.postDelayed(new LockResultRunnable(this), 1000);
                break;
            case 1:
                Log.v(logTag, "onActivityResult::1");
                handler.postDelayed(new LockCheckRunnable(this), 300);
                break;
            case 2:
                Log.v(logTag, "onActivityResult::2");
                handler.postDelayed(new LockRemarkCheckRunnable(this), 500);
                break;
        }
    }

    private void stopMonitorService() {
        // Uses the same action and package as startMonitorService, so it stops that same service.
        Intent intent = new Intent("com.garberia.hypnotherapist.sensor.MONITOR_SERVICE");
        intent.setPackage(context.getPackageName());
        context.stopService(intent);
        Log.d(logTag, "closeService");
    }

    final void showSnapButton() {
        // The visibility check means the alarm rings and the listener is installed only on the
        // first reveal; repeat calls while the button is visible do nothing.
        if (snapButton.getVisibility() != View.VISIBLE) {
            AlarmHelper.ring(context);
            snapButton.setVisibility(View.VISIBLE);
            snapButton.setOnClickListener(new LockNapClickListener(this));
        }
    }

    private void sendCallAlarmBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.garberia.hypnotherapist.callAlarmReceiver");
        sendBroadcast(intent);
    }

    final void sendCloseAlarmBroadcast() {
        // The alarm countdown is cancelled before the close broadcast is sent.
        if (alarmTimer != null) {
            alarmTimer.cancel();
            alarmTimer = null;
        }
        Intent intent = new Intent();
        intent.setAction("com.garberia.hypnotherapist.closeAlarm");
        sendBroadcast(intent);
    }

    final void sendNapBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.garberia.hypnotherapist.nap");
        sendBroadcast(intent);
    }

    /**
     * Matches the exact class name against every running service the ActivityManager reports, and
     * returns false for an empty list.
     */
    private boolean isServiceRunning(final Context context, final String className) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            Log.v("MainActivity", "isServiceRunning::" + serviceList.get(i).service.getClassName());
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] its = event.values;
        // Events with no values are ignored.
        if ((its == null)) {
            return;
        }
        try {
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                Log.v(logTag, "its[0]=" + its[0]);
                // A reading of 5.0 or less counts as covered; many proximity sensors report only 0
                // when near and their maximum range when far.
                if (its[0] <= 5.0) {// 捂住
                    Log.v(logTag, "hands up in calling activity");
                    // The isHeld checks keep the lock from being acquired twice or released when
                    // it is not held.
                    if (wakeLock.isHeld() == false) {
                        wakeLock.acquire(); // 申请设备电源锁
                    }
                } else {// 没捂住
                    Log.v(logTag, "hands moved in calling activity");
                    if (wakeLock.isHeld()) {
                        wakeLock.setReferenceCounted(false);
                        wakeLock.release(); // 释放设备电源锁
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Countdown shown on the mask while the unlock button is held; at 1 the lock screen is closed.
     */
    class UnlockCountDownTimer extends CountDownTimer {
        final LockActivity_new outer = LockActivity_new.this;

        /**
         * Each new countdown clears isLongPressClose, so an aborted hold never leaves it set.
         */
        public UnlockCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            isLongPressClose = false;
            unlockCountdownText.setText("3");
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2999 ms shows 2.
            int i = (int) (millisUntilFinished / 1000);
            unlockCountdownText.setText(String.valueOf(i));
            // The flag is set before the close runnable is posted 300 ms later. The timer then
            // cancels itself through the outer field, which showCountdown pointed at this timer.
            if (i == 1) {
                isLongPressClose = true;
                handler.postDelayed(new LockClockRunnable(this), 300);
                unlockTimer.cancel();
                unlockTimer = null;
            }
        }

    }

    /**
     * Counts down a time span and shows minutes and seconds on the alarm text, then switches the
     * text to the alarm time when it ends.
     */
    private class AlarmCountDownTimer extends CountDownTimer {
        private AlarmCountDownTimer(long millisInFuture,
                                    long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            String min = null;
            String hou = null;
            // Uses the same padding as showAlarmTime; a minute of 60 becomes "00" and permanently
            // adds one to alarmHourCounter, so 6:60 shows "07:00".
            if (alarmMinuteCounter == 0) {
                min = "00";
            } else if (alarmMinuteCounter < 10 && alarmMinuteCounter > 0) {
                min = "0" + alarmMinuteCounter;
            } else if (alarmMinuteCounter == 60) {
                min = "00";
                alarmHourCounter++;
            } else {
                min = String.valueOf(alarmMinuteCounter);
            }

            if (alarmHourCounter == 0) {
                hou = "00";
            } else if (alarmHourCounter < 10 && alarmHourCounter > 0) {
                hou = "0" + alarmHourCounter;
            } else {
                hou = String.valueOf(alarmHourCounter);
            }
            alarmTimeText.setText(String.valueOf(hou) + ":" + min);
            Log.v(logTag, " 小睡   唤醒范围时间结束。。");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Minutes wrap at 60, so 754999 ms gives 754 seconds and shows "12:34".
            int totalSeconds = (int) (millisUntilFinished / 1000);
            String min = null;
            String sec = null;
            if ((totalSeconds / 60) % 60 >= 10) {
                min = String.valueOf((totalSeconds / 60) % 60);
            } else {
                min = "0" + String.valueOf((totalSeconds / 60) % 60);
            }
            if (totalSeconds % 60 >= 10) {
                sec = String.valueOf(totalSeconds % 60);
            } else {
                sec = "0" + String.valueOf(totalSeconds % 60);
            }
            alarmTimeText.setText(String.valueOf(min) + ":" + sec);
            Log.v(logTag, "LockActivity   alarm_time.." + min + ":" + sec);
        }
    }
}
