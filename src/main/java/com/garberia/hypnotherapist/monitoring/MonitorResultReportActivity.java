/*
 * Builds the report screen for one night of sleep. onCreate reads a sleep id and a wakeup flag
 * from the intent. loadData then pulls the sleep record, snore rows and detail rows from three
 * DAOs, and derives in-bed, deep, shallow and wake minutes, a quality score and a turn count. It
 * writes back any figure that differs from the stored record and queues a delayed handler message.
 * showDataOnView pushes those fields into the ring chart, text views and progress bar, while
 * dateItems, dateIndex and dateCount drive the left and right date arrows. loadData must run
 * before setListeners, because setListeners ends in showDataOnView, which reads its results.
 */
package com.garberia.hypnotherapist.monitoring;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.fragment.CalendarSelectFragment;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dao.DataDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.BeatPercentUtil;
import com.garberia.hypnotherapist.util.data.DateUtil2;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.family.SnoreRecord;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.omeview.DayReportRingView;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.omeview.barcharview.BarToastView;
import com.garberia.hypnotherapist.util.sensor.SleepCycleAnalyzer;
import com.garberia.hypnotherapist.util.snore.SnoreStatistics;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MonitorResultReportActivity extends BaseActivity implements View.OnClickListener {

	private final String TAG = "MonitorResultReport";

	/**
	 * Handler message codes. onClick sends MODE_ONE after moving dateIndex and MODE_TWO to switch
	 * charts, and onActivityResult sends MODE_THREE after a calendar pick; all of them go to the
	 * ResultReportHandler made in createHandler.
	 */
	private final int MODE_ONE = 1;
	private final int MODE_TWO = 2;
	private final int MODE_THREE = 3;
	private final int MODE_FOUR = 4;
	private final int MODE_FIVE = 5;

	// DAO
	private MendaleSleepIfcImpl mendaleSleepDao;
	/**
	 * Reads and updates the per-night record (findSleepDetail, updateSleepTimes, updateSleepScore)
	 * and lists nights for the date arrows; package-private, unlike the other two DAOs.
	 */
	MendaleSleepAllIfcImpl mendaleSleepAllDao;
	private DataDao snoreDao;

	// List
	private List<SnoreRecord> snoreDataList;
	/**
	 * Detail rows for sleepId. They are fed to SleepCycleAnalyzer or SnoreStatistics, and
	 * showBarChart checks them to decide whether to draw a chart; finish clears and nulls the
	 * list.
	 */
	private List<SleepDetail> sleepDetailList;
	/**
	 * One ReportItem per night, in the order findStartDateSummaries returns them; dateIndex points
	 * into this list.
	 */
	List<ReportItem> dateItems;

	// Other
	private Typeface typeface;
	/**
	 * Night being shown. Null means none is chosen yet: loadData then falls back to
	 * findFirstSleepId, and showDataOnView shows the empty state while it stays null.
	 */
	String sleepId = null;

	// Data
	private SleepRecord sleepDto;
	/**
	 * Supplies stage minutes for source 1 and unknown sources, and its segments feed the ring and
	 * bar charts whenever fromSnoreData is false.
	 */
	private SleepCycleAnalyzer sensorData;
	private SnoreStatistics snoreStatistics;
	/**
	 * Stage minutes. loadData resets and rebuilds them on each run and, where possible, nudges one
	 * of them so that deep + shallow + wake equals inBedTime.
	 */
	private int deepSleepTime = 0;
	private int shallowSleepTime = 0;
	private int wakeSleepTime = 0;
	private int inBedTime = 0;
	/**
	 * Float score, normally 0 to 100, shown truncated to int; it stays 0 when there are no detail
	 * rows.
	 */
	private float sleepQuality = 0;
	private int turnCount = 0;
	/**
	 * Last detail time. It is fetched only when start and end give zero minutes, and showBarChart
	 * also uses it for the end label in that case.
	 */
	private String lastRecordTime = null;
	/**
	 * Seeded from the intent's wakeup extra and set by every write-back in loadData. At the end of
	 * loadData it is cleared and handler message 5 is posted one second later, so a true intent
	 * flag alone still posts it once.
	 */
	private boolean needsSave = false;
	/**
	 * Chooses the chart source in showDataOnView and showBarChart: true takes SnoreStatistics'
	 * merged bar data, false takes SleepCycleAnalyzer's states and segments.
	 */
	private boolean fromSnoreData = false;

	// State
	int dateIndex = 0;
	int dateCount = 0;
	/**
	 * Read by toggleChartView to choose between ring and bar chart; this class only reads it.
	 */
	boolean showHistogram = true;
	boolean loadRequested = false;
	/**
	 * Starts true and gates showContentLayouts. The content panels are revealed only after
	 * loadData finds detail rows, or finds no rows while a remote load is already flagged.
	 */
	boolean noData = true;

	// Views
	private TextView dateText;
	private TextView sleepQualityText;
	private TextView evaluateText;
	private TextView beatPercentText;
	private TextView beatPercentContent1View;
	private TextView beatPercentContent2View;
	private TextView sleepHourText;
	private TextView sleepMinuteText;
	private TextView deepTimeText;
	private TextView shallowTimeText;
	private TextView wakeupTimeText;
	private TextView turnaroundCountText;
	private TextView turnaroundCountContentView;
	private TextView snoreCountText;
	private TextView snoreCountContentView;
	private TextView snoreCountCountText;
	private TextView snoreCountCountContentView;
	private TextView breathRateCountView;
	private TextView breathRateContentView;
	private TextView remarkText;
	private TextView wakeupText;

	private ImageView dateLeftImage;
	private ImageView calendarImage;
	private ImageView dateRightImage;

	private ImageView changeImage;
	private ImageView wakeupImage;
	private ImageView bottomImage;
	private ImageView loadingFailImage;
	private ImageView beatEquipmentImage;

	private ProgressBar sleepProgressBar;

	private DayReportRingView ringView;

	private LinearLayout iconLayout;
	private LinearLayout barChartLayout;
	private LinearLayout histogramLayout;
	private TextView startTimeText;
	private TextView endTimeText;
	private View startView;
	private View endView;

	private RelativeLayout ringLayout;
	private RelativeLayout ringInfoLayout;
	private LinearLayout beatLayout;
	private RelativeLayout sleepDataLayout;
	private LinearLayout countLayout;
	private LinearLayout countSnoreLayout;
	private LinearLayout remarkLayout;
	private LinearLayout wakeupLayout;

	private GifImageView loadingImage;
	private RelativeLayout loadingFailLayout;
	private TextView loadingFailTips1Text;
	private TextView loadingFailTips2Text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters. The handler must exist before loadData, which may post to it. Views must
		// be bound before loadData calls showLoading or showNoData. loadDateList needs the sleepId
		// that loadData settles in order to find dateIndex. setListeners comes last because it
		// renders everything.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_resultreport);
		createHandler();
		findViews();
		initData();
		loadData();
		loadDateList();
		initTitleBar();
		setListeners();
	}

	@Override
	public void finish() {
		// Runs the normal finish first, then releases the lists and the ring view's resources. Any
		// exception here is only printed, so finish itself does not throw from this cleanup.
		super.finish();
		try {
			if (snoreDataList != null) {
				snoreDataList.clear();
				snoreDataList = null;
			}
			if (sleepDetailList != null) {
				sleepDetailList.clear();
				sleepDetailList = null;
			}
			if (dateItems != null) {
				dateItems.clear();
				dateItems = null;
			}
			ringView.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 内部类:报表的基本信息 */
	class ReportItem {
		/**
		 * recordDate holds the night's start timestamp, and showDate uses its first ten
		 * characters; sleepId is matched against the current id to set dateIndex.
		 */
		public String recordDate;
		public String sleepId;

		private ReportItem() {
		}
	}

	/**
	 * Creates the DAOs and both analyzers before anything reads them, then takes the night and the
	 * save flag from the intent.
	 */
	protected void initData() {
		mendaleSleepDao = new MendaleSleepIfcImpl(context);
		mendaleSleepAllDao = new MendaleSleepAllIfcImpl(context);
		snoreStatistics = new SnoreStatistics();
		snoreDao = new SnoreIfcImpl(context);
		sensorData = new SleepCycleAnalyzer();

		try {
			// An intent with no extras makes getExtras return null, so the call throws. That is
			// caught and printed, leaving sleepId null and needsSave false, which sends loadData
			// to its first-record fallback.
			if (getIntent() != null) {
				this.sleepId = getIntent().getExtras().getString("result");
				this.needsSave = getIntent().getExtras().getBoolean("wakeup");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Starts empty so showDate and finish have a list even before loadDateList fills it.
		dateItems = new LinkedList<ReportItem>();
	}

	@Override
	protected void loadData() {
		// Recomputes the whole report for sleepId. It resolves the id, loads the record and rows,
		// reconciles the start date and settles the in-bed minutes. It then derives stage minutes
		// and quality from whichever source scores higher, writes back any change and settles the
		// turn count. It is rerun by the retry tap, so the totals are zeroed first.
		super.loadData();
		// Set before the early return below, so setListeners always has a typeface to apply, even
		// when there is no data.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");

		// 数据初始化
		deepSleepTime = 0;
		shallowSleepTime = 0;
		wakeSleepTime = 0;
		inBedTime = 0;
		sleepQuality = 0;

		Log.v(TAG, "ID=" + sleepId);

		// 如果没有传入sleepId参数
		if (sleepId == null) {
			// With no id passed in, the member's first sleep id is used. If the member has none,
			// the empty state is shown and nothing else is loaded.
			sleepId = mendaleSleepAllDao.findFirstSleepId(config.getMemberId());
			if (sleepId == null) {
				showNoData();
				return;
			}
		}
		showLoading();

		// 获取睡眠表MendaleSleep的值
		sleepDto = mendaleSleepAllDao.findSleepDetail(sleepId, config.getMemberId());
		// Precondition: findSleepDetail must return a record for this id and member, since it is
		// dereferenced here and throughout without a check.
		Log.v(TAG, "dto=" + sleepDto.toString());
		// 获取鼾声表中这次睡眠的明细
		snoreDataList = snoreDao.findDataByName(sleepId);
		Log.v(TAG, "snoreData.size::" + snoreDataList.size());
		// Snore rows are analysed up front so SnoreStatistics holds their figures for the
		// comparison later in this method.
		if (snoreDataList != null && snoreDataList.size() > 0) {
			snoreStatistics.analyzeSnoreRecords(snoreDataList);
		}
		Log.v(TAG, "snoreData::" + snoreDataList.toString());
		// 获取睡眠数据表MendaleSleepDetail中这次睡眠的所有明细
		sleepDetailList = mendaleSleepDao.findHistoryByName(sleepId, config.getMemberId());

		// 根据第一条明细的时间更新开始时间
		if (sleepDetailList != null && sleepDetailList.size() > 0) {
			// The first detail row's time is taken as the start. When it is more than three
			// minutes from the stored start, the record's start is replaced and saved through
			// saveHistoryValue, so later minute counts measure from the first sample.
			String tempStartTime = sleepDetailList.get(0).getRecordDate();
			// 比较开始时间与第一条明细的时间，需要时更新到数据库
			if (DateUtil2.isGapOverThreeMinutes(sleepDto.getStartDate(), tempStartTime)) {
				Log.v(TAG, "IsLarger");
				sleepDto.setStartDate(tempStartTime);
				mendaleSleepDao.saveHistoryValue(sleepDto.getSleepId(), tempStartTime);
				Log.v(TAG, "startTime::" + sleepDto.getStartDate());
			}
		}

		// 求在床时间InBed
		inBedTime = sleepDto.getInBedTime();
		Log.v(TAG, "在床时间InBed::" + inBedTime);

		/**
		 * 1| 如果inBed为0的时候，就通过开始和结束时间来计算，如果开始和结束时间不存在就计算最后记录时间，最后记录时间也没有就没有InbedTime 2 |
		 * 否则 得到 开始 结束之间的分 与 inBed 比较，哪个 大 用哪个
		 * */
		if (inBedTime == 0) {
			// Stored in-bed is zero, so it is derived from start to end. If that gives zero
			// minutes, the span from start to the last detail time is used, and that time also
			// becomes the end date in memory. Example: start 00:44 with no usable end and a last
			// record at 08:30 gives 466 minutes.
			inBedTime = DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), sleepDto.getEndDate());
			Log.v(TAG, "InBed：：" + inBedTime);
			if (inBedTime == 0) {
				lastRecordTime = mendaleSleepDao.findHistoryValue(config.getMemberId(), sleepId);
				Log.v(TAG, "最后一个记录时间是多少：：" + this.lastRecordTime);
				if (lastRecordTime != null) {
					inBedTime = DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), this.lastRecordTime);
					sleepDto.setEndDate(lastRecordTime);
				}
			}
		} else {
			// Stored in-bed is nonzero. The larger of it and the start-to-end span wins: stored
			// 290 against a 466-minute span gives 466. With no span, the last detail time is tried
			// instead, and a zero result there keeps the stored value. This branch never moves the
			// end date.
			int inBedTemp1 = DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), sleepDto.getEndDate());
			if (inBedTemp1 != 0) {
				Log.v(TAG, "比较inbed大小1");
				Log.v(TAG, "inBedTemp1::" + inBedTemp1);
				inBedTime = Math.max(inBedTemp1, inBedTime);
			} else {
				lastRecordTime = mendaleSleepDao.findHistoryValue(config.getMemberId(), sleepId);
				Log.v(TAG, "最后一个记录时间是多少：：" + this.lastRecordTime);
				if (lastRecordTime != null) {
					int inBedTemp2 = DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), lastRecordTime);
					Log.v(TAG, "比较inbed大小2");
					Log.v(TAG, "inBedTemp2::" + inBedTemp2);
					if (inBedTemp2 != 0) {
						inBedTime = Math.max(inBedTemp2, inBedTime);
					}
				}
			}

		}
		/**
		 * 如果sleepDetail表中是空的
		 */
		if (sleepDetailList.size() == 0) {
			// No detail rows, so stage minutes come from the stored record, with shallow = sleep −
			// deep and wake = inBed − sleep. Example: inBed 466, sleep 400 and deep 120 give
			// shallow 280 and wake 66.
			this.deepSleepTime = sleepDto.getDeepSleepTime();
			this.shallowSleepTime = sleepDto.getSleepTime() - sleepDto.getDeepSleepTime();
			this.wakeSleepTime = inBedTime - sleepDto.getSleepTime();
			Log.v(TAG, "size()=0::DeepTime=" + this.deepSleepTime);
			Log.v(TAG, "size()=0::ShallowTime=" + this.shallowSleepTime);
			Log.v(TAG, "size()=0::WakeTime=" + this.wakeSleepTime);

			// With neither detail nor snore rows, the data has to come from the server. A request
			// goes out when online and none is flagged, and noData stays true so the panels remain
			// hidden. Offline, handler message 2031 is posted instead.
			if (snoreDataList == null || snoreDataList.size() == 0) {
				showLoading();
				if ((NetworkUtil.isConnected(context))) {
					if (!loadRequested) {
						loadRequested = false;
						noData = true;
						WebServiceUtil.sendStringRequest(context, this.handler, sleepId);
					} else {
						noData = false;
					}
				} else {
					handler.sendEmptyMessage(2031);
				}
			}
		}
		/**
		 * 如果sleepDetail表中不是空的，根据sourceType计算深浅醒睡眠时间
		 */
		else {
			// Detail rows exist, so showContentLayouts will reveal the panels whatever is decided
			// below.
			noData = false;
			// 1是手机 2是头垫 3是枕头 4是床垫
			Log.v(TAG, "dto.getSourceType()::" + sleepDto.getSourceType());
			switch (sleepDto.getSourceType()) {
				case 1:
				default:
					// Source 1 and unknown sources: each counted group becomes minutes as count ×
					// 2 × groupSize. For example, 30 deep groups with groupSize 2 give 120
					// minutes.
					sensorData.processSamples(sleepDetailList);
					this.deepSleepTime = sensorData.getDeepCount() * 2 * sensorData.getGroupSize();
					this.shallowSleepTime = sensorData.getSleepCount() * 2 * sensorData.getGroupSize();
					this.wakeSleepTime = sensorData.getWakeCount() * 2 * sensorData.getGroupSize();
					this.fromSnoreData = false;
					break;
				case 2:
				case 3:
				case 4:
					// Sources 2 to 4 take their minutes from SnoreStatistics' turn analysis.
					// fromSnoreData then makes the charts read the snore-style merged data.
					this.snoreStatistics.analyzeTurnRecords(this.sleepDetailList);
					this.deepSleepTime = snoreStatistics.getDeepTime();
					this.wakeSleepTime = snoreStatistics.getWakeUpTime();
					this.shallowSleepTime = snoreStatistics.getShallowTime();
					Log.v(TAG, "2:DeepTime::" + deepSleepTime);
					Log.v(TAG, "2:WakeTime::" + wakeSleepTime);
					Log.v(TAG, "2:ShallowTime::" + shallowSleepTime);
					this.fromSnoreData = true;
					break;
			}
			// 如果得到的深浅醒的睡眠时间之和不等于在床时间，调整其中一个睡眠时间
			if ((deepSleepTime + shallowSleepTime + wakeSleepTime != inBedTime)) {
				Log.v(TAG, "重置在床时间");
				// The overshoot tempTime comes off wake first, then shallow, then deep: the first
				// stage that stays above zero after subtracting takes it, and if none does the
				// totals stay unbalanced. Example: 120 + 250 + 100 = 470 against inBed 466 gives
				// tempTime 4, so wake becomes 96. A shortfall makes tempTime negative, which adds
				// minutes to wake.
				int tempTime = deepSleepTime + shallowSleepTime + wakeSleepTime - inBedTime;
				if (wakeSleepTime - tempTime > 0) {
					wakeSleepTime = wakeSleepTime - tempTime;
				} else if (shallowSleepTime - tempTime > 0) {
					shallowSleepTime = shallowSleepTime - tempTime;

				} else if (deepSleepTime - tempTime > 0) {
					deepSleepTime = deepSleepTime - tempTime;
				}
				Log.v(TAG, "重置:DeepTime::" + this.deepSleepTime);
				Log.v(TAG, "重置:WakeTime::" + this.wakeSleepTime);
				Log.v(TAG, "重置:ShallowTime::" + this.shallowSleepTime);
			}
			// 使用记录中的睡眠质量，为0或未评分(-1)时重新计算
			sleepQuality = sleepDto.getSleepQuality();
			// calculateQuality reads sleepDto's wake state, which is why the record is loaded
			// before any quality is computed.
			if (sleepQuality <= 0) {
				sleepQuality = calculateQuality(deepSleepTime, wakeSleepTime, shallowSleepTime, inBedTime);
			}
		}
		Log.v(TAG, "getDeepSleepTime=" + sleepDto.getDeepSleepTime());
		if (snoreDataList == null || snoreDataList.size() == 0) {
			// 没有鼾声数据时用动作数据更新sleep表
			Log.v(TAG, "动作数据");
			// Without snore rows, the figures derived here are compared with the stored record.
			// Only a change in deep minutes, in-bed minutes or integer quality triggers the write.
			// Sleep time is stored as deep + shallow, after which callback message 2026 goes
			// through config.
			if ((sleepDto.getDeepSleepTime() != deepSleepTime)
					|| (sleepDto.getInBedTime() != inBedTime)
					|| (sleepDto.getSleepQuality() != (int) sleepQuality)) {
				this.needsSave = true;
				mendaleSleepAllDao.updateSleepTimes(sleepId, inBedTime, deepSleepTime + shallowSleepTime, deepSleepTime, (int) sleepQuality, config.getMemberId());
				config.sendCallbackMessage(2026);
			}
		}
		// 对于鼾声数据分析得到的睡眠情况比较一下得到呼吸质量
		else {
			// Snore minutes get the same wake-first balancing against inBedTime, so both
			// candidates are scored over the same in-bed total.
			int deepTime = snoreStatistics.getDeepTime();
			int wakeTime = snoreStatistics.getWakeUpTime();
			int shallowTime = snoreStatistics.getShallowTime();
			// 在床时间不等于前面得到的在床时间
			if ((deepTime + wakeTime + shallowTime) != inBedTime) {
				// 差值优先从清醒时间中扣除，其次是浅睡和深睡时间
				int temp = deepTime + shallowTime + wakeTime - inBedTime;
				if (wakeTime - temp > 0) {
					wakeTime = wakeTime - temp;

				} else if (shallowTime - temp > 0) {
					shallowTime = shallowTime - temp;

				} else if (deepTime - temp > 0) {
					deepTime = deepTime - temp;

				}
			}
			// 重新计算质量
			float quality4snore = calculateQuality(deepTime, wakeTime, shallowTime, inBedTime);
			Log.v(TAG, "quality4snore::" + quality4snore);
			Log.v(TAG, "Quality::" + sleepQuality);
			Log.v(TAG, "DeepTime::" + deepSleepTime);
			Log.v(TAG, "WakeTime::" + wakeSleepTime);
			Log.v(TAG, "ShallowTime::" + shallowSleepTime);
			// 如果得到的质量比在sleep得到的质量还高就用这个呼吸的质量和睡眠时间更新sleep表
			if (quality4snore > sleepQuality) {
				// Snore figures replace the detail figures only when strictly better, so a tie
				// keeps the detail data. With no detail rows sleepQuality is still 0, so any
				// positive snore quality wins.
				Log.v(TAG, "鼾声数据代替");
				this.fromSnoreData = true;
				this.deepSleepTime = deepTime;
				this.wakeSleepTime = wakeTime;
				this.shallowSleepTime = shallowTime;
				sleepQuality = quality4snore;
				Log.v(TAG, "更新到Sleep表");
				this.needsSave = true;
				mendaleSleepAllDao.updateSleepTimes(sleepId, inBedTime, this.deepSleepTime + this.shallowSleepTime, this.deepSleepTime, (int) sleepQuality, config.getMemberId());
				config.sendCallbackMessage(2026);
			}
			// 否则用之前的质量和睡眠时长，比较前后三个睡眠时间一个不相等，睡眠质量更新
			else {
				Log.v(TAG, "动作数据");
				// Detail figures are kept and written back only when they differ from the stored
				// record, exactly as in the no-snore branch.
				this.fromSnoreData = false;
				if ((sleepDto.getDeepSleepTime() != deepSleepTime)
						|| (sleepDto.getInBedTime() != inBedTime)
						|| (sleepDto.getSleepQuality() != (int) sleepQuality)) {
					this.needsSave = true;
					mendaleSleepAllDao.updateSleepTimes(sleepId, inBedTime, deepSleepTime + shallowSleepTime, deepSleepTime, (int) sleepQuality, config.getMemberId());
					config.sendCallbackMessage(2026);
				}
			}
		}
		// 翻身次数
		turnCount = 0;
		// For sources 2 and 3 with no stored count, a count is derived from SnoreStatistics and
		// saved with updateSleepScore. Source 4 and stored counts are read as they are. Source 1
		// leaves turnCount at 0.
		if (sleepDto.getSourceType() == 2 || sleepDto.getSourceType() == 3) {
			if (sleepDto.getTurnCount() == 0) {
				if (inBedTime > 0) {
					// turnbase allows 3 turns per whole hour in bed. Counts above it are folded to
					// turnbase plus the remainder. For example, with inBedTime 300, turnbase is
					// 15, and 40 sensor turns give 15 + 10 = 25. Counts at or below turnbase are
					// kept.
					int turnbase = (inBedTime / 60) * 3;
					int turnsn = snoreStatistics.getAllTurnAroundCount();
					// Zero sensor turns, or under an hour in bed (turnbase 0, which would also
					// divide by zero in the modulus), leave turnCount at 0 and skip the write.
					if (turnsn > 0 && turnbase > 0) {
						if (turnsn > turnbase) {
							turnCount = turnbase + (turnsn % turnbase);
						} else {
							turnCount = turnsn;
						}
						this.needsSave = true;
						mendaleSleepAllDao.updateSleepScore(sleepId, config.getMemberId(), turnCount);

					}
				} else {
					// The stored count is 0 on this path. This return also skips the delayed
					// message below, even if needsSave was set earlier in this run.
					turnCount = sleepDto.getTurnCount();
					return;
				}
			} else {
				turnCount = sleepDto.getTurnCount();
			}
		}

		else if (sleepDto.getSourceType() == 4) {
			turnCount = sleepDto.getTurnCount();
		}
		// The flag is cleared before posting, so one run posts at most one delayed message 5, and
		// a later reload posts again only if it sets the flag again.
		if (this.needsSave) {
			this.needsSave = false;
			handler.sendEmptyMessageDelayed(5, 1000);
		}
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		// Each title button gets a listener built with this activity: the left button closes the
		// screen, the right button shows the delete image, and the second right button shares.
		TitleBarUtil.init(this);
		TitleBarUtil.setTitle(this, R.string.monitor_result_report);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new MonitorResultReportCloseListener(this));
		View temp = TitleBarUtil.setRightButton(this, R.drawable.image_monitor_result_report_delete);
		temp.setOnClickListener(new MonitorReportClickListener(this));
		temp = TitleBarUtil.setSecondRightButton(this, R.drawable.image_monitor_share);
		temp.setOnClickListener(new ResultReportShareClickListener(this));
	}

	@Override
	protected void findViews() {
		// Only binds views. Everything that reads them runs later, so this must come before
		// loadData shows the loading or empty panel.
		super.findViews();
		ringLayout = (RelativeLayout) findViewById(R.id.activity_monitor_result_report_relative_ring);
		histogramLayout = (LinearLayout) findViewById(R.id.activity_monitor_result_report_relative_histogram);

		dateText = (TextView) findViewById(R.id.activity_monitor_result_report_date_text);
		sleepQualityText = (TextView) findViewById(R.id.activity_monitor_result_report_ring_sleepquility);
		evaluateText = (TextView) findViewById(R.id.activity_monitor_result_report_ring_evaluate);
		beatPercentText = (TextView) findViewById(R.id.activity_monitor_result_report_beat_percent);
		beatPercentContent1View = (TextView) findViewById(R.id.activity_monitor_result_report_beat_percent_content1);
		beatPercentContent2View = (TextView) findViewById(R.id.activity_monitor_result_report_beat_percent_content2);
		sleepHourText = (TextView) findViewById(R.id.activity_monitor_result_report_sleep_hour);
		sleepMinuteText = (TextView) findViewById(R.id.activity_monitor_result_report_sleep_minute);
		deepTimeText = (TextView) findViewById(R.id.activity_monitor_result_report_sleep_deep_time);
		shallowTimeText = (TextView) findViewById(R.id.activity_monitor_result_report_sleep_shallow_time);
		wakeupTimeText = (TextView) findViewById(R.id.activity_monitor_result_report_sleep_wakeup_time);
		turnaroundCountText = (TextView) findViewById(R.id.activity_monitor_result_report_turnaround_count);
		turnaroundCountContentView = (TextView) findViewById(R.id.activity_monitor_result_report_turnaround_count_content);
		snoreCountText = (TextView) findViewById(R.id.activity_monitor_result_report_snore_count);
		snoreCountContentView = (TextView) findViewById(R.id.activity_monitor_result_report_snore_count_content);
		snoreCountCountText = (TextView) findViewById(R.id.activity_monitor_result_report_snorecount_count);
		snoreCountCountContentView = (TextView) findViewById(R.id.activity_monitor_result_report_snorecount_count_content);
		breathRateCountView = (TextView) findViewById(R.id.activity_monitor_result_report_breathrate_count);
		breathRateContentView = (TextView) findViewById(R.id.activity_monitor_result_report_breathrate_count_content);
		remarkText = (TextView) findViewById(R.id.activity_monitor_result_report_remark_text);
		wakeupText = (TextView) findViewById(R.id.activity_monitor_result_report_wakeup_text);

		dateLeftImage = (ImageView) findViewById(R.id.activity_monitor_result_report_date_left);
		calendarImage = (ImageView) findViewById(R.id.activity_monitor_result_report_calendar);
		dateRightImage = (ImageView) findViewById(R.id.activity_monitor_result_report_date_right);
		changeImage = (ImageView) findViewById(R.id.activity_monitor_result_report_change);
		wakeupImage = (ImageView) findViewById(R.id.activity_monitor_result_report_wakeup_image);
		beatEquipmentImage = (ImageView) findViewById(R.id.activity_monitor_result_report_beat_equitment_iamge);
		sleepProgressBar = (ProgressBar) findViewById(R.id.activity_monitor_result_report_sleep_progressbar);

		ringView = (DayReportRingView) findViewById(R.id.activity_monitor_result_report_ring);

		iconLayout = (LinearLayout) findViewById(R.id.activity_monitor_result_report_icon_lin);
		barChartLayout = (LinearLayout) findViewById(R.id.activity_monitor_result_report_bar_chart);
		startView = findViewById(R.id.activity_monitor_result_report_start_view);
		endView = findViewById(R.id.activity_monitor_result_report_end_view);
		startTimeText = (TextView) findViewById(R.id.activity_monitor_result_report_start_time);
		endTimeText = (TextView) findViewById(R.id.activity_monitor_result_report_end_time);

		ringInfoLayout = (RelativeLayout) findViewById(R.id.activity_monitor_result_report_ring_layout);
		beatLayout = (LinearLayout) findViewById(R.id.activity_monitor_result_report_beat_layout);
		sleepDataLayout = (RelativeLayout) findViewById(R.id.activity_monitor_result_report_sleepdata_layout);
		countLayout = (LinearLayout) findViewById(R.id.activity_monitor_result_report_count_layout);
		countSnoreLayout = (LinearLayout) findViewById(R.id.activity_monitor_result_report_count_snore_layout);
		remarkLayout = (LinearLayout) findViewById(R.id.activity_monitor_result_report_remark_layout);
		wakeupLayout = (LinearLayout) findViewById(R.id.activity_monitor_result_report_wakeup_layout);
		bottomImage = (ImageView) findViewById(R.id.activity_monitor_result_report_bottom_image);

		loadingImage = (GifImageView) findViewById(R.id.activity_monitor_result_report_loading_image);
		loadingFailLayout = (RelativeLayout) findViewById(R.id.activity_monitor_result_report_loading_fail_layout);
		loadingFailImage = (ImageView) findViewById(R.id.activity_monitor_result_report_loading_fail_image);
		loadingFailTips1Text = (TextView) findViewById(R.id.activity_monitor_result_report_loading_fail_tips1);
		loadingFailTips2Text = (TextView) findViewById(R.id.activity_monitor_result_report_loading_fail_tips2);
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		// 设置字体
		dateText.setTypeface(typeface);
		sleepQualityText.setTypeface(typeface);
		beatPercentText.setTypeface(typeface);
		sleepHourText.setTypeface(typeface);
		sleepMinuteText.setTypeface(typeface);
		deepTimeText.setTypeface(typeface);
		shallowTimeText.setTypeface(typeface);
		wakeupTimeText.setTypeface(typeface);
		turnaroundCountText.setTypeface(typeface);
		snoreCountText.setTypeface(typeface);
		breathRateCountView.setTypeface(typeface);
		snoreCountCountText.setTypeface(typeface);
		// 设置点击监听
		dateLeftImage.setOnClickListener(this);
		calendarImage.setOnClickListener(this);
		dateRightImage.setOnClickListener(this);
		changeImage.setOnClickListener(this);

		loadingFailLayout.setOnClickListener(this);
		// Rendering happens here, so the first full draw follows listener setup and reflects
		// whatever loadData computed.
		showDataOnView();
	}

	@Override
	protected void createHandler() {
		// Every message this class posts through handler, including the MODE_ codes, 5 and 2031,
		// goes to this instance.
		handler = new ResultReportHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_monitor_result_report_loading_fail_layout:
				// Retry tap. It reloads only when an id is known; with no id the empty-state panel
				// stays as it is.
				if (sleepId != null) {
					showLoading();
					loadData();
				}
				break;
			case R.id.activity_monitor_result_report_date_left: // 日期左箭头
				// Arrow taps move dateIndex without checks. showDate disables the arrow at either
				// end, which keeps the index within 0 to dateCount − 1.
				dateIndex -= 1;
				handler.sendEmptyMessage(MODE_ONE);
				break;
			case R.id.activity_monitor_result_report_calendar: // 打开日历
				openCalendar();
				break;
			case R.id.activity_monitor_result_report_date_right: // 日期右箭头
				dateIndex += 1;
				handler.sendEmptyMessage(MODE_ONE);
				break;
			case R.id.activity_monitor_result_report_change: // 切换图像和饼图
				handler.sendEmptyMessage(MODE_TWO);
				break;
		}
	}

	private void openCalendar() {
		// The full date reaches the calendar screen through a static field on
		// CalendarSelectFragment, and the month goes as an extra. Request code 1 matches the case
		// in onActivityResult.
		CalendarSelectFragment.selectedDate = dateText.getTag().toString().trim();
		Intent startCalendar = new Intent(this, MonitorCalendarSelectActivity.class);
		startCalendar.putExtra("month", dateText.getTag().toString().trim().substring(0, 7));
		startActivityForResult(startCalendar, 1);
		overridePendingTransition(R.anim.calendarselect_enter, R.anim.calendarselect_exit);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A chosen date is turned into the first sleep id on that day, and a null result keeps the
		// current id. MODE_THREE is posted on any OK result. Every result, whatever its request
		// code, is also passed to the share popup.
		switch (requestCode) {
			case 1:
				if (resultCode == Activity.RESULT_OK) {
					Log.v(TAG, "onActivityResult::1");
					String result = data.getStringExtra("CalendarResult");
					if (result != null) {
						sleepId = mendaleSleepAllDao.findFirstValue(config.getMemberId(), result);
						Log.v(TAG, "onActivityResult::sleepID::" + sleepId);
					}
					handler.sendEmptyMessage(MODE_THREE);
				}
				break;
		}
		SharePopupWindow.getInstance(context).onActivityResultShare(requestCode, resultCode, data);
	}

	final void showDataOnView() {
		// Renders from the fields loadData filled. The ring view takes its data from the same
		// source the stage minutes came from, then builds its segments before the text views are
		// filled. With no id it shows the empty state and starts a sync.
		Log.v(TAG, "loadData2View");
		showDate();
		if (sleepId != null) {
			// 更新视图前的最后准备
			if (fromSnoreData) {
				ringView.setData(
						this.snoreStatistics.getSnoreBarChart(),
						this.snoreStatistics.getMergedDates(),
						this.snoreStatistics.getMergedCount(),
						this.snoreStatistics.getMergedSurplus(),
						sleepDto.getStartDate(),
						sleepDto.getEndDate()
				);
			} else {
				ringView.setData(
						this.sensorData.getSleepStates(),
						this.sensorData.getSegmentTimes(),
						this.sensorData.getGroupSize(),
						this.sensorData.getRemainder(),
						sleepDto.getStartDate(),
						sleepDto.getEndDate()
				);
			}
			ringView.buildSegments();

			// 更新视图
			sleepQualityText.setText(String.valueOf((int) sleepQuality));
			// The beat percent is looked up from the truncated quality, so 77.3 is looked up as
			// 77.
			beatPercentText.setText(String.valueOf(BeatPercentUtil.getBeatPercent((int) sleepQuality)) + "%");
			showEquipmentImage();
			showEvaluation();
			// 睡眠时间的设置
			showSleepTime();
			// 进度条
			showSleepProgress();

			// 深睡眠，浅睡眠，清醒时间
			showSleepTypeTimes();
			showCounts();
			remarkText.setText(sleepDto.getRemark());
			showWakeupState();
			// showContentLayouts acts only when noData is false. updateBeatLayout runs after it
			// and may hide the ring info again when quality or turn count is zero.
			showContentLayouts();
			updateBeatLayout();
		} else {
			showNoData();
			syncData();
		}
	}

	/**
	 * 计算睡眠质量：nResult = (n浅+n深)/n在床；n深/(n浅+n深) < 0.25 时乘0.8，< 0.3 时乘0.9，否则乘1；
	 * 再乘100和按醒来状态的系数(1.0到0.6)，结果超过100时记为0
	 * */
	private float calculateQuality(int deeptime, int waketime, int shallowtime, int InBedtime) {
		// Example: deep 120, shallow 280, inBed 466, wake state 1. 400 / 466 = 0.858; the deep
		// share 120 / 400 = 0.3 is not below 0.3, so the factor is 1; 85.8 × 0.9 = 77.3. Deep 0
		// gives factor 0.8. With InBedtime 0 the float division gives infinity, which becomes 0,
		// or NaN when the sleep minutes are also 0.
		float result = (float) (deeptime + shallowtime) / InBedtime;
		float temp = 0;
		if (deeptime != 0) {
			temp = (float) deeptime / (deeptime + shallowtime);
		}
		if (temp < 0.25) {
			temp = (float) 0.8;
		} else if (temp < 0.3) {
			temp = (float) 0.9;
		} else {
			temp = 1;
		}
		result = result * temp;
		result = result * 100;
		// Wake states outside 0 to 4 get the same 0.9 factor as state 1.
		switch (sleepDto.getWakeState()) {
			case 0:
				break;
			case 1:
			default:
				result = result * 0.9f;
				break;
			case 2:
				result = result * 0.8f;
				break;
			case 3:
				result = result * 0.7f;
				break;
			case 4:
				result = result * 0.6f;
				break;
		}
		if (result > 100) {
			result = 0;
		}
		return result;
	}

	/** 睡眠时间的设置 分钟取余 */
	private void showSleepTime() {
		// Shows in-bed minutes, not sleep minutes, as hours and remainder minutes: 466 gives 7 and
		// 46.
		int hour = 0;
		int minute = 0;
		if (inBedTime != 0) {
			hour = inBedTime / 60;
			minute = inBedTime % 60;
		}
		sleepHourText.setText(String.valueOf(hour));
		sleepMinuteText.setText(String.valueOf(minute));
	}

	/** 根据睡眠质量设置评价 */
	private void showEvaluation() {
		// The bands are contiguous ranges, so a fractional quality such as 59.5 falls in the band
		// below the next boundary. Values outside 0 to 100 show the abnormal label.
		if ((sleepQuality >= 0) && (sleepQuality < 60)) {
			evaluateText.setText("槽勒个糕");
		} else if ((sleepQuality >= 60) && (sleepQuality < 70)) {
			evaluateText.setText("平平淡淡");
		} else if ((sleepQuality >= 70) && (sleepQuality < 80)) {
			evaluateText.setText("哎呦，不错哦");
		} else if ((sleepQuality >= 80) && (sleepQuality <= 100)) {
			evaluateText.setText("棒的不要不要的");
		} else {
			evaluateText.setText("异常");
		}
	}

	/** 设置进度条 */
	private void showSleepProgress() {
		// Primary progress is the shallow + deep percentage and secondary is the deep percentage,
		// each truncated on its own. Both stay 0 unless both stages are positive. Example: 120 and
		// 280 of 466 give 25 and 60, so progress is 85 and secondary is 25.
		int deep = 0;
		int shallow = 0;
		if (inBedTime > 0) {
			if ((deepSleepTime > 0) & (shallowSleepTime > 0)) {
				deep = (deepSleepTime * 100) / inBedTime;
				shallow = (shallowSleepTime * 100) / inBedTime;
			}
		}
		sleepProgressBar.setProgress(shallow + deep);
		sleepProgressBar.setSecondaryProgress(deep);
	}

	/** 根据监测设备的来源显示不同图片 */
	private void showEquipmentImage() {
		// Source types outside 1 to 4 leave whatever image the layout already had.
		switch (sleepDto.getSourceType()) {
			case 1:
				beatEquipmentImage.setImageResource(R.drawable.image_monitor_result_report_equitment_phone);
				break;
			case 2:
				beatEquipmentImage.setImageResource(R.drawable.image_monitor_result_report_equitment_headpad);
				break;
			case 3:
				beatEquipmentImage.setImageResource(R.drawable.image_monitor_result_report_equitment_pillow);
				break;
			case 4:
				beatEquipmentImage.setImageResource(R.drawable.image_monitor_result_report_equitment_mattess);
				break;
		}
	}

	/** 显示深中浅睡眠时长 */
	private void showSleepTypeTimes() {
		// Minutes are shown as hours rounded to one decimal: 120 gives 2.0, and 280 gives 4.666,
		// then 46.67, rounded to 47, then 4.7.
		float deep = (float) deepSleepTime / 60;
		float shallow = (float) shallowSleepTime / 60;
		float wakeUp = (float) wakeSleepTime / 60;
		Log.v(TAG, "setTextTypeTime::deep::" + deep);
		Log.v(TAG, "setTextTypeTime::shallow::" + shallow);
		Log.v(TAG, "setTextTypeTime::wakeup::" + wakeUp);
		deepTimeText.setText(String.valueOf(Math.round(deep * 10) / 10f));
		shallowTimeText.setText(String.valueOf(Math.round(shallow * 10) / 10f));
		wakeupTimeText.setText(String.valueOf(Math.round(wakeUp * 10) / 10f));
	}

	/** 显示翻身次数，鼾声次数和鼾声时长和呼吸率 */
	private void showCounts() {
		// Negative turn counts show as 0.
		if (turnCount <= 0) {
			turnaroundCountText.setText("0");
		} else {
			turnaroundCountText.setText(String.valueOf(turnCount));
		}
		int snoreCount = sleepDto.getSnoreCount();
		int snoreDuration = sleepDto.getSnoreDuration();
		float snoreTime = snoreDuration;
		// Snore figures show only past 20 snores with a duration above 2. The duration is divided
		// by 60 and shown with one decimal, so 150 shows as 2.5.
		if (snoreCount > 20 && snoreDuration > 2) {
			snoreCountCountText.setText(String.valueOf(snoreCount));
			DecimalFormat df = new DecimalFormat("0.0");
			snoreCountText.setText(String.valueOf(df.format(snoreTime / 60)));
		} else {
			snoreCountCountText.setText("0");
			snoreCountText.setText("0");
		}
		int breadCount = sleepDto.getBreathRate();
		// Breath rate is gated on the turn count exceeding 20, not on any snore figure.
		if (breadCount > 0 && turnCount > 20) {
			breathRateCountView.setText(String.valueOf(breadCount));
		} else {
			breathRateCountView.setText("0");
		}
		// 根据设备类型和功能是否激活设置显示内容
		switch (sleepDto.getSourceType()) {
			case 1:
				turnaroundCountText.setVisibility(View.GONE);
				snoreCountCountText.setVisibility(View.GONE);
				snoreCountText.setVisibility(View.GONE);
				breathRateCountView.setVisibility(View.GONE);
				turnaroundCountContentView.setText("此硬件不支持");
				snoreCountCountContentView.setText("此硬件不支持");
				snoreCountContentView.setText("此硬件不支持");
				breathRateContentView.setText("此硬件不支持");
				break;
			case 2:
			case 3:
				turnaroundCountText.setVisibility(View.VISIBLE);
				snoreCountCountText.setVisibility(View.GONE);
				snoreCountText.setVisibility(View.GONE);
				breathRateCountView.setVisibility(View.GONE);
				turnaroundCountContentView.setText("次");
				snoreCountCountContentView.setText("此硬件不支持");
				snoreCountContentView.setText("此硬件不支持");
				breathRateContentView.setText("此硬件不支持");
				break;
			case 4:
				// For source 4 the snore views follow the snore monitor activation preference, and
				// the breath rate view shows either way.
				if (AppPreferences.isActivateSnoreMonitor(context)) {
					turnaroundCountText.setVisibility(View.VISIBLE);
					snoreCountCountText.setVisibility(View.VISIBLE);
					snoreCountText.setVisibility(View.VISIBLE);
					breathRateCountView.setVisibility(View.VISIBLE);
					turnaroundCountContentView.setText("次");
					snoreCountCountContentView.setText("次");
					snoreCountContentView.setText("小时");
					breathRateContentView.setText("次/分");
				} else {
					turnaroundCountText.setVisibility(View.VISIBLE);
					snoreCountCountText.setVisibility(View.GONE);
					snoreCountText.setVisibility(View.GONE);
					breathRateCountView.setVisibility(View.VISIBLE);
					turnaroundCountContentView.setText("次");
					snoreCountCountContentView.setText("此功能未激活");
					snoreCountContentView.setText("此功能未激活");
					breathRateContentView.setText("次/分");
				}
				break;
			default:
				break;
		}
	}

	/** 醒来状态图和文字状态 */
	private void showWakeupState() {
		// Unknown wake states reuse the best image with the second-best text.
		switch (sleepDto.getWakeState()) {
			case 0:
				wakeupImage.setImageDrawable(getResources().getDrawable(R.drawable.image_monitor_result_report_wakeup_verygood));
				wakeupText.setText(R.string.very_good_wake_up);
				break;
			case 1:
				wakeupImage.setImageDrawable(getResources().getDrawable(R.drawable.image_monitor_result_report_wakeup_good));
				wakeupText.setText(R.string.better_wake_up);
				break;
			case 2:
				wakeupImage.setImageDrawable(getResources().getDrawable(R.drawable.image_monitor_result_report_wakeup_soso));
				wakeupText.setText(R.string.the_general_wake_up);
				break;
			case 3:
				wakeupImage.setImageDrawable(getResources().getDrawable(R.drawable.image_monitor_result_report_wakeup_bad));
				wakeupText.setText(R.string.poor_wake_up);
				break;
			case 4:
				wakeupImage.setImageDrawable(getResources().getDrawable(R.drawable.image_monitor_result_report_wakeup_verybad));
				wakeupText.setText(R.string.very_poor_wake_up);
				break;
			default:
				wakeupImage.setImageDrawable(getResources().getDrawable(R.drawable.image_monitor_result_report_wakeup_verygood));
				wakeupText.setText(R.string.better_wake_up);
				break;
		}
	}

	/** 尝试从数据库中获取到日期列表，保留了每天拥有这一天作为开头的主键，在点击箭头左右翻看的时候就一直按照这个列表的索引好进行跳转 */
	final void loadDateList() {
		// Rebuilds dateItems from the member's start-date summaries and points dateIndex at the
		// entry matching sleepId. When nothing matches, dateIndex keeps its previous value. The
		// arrows step through the list in the order the DAO returns it.
		if (mendaleSleepAllDao.countSleeps(config.getMemberId()) > 0) {
			if (dateItems != null) {
				dateItems.clear();
				dateItems = null;
			}
			dateItems = new LinkedList<ReportItem>();
			ArrayList<SleepRecord> list = mendaleSleepAllDao.findStartDateSummaries(config.getMemberId());
			dateCount = list.size();
			for (int i = 0; i < dateCount; i++) {
				SleepRecord dto = list.get(i);
				ReportItem item = new ReportItem();
				item.sleepId = dto.getSleepId();
				item.recordDate = dto.getStartDate();
				dateItems.add(item);
				if (item.sleepId.equals(sleepId)) {
					dateIndex = i;
				}
			}
			if (dateCount > 0) {
				try {
					list.clear();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// With no records the zero count makes showDate fall back to today's date with both
			// arrows disabled.
			dateCount = 0;
			dateIndex = 0;
		}
	}

	/** 使用[dateIndex]和[dateCount]更新日期指示器VIEW */
	final void showDate() {
		Log.v(TAG, "setDate2View::totalSize::" + dateCount);
		Log.v(TAG, "setDate2View::position::" + dateIndex);
		// Arrows are enabled only with more than one date. The date text's tag holds yyyy-MM-dd,
		// which openCalendar slices for the month. It falls back to today when there are no
		// dates.
		if (dateCount > 1) {
			// 设置日期箭头
			if (dateIndex == 0) {// 第一天
				dateLeftImage.setImageResource(R.drawable.image_monitor_result_report_date_left_disable);
				dateLeftImage.setClickable(false);
				dateRightImage.setImageResource(R.drawable.image_monitor_result_report_date_right_normal);
				dateRightImage.setClickable(true);
			} else if (dateIndex == (dateCount - 1))// 最后一天
			{
				dateLeftImage.setImageResource(R.drawable.image_monitor_result_report_date_left_normal);
				dateLeftImage.setClickable(true);
				dateRightImage.setImageResource(R.drawable.image_monitor_result_report_date_right_disable);
				dateRightImage.setClickable(false);
			} else {
				// 设置日期指示器
				dateLeftImage.setImageResource(R.drawable.image_monitor_result_report_date_left_normal);
				dateLeftImage.setClickable(true);
				dateRightImage.setImageResource(R.drawable.image_monitor_result_report_date_right_normal);
				dateRightImage.setClickable(true);
			}
		} else {
			dateLeftImage.setImageResource(R.drawable.image_monitor_result_report_date_left_disable);
			dateRightImage.setImageResource(R.drawable.image_monitor_result_report_date_right_disable);
			dateLeftImage.setClickable(false);
			dateRightImage.setClickable(false);
		}
		if (dateCount > 0) {
			// dateIndex must lie within dateItems here. The first ten characters of recordDate, in
			// yyyy-MM-dd form, are split on '-' into year, month and day for the label.
			String startDate = dateItems.get(dateIndex).recordDate.substring(0, 10);
			String[] temp = startDate.split("-");
			dateText.setText(temp[0] + "年" + temp[1] + "月" + temp[2] + "日");
			dateText.setTag(startDate);
		} else {
			// The fallback tag uses the same yyyy-MM-dd form, so the calendar month slice still
			// works.
			Time time = new Time();
			time.setToNow();
			dateText.setText(time.format("%Y年%m月%d日"));// set date
			dateText.setTag(time.format("%Y-%m-%d"));
		}
	}

	/** 显示柱状图的视图 */
	private void showBarChart() {
		// 隐藏饼图能显示柱状图
		ringLayout.setVisibility(View.INVISIBLE);
		// The ring layout is set INVISIBLE rather than GONE, so it keeps its space while the
		// histogram shows.
		histogramLayout.setVisibility(View.VISIBLE);

		// 生成柱状图
		if ((sleepDetailList != null && sleepDetailList.size() != 0) || (snoreDataList != null && snoreDataList.size() != 0)) {
			// A chart is built only when there are detail or snore rows, and from the same
			// analyzer as the ring view, chosen by fromSnoreData.
			BarToastView toast;
			if (this.fromSnoreData) {
				toast = new BarToastView(
						context,
						this.snoreStatistics.getSnoreBarChart(),
						this.snoreStatistics.getMergedDates(),
						this.snoreStatistics.getMergedCount(),
						this.snoreStatistics.getMergedSurplus(),
						sleepDto.getStartDate(),
						sleepDto.getEndDate(),
						this.iconLayout,
						startView,
						endView,
						false,
						null
				);
			} else {
				toast = new BarToastView(
						context,
						this.sensorData.getSleepStates(),
						this.sensorData.getSegmentTimes(),
						this.sensorData.getGroupSize(),
						this.sensorData.getRemainder(),
						sleepDto.getStartDate(),
						sleepDto.getEndDate(),
						this.iconLayout,
						startView,
						endView,
						false,
						null
				);
			}
			// The old chart is removed first, so the layout holds at most the one just built.
			barChartLayout.removeAllViews();
			barChartLayout.addView(toast);
		}
		// Characters 11 to 16 of a zero-padded timestamp are HH:mm. When start and end give zero
		// minutes the end label uses the last detail time, and with none it keeps its previous
		// text.
		if (DateUtil2.getMinutesBetweenQuietly(sleepDto.getStartDate(), sleepDto.getEndDate()) == 0) {
			if (this.lastRecordTime != null) {
				endTimeText.setText(this.lastRecordTime.substring(11, 16));
			}
		} else {
			endTimeText.setText(sleepDto.getEndDate().substring(11, 16));
		}
		startTimeText.setText(sleepDto.getStartDate().substring(11, 16));
	}

	/** 显示饼图的视图 */
	private void showRingView() {
		// 隐藏柱状图能显示饼图
		histogramLayout.setVisibility(View.INVISIBLE);
		ringLayout.setVisibility(View.VISIBLE);
	}

	/** 切换显示区域 */
	final void toggleChartView() {
		// showHistogram true shows the ring view with the histogram icon on the button; false
		// builds and shows the bar chart with the ring icon.
		if (showHistogram) {
			changeImage.setImageResource(R.drawable.image_monitor_result_report_change_histogram);
			showRingView();
		} else {
			changeImage.setImageResource(R.drawable.image_monitor_result_report_change_ring);
			showBarChart();
		}
	}

	private void showContentLayouts() {
		// Does nothing while noData is true, leaving whichever loading or tips panel was last
		// shown.
		if (!noData) {
			loadingImage.setVisibility(View.GONE);
			loadingFailLayout.setVisibility(View.GONE);
			ringInfoLayout.setVisibility(View.VISIBLE);
			beatLayout.setVisibility(View.VISIBLE);
			sleepDataLayout.setVisibility(View.VISIBLE);
			countLayout.setVisibility(View.VISIBLE);
			countSnoreLayout.setVisibility(View.VISIBLE);
			remarkLayout.setVisibility(View.VISIBLE);
			wakeupLayout.setVisibility(View.VISIBLE);
			bottomImage.setVisibility(View.VISIBLE);
		}

	}

	/** 显示加载中 */
	final void showLoading() {
		// The loading, failure and no-data states all hide the same content panels; they differ
		// only in whether the loading gif or the tips panel shows, and in its image and text.
		ringInfoLayout.setVisibility(View.GONE);
		beatLayout.setVisibility(View.GONE);
		sleepDataLayout.setVisibility(View.GONE);
		countLayout.setVisibility(View.GONE);
		countSnoreLayout.setVisibility(View.GONE);
		remarkLayout.setVisibility(View.GONE);
		wakeupLayout.setVisibility(View.GONE);
		bottomImage.setVisibility(View.GONE);
		loadingFailLayout.setVisibility(View.GONE);
		loadingImage.setVisibility(View.VISIBLE);
	}

	/** 加载失败 */
	final void showLoadFailure() {
		// The second tip line is made visible here because showNoData hides it.
		ringInfoLayout.setVisibility(View.GONE);
		beatLayout.setVisibility(View.GONE);
		sleepDataLayout.setVisibility(View.GONE);
		countLayout.setVisibility(View.GONE);
		countSnoreLayout.setVisibility(View.GONE);
		remarkLayout.setVisibility(View.GONE);
		wakeupLayout.setVisibility(View.GONE);
		bottomImage.setVisibility(View.GONE);
		loadingImage.setVisibility(View.GONE);
		loadingFailImage.setImageResource(R.drawable.image_monitor_result_report_fail_tips);
		loadingFailTips1Text.setText("加载失败");
		loadingFailTips2Text.setText("请轻触屏幕重新加载");
		loadingFailTips2Text.setVisibility(View.VISIBLE);
		loadingFailLayout.setVisibility(View.VISIBLE);
	}

	/** 没有数据 */
	final void showNoData() {
		// Uses the same tips panel as the failure state. A tap on it still reaches onClick, which
		// reloads only when sleepId is set.
		ringInfoLayout.setVisibility(View.GONE);
		beatLayout.setVisibility(View.GONE);
		sleepDataLayout.setVisibility(View.GONE);
		countLayout.setVisibility(View.GONE);
		countSnoreLayout.setVisibility(View.GONE);
		remarkLayout.setVisibility(View.GONE);
		wakeupLayout.setVisibility(View.GONE);
		bottomImage.setVisibility(View.GONE);
		loadingImage.setVisibility(View.GONE);
		loadingFailImage.setImageResource(R.drawable.image_monitor_result_report_nodata_tips);
		loadingFailTips1Text.setText("暂无监测数据");
		loadingFailTips2Text.setText("请轻触屏幕开始睡眠监测");
		loadingFailTips2Text.setVisibility(View.GONE);
		loadingFailLayout.setVisibility(View.VISIBLE);
	}

	/** 根据睡眠质量和翻身次数调整击败百分比区域 */
	private void updateBeatLayout() {
		// The full beat panel shows only when both quality and turn count are nonzero, so source 1
		// records, whose turnCount stays 0, always get the abnormal message. The top margin is −10
		// dp in the normal case and 10 dp otherwise.
		RelativeLayout.LayoutParams beatLayoutParams = (RelativeLayout.LayoutParams) beatLayout.getLayoutParams();
		if (sleepQuality != 0 && turnCount != 0) {
			ringInfoLayout.setVisibility(View.VISIBLE);
			beatPercentText.setVisibility(View.VISIBLE);
			beatEquipmentImage.setVisibility(View.VISIBLE);

			beatPercentContent2View.setVisibility(View.VISIBLE);
			beatPercentContent1View.setText(R.string.monitor_result_report_beat1);
			beatPercentContent2View.setText(R.string.monitor_result_report_beat2);

			beatLayoutParams.setMargins(0, DensityUtil.dipToPx(context, -10.0F), 0, 0);
		} else {
			ringInfoLayout.setVisibility(View.GONE);
			beatPercentText.setVisibility(View.GONE);
			beatEquipmentImage.setVisibility(View.GONE);

			beatPercentContent1View.setText("监测结果异常");
			beatPercentContent2View.setVisibility(View.GONE);

			beatLayoutParams.setMargins(0, DensityUtil.dipToPx(context, 10.0F), 0, 0);

		}
		beatLayout.setLayoutParams(beatLayoutParams);
	}

	/** 开启同步且联网时同步数据 */
	public void syncData() {
		// 如果连上了网
		if (AppPreferences.isSyncEnabled(context) &&
				NetworkUtil.isConnected(context)) {
			// Sync runs only when it is enabled in preferences and the device is connected, and
			// its messages come to this activity's handler.
			SyncUtil.startSync(context, this.handler);
		}
	}

	public void syncDataWithNewHandler() {
		// 如果连上了网
		if (AppPreferences.isSyncEnabled(context) &&
				NetworkUtil.isConnected(context)) {
			// Same checks, but results go to a plain new Handler, whose default handleMessage does
			// nothing, so this activity receives none of them.
			SyncUtil.startSync(context, new Handler());
		}
	}

	/** 删除确认对话框 */
	final void showDeleteDialog() {
		// Cancel goes to ResultReportDismissListener and OK to ResultReportDeleteConfirmListener,
		// and both are given this activity.
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setMessage(R.string.sure_to_delete);
		builder.setNegativeButton(R.string.btn_cancel, new ResultReportDismissListener(this));
		builder.setPositiveButton(R.string.btn_ok, new ResultReportDeleteConfirmListener(this));
		builder.create().show();
	}

	private void loadTestData() {
		// Builds a fixed record in memory and fills sleepDetailList from a JSON array file named
		// after its sleep id. The file is looked for in SleepDetailFile on external storage, then
		// in its act subfolder. With no file it returns after the record and sleepId are set.
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SleepDetailFile/";
		String filePathAct = filePath + "/act/";
		sleepDto = new SleepRecord();
		sleepDetailList = new LinkedList<SleepDetail>();

		sleepDto.setSleepId("151029124439874927");
		sleepDto.setMemberId(852140);
		sleepDto.setSourceType(2);
		sleepDto.setInBedTime(290);
		sleepDto.setDeepSleepTime(40);
		sleepDto.setSleepQuality(0);
		sleepDto.setRemark("周围很吵");
		sleepDto.setWakeState(1);
		sleepDto.setStartDate("2015-10-29 0:44:00");
		sleepDto.setEndDate("2015-10-29 8:30:43");
		sleepDto.setTurnCount(0);
		sleepDto.setSyncState(3);
		sleepDto.setSnoreCount(0);
		sleepDto.setBreathRate(0);
		sleepDto.setSnoreDuration(0);
		sleepDto.setDeleteState(0);
		sleepDto.setUploadState(0);
		sleepId = sleepDto.getSleepId();

		File resultFile = new File(filePath + sleepDto.getSleepId() + ".txt");
		if (!resultFile.exists()) {
			resultFile = new File(filePathAct + sleepDto.getSleepId() + ".txt");
			if (!resultFile.exists()) {
				Log.v(TAG, "testUser::no file,return");
				return;
			}
		}
		Long lengthS = resultFile.length();
		Log.v(TAG, "testUser::file.length()::" + lengthS);
		// The buffer is sized from the file length and filled by a single read. Each object's
		// record_date fills both the record date and the start time, and status is forced to 0.
		// Any IO or parse failure is printed, keeping the rows added so far.
		int length = lengthS.intValue();
		byte[] buffer = new byte[length];
		FileInputStream fin;
		try {
			fin = new FileInputStream(resultFile);
			fin.read(buffer);
			fin.close();

			String resultstr = new String(buffer);
			JSONArray jsonArray = new JSONArray(resultstr);
			JSONObject currentObject;
			SleepDetail detail;
			for (int i = 0; i < jsonArray.length(); i++) {
				currentObject = jsonArray.getJSONObject(i);
				detail = new SleepDetail();
				detail.setSleepId(currentObject.getString("sleep_id"));
				detail.setTurnCount(currentObject.getInt("turn_count"));
				detail.setStatus(0);
				detail.setSleepQuality((float) currentObject.getDouble("sleep_quality"));
				detail.setSampleCount(currentObject.getInt("sample_count"));
				detail.setRecordDate(currentObject.getString("record_date"));
				detail.setStartTime(currentObject.getString("record_date"));
				detail.setActCount(currentObject.getInt("act_count"));
				Log.v(TAG, "testUser::detail::" + detail.toString());
				this.sleepDetailList.add(detail);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
