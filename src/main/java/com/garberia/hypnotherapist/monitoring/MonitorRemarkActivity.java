/*
 * Runs a two-page remark popup on a vertical pager: page 0 holds the tag fragment, page 1 the
 * feeling fragment, and the field step records which stage is on screen. Clicks and the back key
 * branch on step, and the show and reset methods switch the page, the header views and step
 * together. A 60-second timer closes the popup when it is left idle at the start stage; each later
 * stage cancels it and a reset restarts it. Finishing at the start copies the selected tags into
 * AppConstants.PLAYLIST, while the page-1 stages send what=3 to the feeling handler and post a
 * runnable 200 ms later.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.fragment.RemarkEditFragment;
import com.garberia.hypnotherapist.monitoring.fragment.RemarkFragment;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.omeview.UnTouchableViewPager2;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 记笔记界面
 */
public class MonitorRemarkActivity extends FragmentActivity implements
		View.OnClickListener {

	// 界面步骤
	public static final int STEP_CLOSED = 1, STEP_TAGS = 2, STEP_TAGS_DONE = 3,
			STEP_FEELING = 4, STEP_FEELING_DONE = 5, STEP_SAVE = 6,
			STEP_EXTRA = 7, STEP_LAST = 8;

	private Context context;
	private Handler handler;

	/**
	 * Auto-close timer; it is null at every stage that cancelled it, so each use checks for null
	 * first.
	 */
	private AutoFinishTimer countDownTimer;

	private TextView editView;
	private TextView titleView;
	private TextView numberView;
	private ImageView closeView; // 退出
	private ImageView finishView; // 完成

	private UnTouchableViewPager2 viewPager;

	// 当前步骤
	private int step = STEP_CLOSED;
	// 选择的总数
	private int selectedCount = 0;

	/**
	 * Pages in pager order: index 0 is tagFragment and index 1 is feelingFragment, which the
	 * setCurrentItem(0) and setCurrentItem(1) calls depend on.
	 */
	private ArrayList<Fragment> fragments;
	private RemarkPagerAdapter pagerAdapter;
	RemarkFragment tagFragment;
	RemarkEditFragment feelingFragment;
	private Handler remarkHandler;
	/**
	 * Receives what=1 each time page 1 is shown and what=3 before any delayed runnable is posted.
	 */
	Handler feelingHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_remark);

		context = this;
		// initHandler must run before initFragments because both fragments are built with handler,
		// and initFragments must run before initListeners because the adapter serves the fragments
		// list.
		initHandler();
		initFragments();
		initViews();
		initListeners();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.popup_remark_in,
				R.anim.popup_remark_out);
		// Cancelling here keeps the idle timer from calling finish again once the activity is
		// already closing.
		try {
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed: STEP_CLOSED closes, STEP_TAGS and STEP_TAGS_DONE reset
		// to the start, STEP_FEELING returns to the tag page, and any other step does nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (step) {
			case STEP_CLOSED:
				finish();
				return true;
			case STEP_TAGS:
				resetToStart();
				return true;
			case STEP_TAGS_DONE:
				resetToStart();
				return true;
			case STEP_FEELING:
				showTagStep();
				return true;
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化Fragment
	 */
	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		tagFragment = RemarkFragment.newInstance(handler);
		feelingFragment = RemarkEditFragment.newInstance(handler);
		remarkHandler = tagFragment.getHandler();
		feelingHandler = feelingFragment.getHandler();
		fragments.add(tagFragment);
		fragments.add(feelingFragment);
		// 60 000 ms with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
		countDownTimer = new AutoFinishTimer(60 * 1000, 1000);
		countDownTimer.start();
	}

	/**
	 * 初始化Handler
	 */
	private void initHandler() {
		handler = new MonitorRemarkHandler(this);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		editView = (TextView) findViewById(R.id.popup_remark_text_edit);
		titleView = (TextView) findViewById(R.id.popup_remark_text_title);
		numberView = (TextView) findViewById(R.id.popup_remark_text_number);
		closeView = (ImageView) findViewById(R.id.popup_remark_image_close);
		finishView = (ImageView) findViewById(R.id.popup_remark_image_finish);
		viewPager = (UnTouchableViewPager2) findViewById(R.id.popup_remark_viewpager);
		// 减慢速度
		applySlowScroller();
	}

	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		editView.setOnClickListener(this);
		closeView.setOnClickListener(this);
		finishView.setOnClickListener(this);
		pagerAdapter = new RemarkPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popup_remark_text_edit:
			onEditClick();
			break;
		case R.id.popup_remark_image_close:
			onCloseClick();
			break;
		case R.id.popup_remark_image_finish:
			onFinishClick();
			break;
		}
	}

	/**
	 * 当前为: 界面是一级菜单的状态
	 */
	final void resetToStart() {
		if (step == STEP_TAGS_DONE) {
			editView.setVisibility(View.GONE);
		}
		// Start stage: the edit, title and finish views show, page 0 is current, the tag fragment
		// leaves edit mode and a fresh 60-second timer starts.
		step = STEP_CLOSED;
		editView.setText("");
		editView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		closeView.setVisibility(View.GONE);
		numberView.setVisibility(View.GONE);
		finishView.setVisibility(View.VISIBLE);
		viewPager.setCurrentItem(0);
		tagFragment.exitEditMode();
		// The old timer is cancelled before a new one is made, so two timers never count down at
		// once.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countDownTimer = new AutoFinishTimer(60 * 1000, 1000);
		countDownTimer.start();
	}

	/**
	 * 当前为: 显示二级菜单的状态
	 */
	final void showFeelingStep() {
		// Page 1 with close, count and finish in the header; step becomes STEP_TAGS, and the
		// feeling text is cleared only on this path. The idle timer is dropped, so the popup does
		// not auto-close here.
		step = STEP_TAGS;
		editView.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);
		closeView.setVisibility(View.VISIBLE);
		numberView.setVisibility(View.VISIBLE);
		finishView.setVisibility(View.VISIBLE);
		viewPager.setCurrentItem(1);
		feelingFragment.clearText();
		feelingHandler.sendEmptyMessage(1);
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	final void showTagStep() {
		// Page 0 with the tag fragment in edit mode and the timer dropped; from STEP_TAGS_DONE a
		// second edit tap or back resets to the start.
		step = STEP_TAGS_DONE;
		editView.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);
		closeView.setVisibility(View.GONE);
		numberView.setVisibility(View.GONE);
		finishView.setVisibility(View.GONE);

		editView.setText("");
		editView.setVisibility(View.VISIBLE);
		viewPager.setCurrentItem(0);
		tagFragment.enterEditMode();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	final void showFeelingDoneStep() {
		// Same layout as showFeelingStep but keeps the feeling text and sets STEP_FEELING, so
		// finish and close post the step-four and save runnables instead of the step-two and load
		// ones.
		step = STEP_FEELING;
		editView.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);
		closeView.setVisibility(View.VISIBLE);
		numberView.setVisibility(View.VISIBLE);
		finishView.setVisibility(View.VISIBLE);

		viewPager.setCurrentItem(1);
		feelingHandler.sendEmptyMessage(1);
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * 编辑按钮
	 */
	private void onEditClick() {
		// At the start stage edit mode opens only when at least one sleep remark is stored,
		// otherwise a toast shows and step is unchanged; steps other than these two ignore the
		// tap.
		switch (step) {
		case STEP_CLOSED:
			if (AppPreferences.getSleepRemarkSize(context) > 0) {
				// 进入选择全部回忆标签步骤
				showTagStep();
			} else {
				ToastUtil.show2(context, "");
			}
			break;
		case STEP_TAGS_DONE:
			resetToStart();
			break;
		}

	}

	/**
	 * 主界面点击完成按钮之后进入二级菜单选择标签界面,并选择标签之后在此点击完成按钮
	 */
	private void onFinishClick() {
		switch (step) {
		case STEP_CLOSED: {
			// With at least one tag selected the selection replaces AppConstants.PLAYLIST as a new
			// ArrayList; with none the playlist is cleared and set to null. Either way the popup
			// closes.
			if (tagFragment.getSelectedCount() > 0) {
				ArrayList<String> selected = tagFragment
						.getSelectedRemarks();
				String selectedText = "";
				for (String se : selected) {
					selectedText += ("" + se);
				}
				Log.v("MonitorRemark", "selected::" + selectedText);
				// 保存到缓存数据列表
				if (AppConstants.PLAYLIST != null) {
					AppConstants.PLAYLIST.clear();
					AppConstants.PLAYLIST = null;
				}
				AppConstants.PLAYLIST = new ArrayList<String>(selected);
				finish();
			} else {
				if (AppConstants.PLAYLIST != null) {
					AppConstants.PLAYLIST.clear();
					AppConstants.PLAYLIST = null;
				}
				finish();
			}
		}
			break;
		case STEP_TAGS: {
			// 保存
			if (selectedCount > 0) {
				// The what=3 message is sent first and the runnable runs on handler 200 ms later.
				sendStopMessage();
				MonitorRemarkSendStepTwoRunnable sendStep = new MonitorRemarkSendStepTwoRunnable(
						this);
				handler.postDelayed(sendStep, 200);
			} else {
				ToastUtil.show2(context, "");
			}
		}
			break;
		case STEP_FEELING: {
			if (selectedCount > 0) {
				sendStopMessage();
				MonitorRemarkSendStepFourRunnable sendStep = new MonitorRemarkSendStepFourRunnable(
						this);
				handler.postDelayed(sendStep, 200);
			} else {
				ToastUtil.show2(context, "");
			}
		}
			break;
		}
	}

	/**
	 * 关闭
	 */
	private void onCloseClick() {
		switch (step) {
		// Close acts only at the two page-1 stages: STEP_TAGS posts the load runnable and
		// STEP_FEELING the save runnable, each 200 ms after what=3.
		case STEP_TAGS: {
			// 顶部关闭
			sendStopMessage();
			MonitorRemarkLoadRunnable loadIn = new MonitorRemarkLoadRunnable(
					this);
			handler.postDelayed(loadIn, 200);
		}
			break;
		case STEP_FEELING: {
			// 顶部关闭
			sendStopMessage();
			MonitorRemarkSaveRunnable logic = new MonitorRemarkSaveRunnable(this);
			handler.postDelayed(logic, 200);
		}
			break;
		}
	}

	/**
	 * 显示标题下方的选中数量
	 */
	void showCount(int count) {
		// The stored count gates the finish button on page 1; the number view shows it as digits,
		// so 3 becomes "3".
		selectedCount = count;
		String string = count + "";
		numberView.setText(string);
	}

	private void sendStopMessage() {
		feelingHandler.sendEmptyMessage(3);
	}

	/**
	 * ViewPager的Fragment适配器
	 */

	private class RemarkPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		public RemarkPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	/**
	 * 使VerticalViewPage滑动速度变慢
	 */
	private void applySlowScroller() {
		// Assigns a FixedDurationScroller to a field declared by VerticalViewPager through
		// reflection so page changes last 500 ms; if the lookup or assignment throws, the
		// exception is printed and the pager keeps its own scroller.
		try {
			Field interpolatorField = VerticalViewPager.class
					.getDeclaredField("");
			interpolatorField.setAccessible(true);
			FixedDurationScroller scroller = new FixedDurationScroller(context,
					new AccelerateDecelerateInterpolator());
			interpolatorField.set(viewPager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 减慢VerticalViewPager的滑动速度
	 * 
	 */
	public class FixedDurationScroller extends Scroller {
		// scroll duration
		private int scrollDuration = 500;

		public FixedDurationScroller(Context context) {
			super(context);
		}

		public FixedDurationScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		public FixedDurationScroller(Context context, Interpolator interpolator,
				boolean isFlywheen) {
			super(context, interpolator, isFlywheen);
		}

		/**
		 * Both overloads drop the requested duration, so every scroll lasts scrollDuration, 500
		 * ms, however far it moves.
		 */
		@Override
		public void startScroll(int startX, int startY, int dx, int dy,
				int duration) {
			// ignore received duration, use fixed one instead
			super.startScroll(startX, startY, dx, dy, scrollDuration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, scrollDuration);
		}
	}

	private class AutoFinishTimer extends CountDownTimer {

		public AutoFinishTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Closes the popup once 60 seconds pass without the timer being cancelled.
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}

}
