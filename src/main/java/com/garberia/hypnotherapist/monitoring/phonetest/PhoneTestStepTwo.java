/*
 * Runs the phone placement test. prepareState may pause MainFragment's playback, creates a
 * VolumeSensorListener that posts to messageHandler, and loads a looping OMEPlayer clip at
 * near-zero volume. Each message with what 1 reaches advanceStep through PhoneTestStepTwoHandler.
 * The first three restart the clip and fade it in on a PhoneTestStepTwoVolumeThread while the
 * highlighted circle moves on; the third also stops the sensor and shows the success screen.
 * finish() pauses and releases the player, stops the sensor and may call MainFragment's
 * togglePlayback.
 */
package com.garberia.hypnotherapist.monitoring.phonetest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.audiolibrary.OMEPlayer;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.CircleTestView;
import com.garberia.hypnotherapist.util.sensor.VolumeSensorListener;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.HashMap;

/**
 * <p>
 * 手机监测测试界面
 * </p>
 */
public class PhoneTestStepTwo extends BaseActivity {

    /** 第三步标题 */
    private TextView titleTextView;

    /** 第三步内容1 */
    private TextView contentTextView1;

    /** 第三步内容2 */
    private TextView contentTextView2;

    /** 第三步成功内容 */
    private TextView contentTextViewSuccess;

    /** 第三步图片 */
    private ImageView mImageView;

    /** 第三步成功图片 */
    private ImageView mImageViewSuccess;

    /** 第三步图片2 */
    private ImageView mImageView2;

    /** 圆圈动画1 */
    private CircleTestView mCircleTestView1;

    /** 圆圈动画2 */
    private CircleTestView mCircleTestView2;

    /** 圆圈动画3 */
    private CircleTestView mCircleTestView3;

    /** 完成按钮 */
    private Button finishBtn;
    
    /** Sensor listener that reports each detected step to the handler */
    private VolumeSensorListener myVSL;

    /** 统计步骤值 */
    private final int flag = 1;

    /** 时间 */
    private final int timeStep = 5000;

    /** 音量增长渐变递增量 */
    private final float upVolumeStep = 0.0002f;

    /** 当前步骤计数 */
    private int surplus = 0;

    /** 音频播放器 */
    OMEPlayer myPlayer;

    /**
     * 音量是否正在递增
     */
    boolean isUpVolume = false;

    /** 正在渐入的线程；新的渐入开始后，旧的停止 */
    PhoneTestStepTwoVolumeThread volumeThread;
    
    /**
     * Set to true only in prepareState, when this page called pausePlayback on MainFragment;
     * finish() calls togglePlayback only if it is true.
     */
    private boolean isMixPlaying = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headpadtest_stepthree);
        // initHandler must come before prepareState, because prepareState hands messageHandler to
        // the VolumeSensorListener. prepareState must in turn precede populateViews, which calls
        // myVSL.startSensor().
        initHandler();
        prepareState();
        setupTitleBar();
        bindViews();
        populateViews();
    }
    
    @Override
    public void finish() {
        super.finish();
        // pauseAudio clears isUpVolume first, which ends the loop of any running fade-in thread
        // before the player is released.
        pauseAudio();
        if (myPlayer != null){
            myPlayer.Stop();
            myPlayer.release();
            myPlayer = null;
        }
        if (myVSL != null){
            myVSL.stopSensor();
            myVSL = null;
        }
        mCircleTestView1.stop();
        mCircleTestView2.stop();
        mCircleTestView3.stop();
        
        // togglePlayback runs only when this page set isMixPlaying and MainFragment now reports
        // playing and not stopped.
        if (MainFragment.getInstance().playing && !MainFragment.getInstance().stopped && isMixPlaying){
        	MainFragment.getInstance().togglePlayback();
        }
    }
    
    @Override
    protected void prepareState() {
        super.prepareState();
        if (!MainFragment.getInstance().playing && !MainFragment.getInstance().stopped){
    	    MainFragment.getInstance().pausePlayback();
    		isMixPlaying = true;
    	}
		
        myVSL = new VolumeSensorListener (context, messageHandler);
    	try {
    		OMEPlayer.initAudioEngine(context);
    		myPlayer = OMEPlayer.Create("testplacement.mp3");
			myPlayer.setLooping(true);
			// The clip starts near silent at 0.0001; upVolume later restarts it and ramps the
			// volume up from zero.
			myPlayer.setVolume(0.0001f);
		} catch (Exception e) {
			e.printStackTrace();
			// With myPlayer null, upVolume and pauseAudio skip the player, so the sensor-driven
			// steps still advance, just without sound.
			myPlayer = null;
			ToastUtil.show2(context, "");
		}
	}

    @Override
    protected void setupTitleBar() {
        super.setupTitleBar();
        TitleBarUtil.init(this);
        TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new PhoneTestStepTwoBackListener(this));
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        titleTextView = (TextView)findViewById(R.id.headpadtest_stepthree_text_title);
        contentTextView1 = (TextView)findViewById(R.id.headpadtest_stepthree_text_content1);
        contentTextView2 = (TextView)findViewById(R.id.headpadtest_stepthree_text_content2);
        contentTextViewSuccess = (TextView)findViewById(R.id.headpadtest_stepthree_text_success);
        mImageView = (ImageView)findViewById(R.id.headpadtest_stepthree_image);
        mImageView2 = (ImageView)findViewById(R.id.headpadtest_stepthree_image_2);
        mImageViewSuccess = (ImageView)findViewById(R.id.headpadtest_stepthree_image_success);
        mCircleTestView1 = (CircleTestView)findViewById(R.id.headpadtest_stepthree_image_sign1);
        mCircleTestView2 = (CircleTestView)findViewById(R.id.headpadtest_stepthree_image_sign2);
        mCircleTestView3 = (CircleTestView)findViewById(R.id.headpadtest_stepthree_image_sign3);
        finishBtn = (Button)findViewById(R.id.headpadtest_stepthree_button);
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        titleTextView.setText(R.string.phonetest_steptwo_title);
        contentTextView1.setText(R.string.phonetest_steptwo_content1);
        contentTextView2.setText(R.string.phonetest_steptwo_content2);
        contentTextViewSuccess.setText(R.string.phonetest_steptwo_content_success);
        mImageView.setVisibility(View.GONE);
        mImageView2.setVisibility(View.VISIBLE);
        finishBtn.setText(R.string.btn_finish);
        contentTextView2.setVisibility(View.VISIBLE);  
        finishBtn.setOnClickListener(new PhoneTestStepTwoFinishListener(this));
        // Only the first circle animates at first; the other two are reset and wait for
        // advanceStep to start them in turn.
        mCircleTestView1.start();
        mCircleTestView2.resetColor();
        mCircleTestView3.resetColor();
        // The sensor starts last, after all views are bound, because each detection ends up in
        // advanceStep, which touches those views.
        myVSL.startSensor();
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // This handler routes sensor messages with what 1 to advanceStep.
        messageHandler = new PhoneTestStepTwoHandler(this);
    }

    /**
     * 渐入
     */
    private synchronized void upVolume() {
        if (myPlayer != null) {
            // Pause, then seekTo(0), then Play restarts the clip from its beginning on every step.
            myPlayer.Pause();
            myPlayer.seekTo(0);
            myPlayer.Play();
            // isUpVolume is set before the thread starts; otherwise the thread's loop condition
            // would be false at once and no fade would happen.
            isUpVolume = true;
            // Storing the new thread in volumeThread makes any older thread fail its volumeThread
            // == this check, so older fades stop at their next pass.
            volumeThread = new PhoneTestStepTwoVolumeThread(this);
            volumeThread.start();
        }
    }

    /**
     * 暂停音频播放
     */
    final synchronized void pauseAudio() {
        // Clearing isUpVolume stops the current fade thread at its next loop check. The method is
        // synchronized with upVolume on the activity, so a pause and a restart do not interleave.
        isUpVolume = false;
        if (myPlayer != null){
            myPlayer.Pause();
        }
    }

    /**
     * 进入下一步
     */
    final void advanceStep() {
        // surplus counts sensor detections. Detections 1, 2 and 3 each restart and fade in the
        // clip and move the circle highlight; 3 also ends sensing and shows success. A fourth or
        // later call matches no case and does nothing.
        surplus++;
        switch (surplus) {
            case 1:
                upVolume();
                mCircleTestView1.stop();
                mCircleTestView2.start();
                break;
            case 2:
                // Steps two and three pause first, clearing isUpVolume, before upVolume starts a
                // fresh fade from zero; step one relies on the Pause inside upVolume.
                pauseAudio();
                upVolume();
                mCircleTestView2.stop();
                mCircleTestView3.start();
                break;
            case 3:
                pauseAudio();
                upVolume();
                mCircleTestView3.stop();
                // The sensor is stopped and nulled here, so finish() does not stop it a second
                // time.
                if (myVSL != null){
                    myVSL.stopSensor();
                    myVSL = null;
                }
                showTestSuccess();
                break;
            default:
                break;
        }
    }

    /**
     * 测试成功后出现成功信息
     */
    private void showTestSuccess() {
        titleTextView.setVisibility(View.INVISIBLE);
        contentTextView1.setVisibility(View.INVISIBLE);
        contentTextView2.setVisibility(View.INVISIBLE);
        mImageViewSuccess.setVisibility(View.VISIBLE);
        contentTextViewSuccess.setVisibility(View.VISIBLE);
        finishBtn.setVisibility(View.VISIBLE);
        // Records sleep monitor type 1 (the pillow test writes 3), clears the first-open flag and
        // marks the phone test as finished.
        AppPreferences.setSleepMonitorType(context, 1);
        AppPreferences.setFirstOpenSleepMode(context, false);
        AppPreferences.setPhoneTestFinish(context, true);
        // 统计手机监测设置
        reportCompletion();
    }

    /**
     * 统计手机监测设置
     */
    private void reportCompletion() {
        // Sends an analytics event through MobclickAgent whose map carries flag, 1, as the string
        // "1".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("", String.valueOf(flag));
        com.umeng.analytics.MobclickAgent.onEvent(context, "", map);
    }
}
