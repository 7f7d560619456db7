/*
 * Builds the "more" menu screen. Each of nine rows uses this activity as its click listener, and
 * onClick dispatches by view id to open another screen, show the share popup, start feedback, open
 * the store page or load a web page. onCreate runs initOptions first, so the shared share-popup
 * singleton already holds the app's title, text, image and link before any row can show it.
 * Results returned to this activity go to that same singleton, so share flows started here can
 * finish.
 */
package com.garberia.hypnotherapist.vip;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.more.AboutFAQActivity;
import com.garberia.hypnotherapist.more.AboutViewActivity;
import com.garberia.hypnotherapist.more.AppRecommendActivity;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.share.ShareUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

public class MoreMainActivitiy extends BaseActivity implements
		OnClickListener {

	/**
	 * initViews finds these menu rows and makes this activity their click listener, so their ids
	 * must match the cases in onClick.
	 */
	private LinearLayout messageAlarmLayout,assessmentLayout,faqLayout,inviteFriendsLayout,
							recommendedAppLayout,feedbackLayout,ratingLayout,aboutUsLayout,
							partnersLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		initOptions();
		initViews();
		initData();
		initTitle();
		// An analytics event is recorded each time onCreate runs.
		MobclickAgent.onEvent(context, "MORE_ENTER");
	}
	
	@Override
	protected void initOptions() {
		// The share title, text and link all come from string resources, so each language build
		// shares its own text.
		String title=getString(R.string.share_title_app),content=getString(R.string.share_content_app);
		String path=getString(R.string.share_url_app);
		// The content is set on the popup singleton rather than on a local popup, because the
		// invite case in onClick calls showShare on that same instance later.
		SharePopupWindow.getInstance(context).setShareContent(title, content
				, R.drawable.share_long, path);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		messageAlarmLayout=(LinearLayout) findViewById(R.id.more_ll_messageAlarm);
		assessmentLayout=(LinearLayout) findViewById(R.id.more_ll_assessment);
		faqLayout=(LinearLayout) findViewById(R.id.more_ll_FAQ);
		inviteFriendsLayout=(LinearLayout) findViewById(R.id.more_ll_inviteFriends);
		recommendedAppLayout=(LinearLayout) findViewById(R.id.more_ll_recommendedApp);
		feedbackLayout=(LinearLayout) findViewById(R.id.more_ll_feedback);
		ratingLayout=(LinearLayout) findViewById(R.id.more_ll_rating);
		aboutUsLayout=(LinearLayout) findViewById(R.id.more_ll_aboutUs);
		partnersLayout = (LinearLayout)findViewById(R.id.more_ll_partners);
		
		messageAlarmLayout.setOnClickListener(this);
		assessmentLayout.setOnClickListener(this);
		faqLayout.setOnClickListener(this);
		inviteFriendsLayout.setOnClickListener(this);
		recommendedAppLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		ratingLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		partnersLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Language type 2 hides the invite row with GONE, so the invite case in onClick cannot be
		// reached in that language.
		if (AppConstants.getLanguageType(context)==2) {
			inviteFriendsLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitleRes(this, R.string.more_title);
		// The back button finishes with a left-to-right animation, the reverse of the
		// right-to-left one used when screens are opened from this menu.
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// overridePendingTransition has to come right after finish or startActivity for
				// the custom animation to replace the default one.
				overridePendingTransition(R.anim.in_lefttoright, R.anim.out_lefttoright);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_ll_assessment:
			startActivity(new Intent(activity, TestMainActivity.class));
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.more_ll_FAQ:
			startActivity(new Intent(activity, AboutFAQActivity.class));
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.more_ll_inviteFriends:
			// The shared flag is reset before the popup is shown anchored at the invite row.
			ShareUtil.shareFlag=false;
			SharePopupWindow.getInstance(context).showShare(inviteFriendsLayout, 3, null);
			break;
		case R.id.more_ll_recommendedApp:
			startActivity(new Intent(activity, AppRecommendActivity.class));
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.more_ll_feedback:
			// A new feedback agent is created on each tap and opens its own feedback screen.
			FeedbackAgent agent = new FeedbackAgent(activity);
			agent.startFeedbackActivity();
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.more_ll_rating:
			// The view intent targets the store details page for this app's package.
			Uri uri=Uri.parse("market://details?id=com.garberia.hypnotherapist");
			Intent intent=new Intent(android.content.Intent.ACTION_VIEW, uri);
			// NEW_TASK lets the store open in its own task instead of on top of this activity's
			// stack.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// When no installed app handles the store URI, startActivity throws
			// ActivityNotFoundException and a short toast is shown instead.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, R.string.setting_score_no_app_market_tip, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.more_ll_aboutUs:
			startActivity(new Intent(activity, AboutViewActivity.class));
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.more_ll_partners:
			// The partners page opens in the in-app web screen, not an external browser.
			openWebUrl("http://portal.example/About/StrategicPartner/");
			break;
		default:
			break;
		}
	}
	
	/**
	 * The address goes to ComWebActivity under the "URL" extra key, which that screen must read
	 * with the same key.
	 */
	private void openWebUrl(String url){
		Intent urlIntent = new Intent(context,ComWebActivity.class);
		urlIntent.putExtra("URL", url);
		startActivity(urlIntent);
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
	
	/**
	 * 接收结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to the share popup singleton before super, so replies from share flows
		// started here reach the popup.
		SharePopupWindow.getInstance((Activity) context).onActivityResultShare(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

}
