/*
 * Shows the first page of the phone monitoring test, a static instructions screen. onCreate
 * registers the activity with ActivityStack, inflates the step-one layout it shares with the
 * pillow test, then runs the BaseActivity hooks in this order: prepareState, setupTitleBar,
 * initHandler, bindViews, populateViews. The title-bar back button finishes the page through
 * PhoneTestStepOneBackListener. The next button opens PhoneTestStepTwo through
 * PhoneTestStepOneNextListener.
 */
package com.garberia.hypnotherapist.monitoring.phonetest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class PhoneTestStepOne extends BaseActivity {

    /** 第一步标题 */
    private TextView titleTextView;

    /** 第一步内容 */
    private TextView contentTextView1;

    /** 第一步内容 */
    private TextView contentTextView2;

    /** 第一步图片 */
    private ImageView mImageView;

    /** 下一步按钮 */
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here puts this page on the ActivityStack that PhoneTestStepTwoFinishListener
        // later calls popUntil on.
        ActivityStack.pushActivity(this);
        // The layout must be set before bindViews, because findViewById only finds views inside
        // the inflated content.
        setContentView(R.layout.activity_headpadtest_stepone);
        prepareState();
        setupTitleBar();
        initHandler();
        bindViews();
        // populateViews dereferences every field that bindViews assigns, so it has to run after
        // bindViews or it throws a NullPointerException.
        populateViews();
    }

    @Override
    protected void prepareState() {
        super.prepareState();
    }

    @Override
    protected void setupTitleBar() {
        super.setupTitleBar();
        TitleBarUtil.init(this);
        TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new PhoneTestStepOneBackListener(this));
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        titleTextView = (TextView)findViewById(R.id.headpadtest_stepone_title);
        contentTextView1 = (TextView)findViewById(R.id.headpadtest_stepone_content1);
        contentTextView2 = (TextView)findViewById(R.id.headpadtest_stepone_content2);
        mImageView = (ImageView)findViewById(R.id.headpadtest_stepone_image);
        nextButton = (Button)findViewById(R.id.headpadtest_stepone_next);
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        titleTextView.setText(R.string.phonetest_stepone_title);
        contentTextView1.setText(R.string.phonetest_stepone_content1);
        contentTextView2.setText(R.string.phonetest_stepone_content2);
        mImageView.setImageResource(R.drawable.image_phonetest_stepone);
        nextButton.setOnClickListener(new PhoneTestStepOneNextListener(this));
    }

    @Override
    protected void initHandler() {
        super.initHandler();
    }

}
