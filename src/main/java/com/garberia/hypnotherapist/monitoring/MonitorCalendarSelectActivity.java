/*
 * Shows a paged calendar of recorded sleep, with one CalendarSelectFragment page per recent start
 * date for the app's channel. A leading page built with no date and no handler comes first. An
 * inner FragmentStatePagerAdapter serves the fragments list to the pager; the arrow buttons move
 * selectedIndex through it, and the fragments report back through the handler using the MSG_
 * codes. The "month" extra, when it equals a record's start date, chooses the starting page.
 * Closing the screen clears CalendarSelectFragment's static selectedDate.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.fragment.CalendarSelectFragment;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.omeview.MyViewPager;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.ArrayList;

public class MonitorCalendarSelectActivity extends FragmentActivity implements View.OnClickListener  {
	/**
	 * Message codes sent to the handler by onWindowFocusChanged and by the fragments that receive
	 * the handler.
	 */
	public static final int MSG_GRID_HEIGHT = 1; 
	public static final int MSG_TITLE = 2; 
	public static final int MSG_DATE_PICKED = 3;
	MyViewPager viewPager;
	public Handler handler;
	TextView titleText;
	private ImageView preButton;
	private ImageView nextButton;
	private ImageView closeButton;
	/**
	 * Static, so its value carries over to the next time this screen opens; it is not reset in
	 * finish and keeps its old value when the month matches no record.
	 */
	public static int selectedIndex = 0;
	private CalendarPagerAdapter pagerAdapter;
	ArrayList<Fragment> fragments;
	private Context context;
	private Config config;
	private MendaleSleepAllIfcImpl sleepDataDao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_calendar_select);
		// The handler must exist before initData, because every dated fragment is built with it.
		// initViews must precede initListeners, which attaches to those views.
		initHandler();
		initData();
		initViews();
		initListeners();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.calendarselect_enter, R.anim.calendarselect_exit);
		CalendarSelectFragment.selectedDate = null;
	}
	protected void initData(){
		context = this;
		config = (Config)getApplicationContext();
		String month = null;
		try {
			if (getIntent() != null) {
				// If the intent has no extras, getExtras() returns null and the call throws; the
				// exception is caught and month stays null.
				month = getIntent().getExtras().getString("month");
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		Log.v("MonitorCalendarSelectActivity", "month::" +  month);
		sleepDataDao = new MendaleSleepAllIfcImpl(context);
		fragments = new ArrayList<Fragment>();
		// Index 0 holds this dateless fragment, so the record at list position i sits at page i +
		// 1.
		fragments.add(new CalendarSelectFragment(null, null));
		if(sleepDataDao.countSleeps(config.getChannelId()) > 0){
			ArrayList<SleepRecord> sleepRecords = sleepDataDao.findRecentStartDates(config.getChannelId());
			final int size = sleepRecords.size();
			for(int i = 0; i< size; i++){
				String record = sleepRecords.get(i).getStartDate();
				Log.v("MonitorCalendarSelectActivity", "date::" +  record);
				// Example: if month equals the third record's start date (i = 2), selectedIndex
				// becomes 3.
				if (month != null && month.equals(record)) {
					selectedIndex = i + 1;
				}
				CalendarSelectFragment calendarSelectFragment = new CalendarSelectFragment(sleepRecords.get(i).getStartDate(), handler);
				fragments.add(calendarSelectFragment);
			}
		}
		else {
			Log.v("MonitorCalendarSelectActivity", "size::0");
			Time time = new Time();
			time.setToNow();
			String date = time.format("%Y-%m-%d");
			CalendarSelectFragment calendarSelectFragment = new CalendarSelectFragment(date, handler);
			fragments.add(calendarSelectFragment);
		}
		// Reached when the database counts sleeps but returns no recent start dates; a page for
		// today is added so there is always a dated page after index 0.
		if (fragments.size() == 1) {
			Time time = new Time();
			time.setToNow();
			fragments.add(new CalendarSelectFragment(time.format("%Y-%m-%d"), handler));
		}
	}
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.activity_monitor_calendar_title);
		viewPager  = (MyViewPager) findViewById(R.id.activity_monitor_calendar_viewpager);
		preButton = (ImageView) findViewById(R.id.activity_monitor_calendar_pre);
		nextButton = (ImageView) findViewById(R.id.activity_monitor_calendar_next);
		closeButton = (ImageView) findViewById(R.id.activity_monitor_calendar_close);
	}
	protected void initListeners() {
		preButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MonitorCalendarSelectPageListener(this));
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			if (fragments.size() > 1) {
				// Once the window has focus, the pager jumps without animation to selectedIndex.
				viewPager.setCurrentItem(selectedIndex, false);
			}
			else {
				CalendarSelectFragment calendarSelectFragment = (CalendarSelectFragment) fragments.get(1);
				Message gridMessage = Message.obtain();
				gridMessage.what = MSG_GRID_HEIGHT;
				gridMessage.obj = calendarSelectFragment.getGridHeight();
				handler.sendMessage(gridMessage);
				Message titleMessage = Message.obtain();
				titleMessage.what = MSG_TITLE;
				titleMessage.obj = calendarSelectFragment.getYearMonthText();
				handler.sendMessage(titleMessage);
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}
	protected void initHandler(){
		handler = new MonitorCalendarSelectHandler(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_monitor_calendar_pre:
			// The back arrow stops at index 1, so it never moves to the dateless page at index 0;
			// at the limit it only shows a toast.
			if(selectedIndex>1){
				selectedIndex--;
				viewPager.setCurrentItem(selectedIndex);
			}else {
				ToastUtil.show2(context, "没有更多数据了");
			}
			break;
		case R.id.activity_monitor_calendar_next:
			// The forward arrow stops at the last page, fragments.size() - 1.
			if(selectedIndex < fragments.size()-1){
				selectedIndex++;
				viewPager.setCurrentItem(selectedIndex);
			}else{
				ToastUtil.show2(context, "没有更多数据了");
			}
			break;
		case R.id.activity_monitor_calendar_close:
			finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Serves entries of the activity's fragments list directly, so the page count and order always
	 * follow that list.
	 */
	private class CalendarPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

		public CalendarPagerAdapter(FragmentManager fm) {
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
}
