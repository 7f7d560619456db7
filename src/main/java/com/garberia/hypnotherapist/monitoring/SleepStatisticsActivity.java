/*
 * Shows the statistics for one recorded sleep session whose id arrives in the "result" intent
 * extra. onCreate runs initHandler, initData, initTitle, initView and refreshView in that order;
 * initData fills sleepDto and the per-state durations that every later step reads. initData takes
 * motion detail records and snore records for the session, splits the in-bed time into deep,
 * shallow and awake parts, and scores quality from them. It keeps whichever source scores higher
 * and can write the result back to the session row. The inner SleepDataLoader re-queries sessions
 * by the static sleepIndex and reports through numbered handler messages.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TextUtil;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.DataDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.data.DateUtil2;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SnoreRecord;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.omeview.barcharview.BarChartConfig;
import com.garberia.hypnotherapist.util.omeview.barcharview.BarToastView;
import com.garberia.hypnotherapist.util.omeview.piechartview.PieChart;
import com.garberia.hypnotherapist.util.omeview.piechartview.PieChartEntry;
import com.garberia.hypnotherapist.util.sensor.SleepCycleAnalyzer;
import com.garberia.hypnotherapist.util.share.ShareUtil;
import com.garberia.hypnotherapist.util.snore.SnoreStatistics;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠统计界面
 */
public class SleepStatisticsActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "SleepStatisticsActivity";
	/** 当前睡眠记录序号 */
	public static int sleepIndex = 1;
	/** 标记位 */
	public static int sleepFlag = 0;

	
	private TextView startTime;
	private TextView endTime;
	private TextView startTime2;
	private TextView endTime2;
	private PieChart pieChart;
	private TextView todayRemark;
	private TextView stateInstruction;
	private TextView sleepQualityText;
	private TextView inBedText;
	private LinearLayout barChartLayout;
	private LinearLayout barChart2Layout;
	private LinearLayout iconLayout;
	private TextView sleepStateHour;
	private TextView sleepStateMin;
	private TextView deepSleepStateHour;
	private TextView deepSleepStateMin;
	private TextView shallowSleepStateHour;
	private TextView shallowSleepStateMin;
	private TextView wakeUpStateHour;
	private TextView wakeUpStateMin;
	private ImageView todayWakeUpState;
	private TextView chart2Title;
	private LinearLayout snoreTimeLayout;
	private MendaleSleepIfcImpl sleepDao;
	private SleepCycleAnalyzer sleepCycleAnalyzer;
	/**
	 * Session row being shown; initTitle, refreshView and calculateSleepQuality all read it, so
	 * initData must set it first.
	 */
	private SleepRecord sleepDto;
	private View startView;
	private View endView;
	private LinearLayout rootLayout;
	
	private  List<SleepDetail> sleepRecords;
	private DataDao snoreDao;
	private SnoreStatistics snoreStatistics;
	private List<SnoreRecord> snoreRecords;
	/**
	 * Set only when the stored start and end dates give an in-bed span of 0; refreshView and
	 * showInBedTime then use it in place of the end date, and skip it when it is null.
	 */
	private String lastRecordTime;
	private MendaleSleepAllIfcImpl sleepAllDao;
	private String currentSleepId;
	ProgressBar noDataLoading;
	ProgressBar noDataLoading2;
	/**
	 * Per-state durations and in-bed time, all in the units of inBedTime; initData computes them
	 * once and the pie chart and time labels read them.
	 */
	private int totalSleepTime=0;
	private int deepSleepTime=0;
	private int shallowSleepTime=0;
	private int wakeUpTime =0;
	private int inBedTime=0;
	private float sleepQuality =0;
	boolean wakeUpFlag = false;
	/** 标记数据源是动作还是鼾声 */
	private boolean snoreMode =false; 
	/**
	 * 重载onCreate方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_sleep_statistics);
		ActivityStack.getInstance();
		// Registers this activity with the shared stack; onKeyDown and the back button then open
		// MainActivity explicitly.
		ActivityStack.pushActivity(this);
		// The handler must exist before initData, because initData may post message 2031 or pass
		// the handler to the network request.
		initHandler();
		initData();
		initTitle();
		initView();
		refreshView();
		
	}
	/**
	 * 重载onResume方法
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on first start, and defers DelayedLoadTask by one second
		// through the handler.
		delayLoadData();
	}
	/**
	 * 按下返回键时打开主界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {			
			// MainActivity is started, and the event still goes to the superclass, so the default
			// back handling also runs.
			startActivity(new Intent(this, MainActivity.class));
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 重载initData方法
	 */
	@Override
	protected void initData() {
		super.initData();
		sleepDao = new MendaleSleepIfcImpl(context);
		sleepAllDao = new MendaleSleepAllIfcImpl(context);
		try {
			if (getIntent() != null) {
				// Any exception here, such as missing extras, is caught and printed, and execution
				// goes on with whatever fields were set before it.
				currentSleepId = getIntent().getExtras().getString("result");
				wakeUpFlag =getIntent().getExtras().getBoolean("wakeup");
				Log.v(TAG, "ID="+currentSleepId);
				sleepDto = sleepAllDao.findSleepDetail(currentSleepId,config.getMemberId());
				Log.v(TAG, "dto="+sleepDto.toString());	
			}
		} catch (Exception e) {			
			e.printStackTrace();
		}
		//根据睡眠ID加载鼾声数据
		snoreStatistics = new SnoreStatistics();
		snoreDao = new SnoreIfcImpl(context);
		// Snore records are looked up by the session id; analyzeSnoreRecords has to run before any
		// getter of snoreStatistics is read below.
		snoreRecords = snoreDao.findDataByName(currentSleepId);
		snoreStatistics.analyzeSnoreRecords(snoreRecords);
		Log.v(TAG, "snoreData::"+snoreRecords.toString());
		//根据睡眠ID加载动作数据
		sleepCycleAnalyzer = new SleepCycleAnalyzer();
		sleepRecords = sleepDao.findHistoryByName(currentSleepId,config.getMemberId());
		if(sleepRecords != null && sleepRecords.size() > 0) {
	    	// Only the first detail record is compared with the stored start date; when the gap
	    	// test passes, the start is moved to that record's time in memory and saved, so the
	    	// in-bed span below uses the corrected start.
	    	String stopTime = sleepRecords.get(0).getRecordTime();
            //开始时间晚于第一条记录时，以第一条记录的时间作为开始时间并写回数据库
	    	if(DateUtil2.isGapOverThreeMinutes(sleepDto.getStartDate(), stopTime)){
	    		Log.v(TAG, "IsLarger");
	    		sleepDto.setStartDate(stopTime);
	    		sleepDao.saveHistoryValue(sleepDto.getSleepId(), stopTime);
	    		Log.v(TAG, "startTime::"+sleepDto.getStartDate());
	    	}
	   
    	}
		//在床时间
		inBedTime = DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), sleepDto.getEndDate());
		Log.v(TAG, "在床时间InBed::"+inBedTime);
		if(inBedTime==0){
			Log.v(TAG, "InBed：："+inBedTime);
			//在床时间为0时，从数据库读取最后一条数据的时间作为结束时间
			lastRecordTime = sleepDao.findHistoryValue(config.getMemberId(),currentSleepId);
			Log.v(TAG, "最后一个记录时间是多少：："+lastRecordTime);
			if(lastRecordTime != null){
				inBedTime = DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), lastRecordTime);
			}
		}
		// With no motion records, durations come from the stored summary. Example: stored sleep
		// 400, deep 100 and in-bed 450 give shallow 300 and wake 50.
		if(sleepRecords.size()==0){
			deepSleepTime = sleepDto.getDeepSleepTime();
			totalSleepTime = sleepDto.getSleepTime();
			shallowSleepTime = totalSleepTime-deepSleepTime;
			wakeUpTime = inBedTime-totalSleepTime;
			Log.v(TAG, "size()=0::DeepTime="+deepSleepTime);
			Log.v(TAG, "size()=0::ShallowTime="+shallowSleepTime);
			Log.v(TAG, "size()=0::WakeTime="+wakeUpTime);
			// Data is requested remotely only when snore data is missing as well; offline, message
			// 2031 goes to the handler instead.
			if(snoreRecords==null||snoreRecords.size()==0){
				//联网获取数据
				if(NetworkUtil.isConnected(context)){
					WebServiceUtil.sendStringRequest(context, handler, currentSleepId);
				}else{
					handler.sendEmptyMessage(2031);
				}
			}

		}else{		
			Log.v(TAG, "dto.getSourceType()::"+sleepDto.getSourceType());		
			switch (sleepDto.getSourceType()) {
			// Source type 2 analyzes the motion records with the snore statistics' turn analysis,
			// and the bar chart then draws from snoreStatistics.
			case 2:
				snoreStatistics.analyzeTurnRecords(sleepRecords);
				deepSleepTime = snoreStatistics.getDeepTime();
				wakeUpTime = snoreStatistics.getWakeUpTime();
				shallowSleepTime = snoreStatistics.getShallowTime();
				
				Log.v(TAG, "2:DeepTime::"+deepSleepTime);
				Log.v(TAG, "2:WakeTime::"+wakeUpTime);
				Log.v(TAG, "2:ShallowTime::"+shallowSleepTime);
				snoreMode = true;
				break;
			default:
				sleepCycleAnalyzer.processSamples(sleepRecords);
				// Each analyzer count is scaled by 2 and the group size. Example: deep count 10
				// with group size 3 gives 10 * 2 * 3 = 60.
				deepSleepTime = sleepCycleAnalyzer.getDeepCount() * 2 * sleepCycleAnalyzer.getGroupSize();
				shallowSleepTime = sleepCycleAnalyzer.getSleepCount() * 2 * sleepCycleAnalyzer.getGroupSize();
				wakeUpTime = sleepCycleAnalyzer.getWakeCount() * 2 * sleepCycleAnalyzer.getGroupSize();
				snoreMode = false;
				break;
			}
		}
		if(sleepRecords.size()!=0){
			// The three parts are forced to add up to inBedTime. The difference is taken from wake
			// first, then shallow, then deep, and only where the part stays above 0; if none can
			// absorb it, the sum stays off. Example: 120 + 200 + 50 = 370 against 360 gives diff
			// 10, so wake becomes 40. A negative diff, such as a sum of 350, instead grows wake by
			// 10.
			if(deepSleepTime+shallowSleepTime+wakeUpTime!=inBedTime){
				Log.v(TAG, "重置在床时间");
				int diff = deepSleepTime+shallowSleepTime+wakeUpTime-inBedTime;
				if(wakeUpTime-diff>0){
					wakeUpTime-=diff;
				}else{
					if(shallowSleepTime-diff>0){
						shallowSleepTime-=diff;
					}else{
						if(deepSleepTime-diff>0){
							deepSleepTime-=diff;
						}
					}
				}
			}
			//计算得到睡眠质量
			sleepQuality = calculateSleepQuality(deepSleepTime, wakeUpTime, shallowSleepTime, inBedTime);
			
		}
	Log.v(TAG, "getDeepSleepTime="+sleepDto.getDeepSleepTime());	
		//鼾声数据为空
		if(snoreRecords == null||snoreRecords.size()==0){
			Log.v(TAG, "动作数据");
			// The session row is written when its stored deep time is 0 or differs from the
			// computed value. The sleep time passed is deep plus shallow, and quality is truncated
			// to an int. Callback 2026 follows each write.
			if(sleepDto.getDeepSleepTime()==0||sleepDto.getDeepSleepTime()!=deepSleepTime){
				//以动作为主来统计
				sleepAllDao.updateSleepTimes(currentSleepId,inBedTime,deepSleepTime+shallowSleepTime,deepSleepTime,(int)sleepQuality,config.getMemberId());
				config.sendCallbackMessage(2026);
			}
		}else{
			//计算鼾声睡眠
			float quality4Snore = 0;
			int deepTime4Snore = snoreStatistics.getDeepTime();
			int wakeTime4Snore = snoreStatistics.getWakeUpTime();
			int shallowTime4Snore = snoreStatistics.getShallowTime();
			// Same wake-then-shallow-then-deep reconciliation as above, applied to the snore-based
			// durations.
			if(deepTime4Snore+wakeTime4Snore+shallowTime4Snore!=inBedTime){
				//重置在床时间
				int diff = deepTime4Snore+shallowTime4Snore+wakeTime4Snore-inBedTime;
				if(wakeTime4Snore-diff>0){
					wakeTime4Snore-=diff;
				}else{
					if(shallowTime4Snore-diff>0){
						shallowTime4Snore-=diff;
					}else{
						if(deepTime4Snore-diff>0){
							deepTime4Snore-=diff;
						}
					}
				}
			}
			quality4Snore = calculateSleepQuality(deepTime4Snore, wakeTime4Snore, shallowTime4Snore, inBedTime);
			Log.v(TAG, "quality4snore::"+quality4Snore);
			Log.v(TAG, "Quality::"+sleepQuality);
			Log.v(TAG, "DeepTime::"+deepSleepTime);
			Log.v(TAG, "WakeTime::"+wakeUpTime);
			Log.v(TAG, "ShallowTime::"+shallowSleepTime);
			// The source with the strictly higher score wins; on a tie the motion figures are
			// kept.
			if(quality4Snore > sleepQuality){
				Log.v(TAG, "鼾声数据代替");
				//鼾声睡眠数据
				snoreMode = true;
				deepSleepTime = deepTime4Snore;
				wakeUpTime = wakeTime4Snore;
				shallowSleepTime = shallowTime4Snore;
				sleepQuality = quality4Snore;
				//更新Sleep表
				Log.v(TAG, "更新到Sleep表");
				sleepAllDao.updateSleepTimes(currentSleepId,inBedTime,deepSleepTime+shallowSleepTime,deepSleepTime,(int)sleepQuality,config.getMemberId());
				config.sendCallbackMessage(2026);
			}else{
				Log.v(TAG, "动作数据");
				snoreMode = false;
				//使用动作数据，并更新Sleep表
				if(sleepDto.getDeepSleepTime()==0||sleepDto.getDeepSleepTime()!=deepSleepTime){
					sleepAllDao.updateSleepTimes(currentSleepId,inBedTime,deepSleepTime+shallowSleepTime,deepSleepTime,(int)sleepQuality,config.getMemberId());
					config.sendCallbackMessage(2026);
				}
			}
			
		}
		
	}
	/**
	 * 重载initTitle方法
	 */
	@Override
	protected void initTitle() {
		super.initTitle();
		// sleepDto must already be loaded here, since the title is built from its start and end
		// dates.
		TitleBarUtil.setTitle(activity, DateUtil2.formatDateWithWeekday(context, sleepDto.getStartDate(), sleepDto.getEndDate()));
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(this);
		TitleBarUtil.setRightButton(this, R.drawable.title_share).setOnClickListener(this);
		
	}
	/**
	 * 重载initView方法
	 */
	@Override
	protected void initView() {
		super.initView();
		iconLayout =(LinearLayout) findViewById(R.id.icon_lin);
		startView =findViewById(R.id.start_view);
		endView = findViewById(R.id.end_view);
		rootLayout =(LinearLayout) findViewById(R.id.sleep_statistics_root);
		//柱状图
		noDataLoading =(ProgressBar) findViewById(R.id.bar_chart_no_data_loading);
		sleepQualityText =(TextView) findViewById(R.id.sleep_quality);
		inBedText = (TextView) findViewById(R.id.in_bed);		
		todayWakeUpState =(ImageView) findViewById(R.id.today_wake_up_state);
		todayRemark =(TextView) findViewById(R.id.today_remark);
		stateInstruction = (TextView) findViewById(R.id.state_instruction);
		//三种状态时间
		sleepStateHour=(TextView) findViewById(R.id.sleep_state_h);
		sleepStateMin=(TextView) findViewById(R.id.sleep_state_min);
		deepSleepStateHour=(TextView) findViewById(R.id.deep_sleep_state_h);
		deepSleepStateMin=(TextView) findViewById(R.id.deep_sleep_state_min);
		shallowSleepStateHour=(TextView) findViewById(R.id.shallow_sleep_state_h);
		shallowSleepStateMin=(TextView) findViewById(R.id.shallow_sleep_state_min);
		wakeUpStateHour=(TextView) findViewById(R.id.wake_up_sleep_state_h);
		wakeUpStateMin=(TextView) findViewById(R.id.wake_up_sleep_state_min);
		startTime = (TextView) findViewById(R.id.start_time);
		endTime = (TextView) findViewById(R.id.end_time);
		barChartLayout = (LinearLayout) findViewById(R.id.bar_chart);
		// Bar height is 360 scaled by the ratio of screen width to BarChartConfig.baseWidth.
		// Example: a screen twice the base width gives 720.
		float h =((float)AppConstants.screenWidth/BarChartConfig.baseWidth)*(360);
		LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) barChartLayout.getLayoutParams();
		params.height =(int) h;
		barChartLayout.setLayoutParams(params);
		//鼾声图
		barChart2Layout=(LinearLayout) findViewById(R.id.bar_chart2);
		noDataLoading2 =(ProgressBar) findViewById(R.id.bar_chart_no_data_loading2);
		// The same params object is applied, so the snore chart gets the same computed height.
		barChart2Layout.setLayoutParams(params);
		chart2Title=(TextView) findViewById(R.id.chart2_title);
		//鼾声开始和结束时间
		snoreTimeLayout=(LinearLayout) findViewById(R.id.snore_time_layout);
		startTime2 = (TextView) findViewById(R.id.start_time2);
		endTime2 = (TextView) findViewById(R.id.end_time2);
		
	}
	/**
	 * 重载refreshView方法
	 */
	@Override
	protected void refreshView() {
		super.refreshView();
		try {
			// The spinner shows only when both the motion and snore lists are empty; otherwise the
			// bar chart is built from the source that snoreMode selects.
			if(sleepRecords.size()==0 && (snoreRecords== null || snoreRecords.size() == 0)){
				noDataLoading.setVisibility(View.VISIBLE);
			}else{
				showBarChart();
			}			
			//定义睡眠结束时间
			if(DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), sleepDto.getEndDate())==0){
				if(lastRecordTime != null){
					endTime.setText(lastRecordTime.substring(11, 16));
				}
			}else{
				endTime.setText((sleepDto.getEndDate()).substring(11, 16));
			}		
				startTime.setText((sleepDto.getStartDate()).substring(11, 16));	
			// The second chart, its title and the snore time row are hidden every time the view
			// refreshes.
			barChart2Layout.setVisibility(View.GONE);
			chart2Title.setVisibility(View.GONE);
			snoreTimeLayout.setVisibility(View.GONE);
			
		} catch (Exception e) {			
			e.printStackTrace();
			ToastUtil.showResource(context, R.string.toast_changemix_error);
		}
		showInBedTime();		
		initPieChart();
		showTimeDetails();
		todayRemark.setText(sleepDto.getRemark());
		setWakeUpState(sleepDto.getWakeupState());			
		
	}
	//计算睡眠质量
	/**
	 * 
	 * @param deepSleepTime 获取深睡时间
	 * @param wakeUpTime 获取清醒时间
	 * @param shallowSleepTime 获取浅睡时间
	 * @param inBedTime 获取在床时间
	 * @return 返回睡眠质量百分数，超过100时返回0
	 */
	private float calculateSleepQuality(int deepSleepTime,int wakeUpTime,int shallowSleepTime,int inBedTime){
		// The share of in-bed time spent asleep. If inBedTime is 0, float division gives Infinity,
		// which the check below turns into 0, or NaN when there is no sleep at all, which the
		// check does not catch.
		float wakeUpState = ((float) (deepSleepTime + shallowSleepTime)/ inBedTime);
		float k3 =0;
		// The deep-sleep ratio is computed only when deep is nonzero; this also avoids 0/0 when
		// deep and shallow are both 0.
		if(deepSleepTime != 0){
			k3 =(float) (deepSleepTime) / (deepSleepTime + shallowSleepTime) ;
		}
		//深睡时间占睡眠时间的比例小于25%时，会被认为是睡眠质量不佳
		float k1;
		if (k3 < 0.25f) {
			k1 = 0.8f;
		} else if (k3 < 0.3f) {
			k1 = 0.9f;
		}else {
			k1 = 1.0f;		
		}
		//评分系数
		float k2 = 0.9f;
		// k2 depends on the stored wake-up state: 0 gives 1.0, 2 gives 0.8, 3 gives 0.7, 4 gives
		// 0.6, and any other value, including 1, keeps 0.9.
		switch (sleepDto.getWakeupState()) {
		case 0:
			k2 = 1.0f;
			break;
		case 2:
			k2 = 0.8f;
			break;
		case 3:
			k2 = 0.7f;
			break;
		case 4:
			k2 = 0.6f;
			break;
		default:
			break;
		}
		// Example: deep 120, shallow 200, in-bed 360 and wake-up state 1 give a ratio of 320/360 =
		// 0.889 and a deep share of 0.375, so k1 is 1.0. Quality is then 1.0 * 88.9 * 0.9 = 80.0.
		float quality = k1 * (wakeUpState * 100.0f * k2);	
		if (quality > 100.0f) {
			quality = 0.0f;
		}
		return quality;
	}
	/**
	 * 重载initHandler方法
	 */
	@Override
	protected void initHandler() {
		super.initHandler();
		// One SleepHandler instance is stored in both fields, so messages sent through either
		// field reach the same handler.
		messageHandler = handler = new SleepHandler(this);
	}	
	/**
	 * 响应按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_ib_left:
			// transitionType is set before finish so the value is in place when the activity
			// closes.
			transitionType = 2;
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.title_ib_right:
			if(NetworkUtil.isConnected(context)){
				//分享睡眠页，界面分享标识为false
				ShareUtil.interfaceShare = false;
				/*显示分享的Popupwindow*/
				SharePopupWindow.getInstance(context).setMixId(currentSleepId);
				SharePopupWindow.getInstance(context).showShare(rootLayout, 5, null);
			}else{
				ToastUtil.showResource(context, R.string.checknet_no_connection);
			}
			
			break;
		default:
			break;
		}
	}

	/**
	 * 重载onActivityResult方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to the share popup first, then to the superclass.
		SharePopupWindow.getInstance(context).onActivityResultShare(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 重载finish方法
	 */
	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * 根据睡眠记录重新分析，并通知刷新图表
	 */
	private void refreshSleepCharts(List<SleepDetail> records) {
		// A fresh analyzer replaces the field, so the chart data from the previous session is
		// discarded before messages 2012 and 2018 are posted.
		sleepCycleAnalyzer = new SleepCycleAnalyzer();
		sleepCycleAnalyzer.processSamples(records);
		sendMessage(2012, null);
		sendMessage(2018, null);
	}
	
	/**
	 * 根据起床状态设置图标和说明
	 */
	private void setWakeUpState(int id){
		// States 0 to 4 each get their own icon and text; any other value falls back to the same
		// display as state 1.
		switch (id) {
		case 0:
			todayWakeUpState.setImageDrawable(this.getResources().getDrawable(R.drawable.sleep_statistics_mood_very_good));
			stateInstruction.setText(R.string.very_good_wake_up);
			break;
		case 1:
			todayWakeUpState.setImageDrawable(this.getResources().getDrawable(R.drawable.sleep_statistics_mood_good));
			stateInstruction.setText(R.string.better_wake_up);
			break;
		case 2:
			todayWakeUpState.setImageDrawable(this.getResources().getDrawable(R.drawable.sleep_statistics_mood_soso));
			stateInstruction.setText(R.string.the_general_wake_up);
			break;
		case 3:
			todayWakeUpState.setImageDrawable(this.getResources().getDrawable(R.drawable.sleep_statistics_mood_down));
			stateInstruction.setText(R.string.poor_wake_up);
			break;
		case 4:
			todayWakeUpState.setImageDrawable(this.getResources().getDrawable(R.drawable.sleep_statistics_mood_too_bad));
			stateInstruction.setText(R.string.very_poor_wake_up);
			break;
		default:
			todayWakeUpState.setImageDrawable(this.getResources().getDrawable(R.drawable.sleep_statistics_mood_good));
			stateInstruction.setText(R.string.better_wake_up);
			break;
		}			
	}
	
	/**
	 * 初始化饼图
	 */
	private void initPieChart() {
		pieChart = (PieChart) findViewById(R.id.pie_chart);
		List<PieChartEntry> PieChart = new ArrayList<PieChartEntry>();
		// Slices are added in the order deep, shallow, wake, each weighted by its duration with
		// its own state color.
		PieChart.add(new PieChartEntry(null, deepSleepTime,
				getResources().getColor(R.color.deep_sleep_state)));
		PieChart.add(new PieChartEntry(null, shallowSleepTime,
				getResources().getColor(R.color.shallow_sleep_state)));
		PieChart.add(new PieChartEntry(null, wakeUpTime,
				getResources().getColor(R.color.wake_up_sleep_state)));
		pieChart.setData(PieChart);
	}
	/**
	 * 展示详细时间
	 */
	private void showTimeDetails(){
		// Each label gets a five-slot array for TextUtil.formatText. Hours go in slot 1, minutes
		// in slot 3, and quality in slot 1 with "%" in slot 2. Total sleep is shown as deep plus
		// shallow.
		String[] hours = { "", formatHour( shallowSleepTime+deepSleepTime), "", "", "" };
		String[] min = { "", "", "", formatMinute(shallowSleepTime+deepSleepTime), "" };
		String[] deepHour = { "", formatHour(deepSleepTime), "", "", "" };
		String[] deepMin = { "", "", "", formatMinute(deepSleepTime), "" };
		String[] shallowHour = { "", formatHour(shallowSleepTime), "", "", "" };
		String[] shallowMin = { "", "", "", formatMinute(shallowSleepTime), "" };
		String[] wakeHour = { "", formatHour(wakeUpTime), "", "", "" };
		String[] wakeMin = { "", "", "", formatMinute(wakeUpTime), "" };
		// Quality is truncated by the int cast, so 80.9 shows as 80.
		String[] qualityInt = { "", String.valueOf((int)sleepQuality), "%", "", "" };
		
		sleepStateHour.setText(TextUtil.formatText(hours));
		sleepStateMin.setText(TextUtil.formatText(min));
		deepSleepStateHour.setText(TextUtil.formatText(deepHour));
		deepSleepStateMin.setText(TextUtil.formatText(deepMin));
		shallowSleepStateHour.setText(TextUtil.formatText(shallowHour));
		shallowSleepStateMin.setText(TextUtil.formatText(shallowMin));
		wakeUpStateHour.setText(TextUtil.formatText(wakeHour));
		wakeUpStateMin.setText(TextUtil.formatText(wakeMin));
		sleepQualityText.setText(TextUtil.formatText(qualityInt));
		
	}
	/**
	 * 显示在床时间
	 */
	private void showInBedTime(){
		// This repeats the zero-span test from initData. The fallback uses formatDurationText with
		// lastRecordTime, and the normal path uses formatDurationSpannable; the label is left
		// unchanged when lastRecordTime is null.
		if(DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), sleepDto.getEndDate())==0){
			if(lastRecordTime!=null){
				inBedText.setText(DateUtil2.formatDurationText(sleepDto.getStartDate(), lastRecordTime));
			}
		}else{	
		inBedText.setText(DateUtil2.formatDurationSpannable(sleepDto.getStartDate(), sleepDto.getEndDate()));
		}
	}
	/**
	 * 显示加载条
	 */
	private void showLoadingBar() {	
		ProgressBar loadingBar = new ProgressBar(context);
		// Existing chart children are removed first, so the spinner is the only child.
		barChartLayout.removeAllViews();
		barChartLayout.addView(loadingBar);
	}
	/**
	 * 显示条形图
	 */
	private void showBarChart() {		
		BarToastView barChartView= null;
		// snoreMode picks the chart source: snore bars with merged dates, count and surplus, or
		// the motion analyzer's states, segment times, group size and remainder.
		if(snoreMode){
			barChartView = new BarToastView(context, 
					snoreStatistics.getSnoreBarChart(), 
					snoreStatistics.getMergedDates(),
					snoreStatistics.getMergedCount(), 
					snoreStatistics.getMergedSurplus(),
					sleepDto.getStartDate(),sleepDto.getEndDate(),
					iconLayout,startView,
					endView,false,null);	
		
		}else{
			 barChartView = new BarToastView(context, sleepCycleAnalyzer.getSleepStates(),
					sleepCycleAnalyzer.getSegmentTimes(), sleepCycleAnalyzer.getGroupSize(), sleepCycleAnalyzer.getRemainder(),
					sleepDto.getStartDate(),sleepDto.getEndDate(),iconLayout,startView,endView,false,null);
		}
		
		// The old chart is removed before the new view is added, so repeated refreshes do not
		// stack charts.
		barChartLayout.removeAllViews();
		barChartLayout.addView(barChartView);
	}
	
	/**
	 * 转换小时
	 */
	private String formatHour(int minutes){
		// Example: 135 minutes gives " 2" here, padded to width two with a space.
		int totalHour = minutes/60;
		if (String.valueOf(totalHour).length() == 1) {
			return " " + String.valueOf(totalHour);
		} else {
		 return String.valueOf(totalHour);
		}
	}
	/**
	 * 转换分钟
	 */
	private String formatMinute(int minutes){
		// Only the part under one hour is kept, padded to two digits. Example: 125 gives "05".
		int totalMin = minutes%60;
		if (String.valueOf(totalMin).length() == 1) {
			return "0" + String.valueOf(totalMin);
		} else {
			return String.valueOf(totalMin);
		}
	}
	/**
	 * 转换天
	 */
	private String formatDays(int hours){		
		// The input is divided by 1440 and rounded to two decimals. Example: 720 gives 0.5 and
		// returns "0.5天".
		return String.valueOf((float) (Math.round((hours/1440.0f) * 100) / 100.0)) + "天";		
	}
	/**
	 * 延迟加载新数据
	 */
	private void delayLoadData(){
		handler.postDelayed(new DelayedLoadTask(this), 1000L);
	}	
	
	/**
	 * 
	 * 睡眠数据装载类
	 */
	private class SleepDataLoader extends Thread{
		private boolean stopped = false;
		@Override
		public void run() {
			// Runs on the loader thread and overwrites sleepDto and currentSleepId, the fields the
			// UI methods also read. A null session id means no record was found, and message 2010
			// is sent.
			sleepDto = sleepAllDao.findSleepRecord(sleepIndex,config.getMemberId());
			currentSleepId = sleepDto.getSleepId();
			Log.v(TAG, "睡眠ID::"+currentSleepId);
			if(sleepDto.getSleepId() != null){
				refreshSleepCharts(sleepDao.findHistoryByName(currentSleepId,config.getMemberId()));
				//加载睡眠统计信息
				int count= sleepAllDao.countSleeps(config.getMemberId());
				sendMessage(2015, count);
				int total =sleepAllDao.countSleepDetails(config.getMemberId());			
				sendMessage(2016, total);
			}else{
				//未取到数据							
				sendMessage(2010, null);
			}
		}
		/**
		 * 加载睡眠数据
		 */
		public void loadSleepData(){
			
			// Same steps as run, but on whichever thread calls this method.
			sleepDto = sleepAllDao.findSleepRecord(sleepIndex, config.getMemberId());
			currentSleepId = sleepDto.getSleepId();
			Log.v(TAG, "睡眠ID::"+currentSleepId);
			if(sleepDto.getSleepId() != null){
				refreshSleepCharts(sleepDao.findHistoryByName(currentSleepId,config.getMemberId()));
				//加载睡眠统计信息
				int count= sleepAllDao.countSleeps(config.getMemberId());
				sendMessage(2015, count);
				int total =sleepAllDao.countSleepDetails(config.getMemberId());			
				sendMessage(2016, total);
			}else{
				//未取到数据							
				sendMessage(2010, null);
			}
		}
		
		//重新取睡眠数据，不加载统计条目
		public void refreshSleepChart(){
			
			// Reloads the session at sleepIndex and refreshes the charts only; no count messages
			// are sent, and nothing is posted when the id is null.
			sleepDto = sleepAllDao.findSleepRecord(sleepIndex, config.getMemberId());
			currentSleepId = sleepDto.getSleepId();
			Log.v(TAG, "睡眠ID::"+currentSleepId);
			if(sleepDto.getSleepId() != null){
				refreshSleepCharts(sleepDao.findHistoryByName(currentSleepId,config.getMemberId()));
			}
		}
		
		/**
		 * 按睡眠ID加载数据
		 */
		public void loadSleepDataById(String id){
			Log.v(TAG, "睡眠ID::"+id);
			// Loads by explicit id, without a null check on the result, and does not touch
			// sleepIndex or currentSleepId.
			sleepDto = sleepAllDao.findSleepDetail(id, config.getMemberId());		
			refreshSleepCharts(sleepDao.findHistoryByName(id,config.getMemberId()));
		}
		
		/**
		 * 加载睡眠统计条目
		 */
		public void loadSleepTotal(){
			int total =sleepAllDao.countSleepDetails(config.getMemberId());			
			sendMessage(2016, total);
		}
		/**
		 * 提前睡眠日志指针
		 */
		public void advanceSleepIndex(){
			Log.v(TAG,"开始时间::"+sleepDto.getStartDate());
			// sleepIndex becomes the number of sessions counted for the current session's start
			// date plus one, then message 2019 is posted.
			sleepIndex=sleepAllDao.countSleepsByDate(sleepDto.getStartDate(),config.getMemberId()) + 1;
			Log.v(TAG, "SleepID::"+sleepIndex);
			sendMessage(2019, null);
		}		
		public void requestStop(){
			// Only sets the flag; none of the loader methods above read it.
			stopped = true;
		}
	}
}
