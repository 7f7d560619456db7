/*
 * Shows a guide screen whose title and body text are chosen by the integer "type" extra, with
 * values 0, 1 and 2 each picking one pair of strings. The same type is then handed on to
 * MonitorActivatePillow when the button is pressed. onCreate registers the activity with
 * ActivityStack and runs loadData before setupViews, so guideType is already known when the texts
 * are set.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class MonitorGuidePillow extends BaseActivity implements View.OnClickListener{

    private TextView titleText,contentText;
    private Button nextButton;
    
    /**
     * Stays 0 when the extra is absent or reading it throws, so the first text pair is the
     * fallback.
     */
    private int guideType = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_guide_pillow);
		ActivityStack.getInstance();
		ActivityStack.pushActivity(this);
		loadData();
		initTitleBar();
		initHandler();
		findViews();
		// findViews must run before this call, because setupViews dereferences every view field.
		setupViews();
	}
	
	@Override
	protected void loadData() {
		super.loadData();
		try{
			if(getIntent()!=null){
				guideType = getIntent().getIntExtra("type", 0);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.initTitleBar(this);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		titleText = (TextView) findViewById(R.id.activity_monitor_guide_pillow_title);
		contentText = (TextView) findViewById(R.id.activity_monitor_guide_pillow_content2);
		nextButton = (Button) findViewById(R.id.monitor_guide_pillow_button);
	}
	
	@Override
	protected void setupViews() {
		super.setupViews();
		nextButton.setOnClickListener(this);
		// A type outside 0–2 matches no case, so no setText call runs and the views keep their
		// layout text.
		switch(guideType){
		case 0://pillow
			titleText.setText(R.string.monitor_guide_pillow_title);
			contentText.setText(R.string.monitor_guide_pillow_content2);
			break;
		case 1://headpad
			titleText.setText(R.string.monitor_guide_headpad_title);
			contentText.setText(R.string.monitor_guide_headpad_content2);
			break;
		case 2://mattress
			titleText.setText(R.string.monitor_guide_mattess_title);
			contentText.setText(R.string.monitor_guide_mattess_content2);
			break;
		}
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}

	public void onClick(View view) {
		switch(view.getId()){
		case R.id.monitor_guide_pillow_button:
			Intent i = new Intent(context,MonitorActivatePillow.class);
			// The type is passed on unchanged, so the activation screen sees the same selection as
			// this guide.
			i.putExtra("type", guideType);
			startActivity(i);
			overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
			break;
		}
	}
}
