/*
 * Builds a horizontal strip of HistogramView children whose widths are proportional to sample
 * counts, and shows a floating label with the state and time span of the segment under the finger.
 * The constructor runs three steps in a fixed order: init turns each input sample into a pixel
 * width, cleanPicture merges consecutive equal states into runs and derives their end positions
 * and time labels, and addView adds one coloured child per run. setView must supply the floating
 * layout before the first touch, because onTouchEvent repositions it and fills its text views. In
 * snore mode each run also carries a summed snore count that appears in the label.
 */
package com.garberia.hypnotherapist.util.omeview.barcharview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.omeview.HistogramView;

import java.util.ArrayList;

/**
 * 按数值比例绘制柱状图（如睡眠颜色条或鼾声信息条）
 * 包含有滑动显示的时间和状态
 */
public class BarChartConfig extends LinearLayout {

    private static final String TAG = "DaySleepCharView";
    private Paint barPaint;
    private Paint linePaint;

    /** 上下文对象 */
    private Context context;
    /** 加载日期集合 */
    private String[] recordDates;
    /** 加载数据集合 */
    private int[] sleepStates; // 标识睡眠状态的数组
    /** 每个数据块的单位数量 */
    private int addNum = 0;
    /** 余数 */
    private int surplus = 0;
    /** 图层总长度数值 */
    private int allWith = 640;
    /** 图层宽度 */
    private int chartWidth = 0;
    /** 图层左间距数值 */
    private int r_margin = 23;
    /** 图层宽度与总长度百分比 */
    private float w_levy = 0f;

    /** 存放日期数据的集合 */
    private ArrayList<String> sleepTimes;
    /** 存放各部分长度的集合 */
    private ArrayList<Float> sleepDurations;
    /** 存放各部分睡眠质量的集合 */
    private ArrayList<Integer> sleepTypes;
    /** 存放各部分鼾声次数的集合 */
    private ArrayList<Integer> snoreCounts;

    /** 浮层 */
    private LinearLayout toastLayout;
    /** 存放悬浮层文本 */
    private TextView depthTextView;
    /**
     * Shows the segment's time range as start-end; filled in showSegmentInfo.
     */
    private TextView timeTextView;
    /** 设置浮层属性 */
    private LinearLayout.LayoutParams toastParams;
    /** 倒立三角 */
    private View triangleView;
    /**
     * Layout params of the triangle; onTouchEvent changes its leftMargin and reapplies it on every
     * touch event.
     */
    private LinearLayout.LayoutParams triangleParams;
    /** 存放开始时间 */
    private String startTime;
    /** 存放结束时间 */
    private String endTime;
    /** 存放加载进来的图层长度集合 */
    private float[] barWidths;
    /** 存放各部分结束位置的数组对象 */
    private float[] barEndPositions;
    /** 用来存放时间 */
    private String[] sleepTimeLabels;

    /** 鼾声数据数组 */
    private int[] snoreValues;
    /** 是否是鼾声界面，是为true，不是false */
    private boolean flag = false;
    /** 加载数据集合的长度 */
    private int loadDataIZe = 0;
    /** 浮层的左右偏移量 */
    private int per = 0;
	
	/**
	 * Divisor for the value of AppConstants.SELECTED_INDEX when computing sscale; being static, a
	 * change affects every instance built afterwards.
	 */
	public static int baseWidth = 1600;

	/** 屏幕高度与基准值的比例 */
	private float sscale;
	/**
	 * 构造方法，参数依次为：颜色条数据、记录时间、每段单位数、余数、开始时间、结束时间、是否鼾声、鼾声次数
	 */
	@SuppressWarnings("deprecation")
	public BarChartConfig(Context context, int[] dataBarChar,String[] RecordDateAdd, int addNum, int surplus, String startTime,
			String endTime, boolean snoreyn, int[] snoreNum) {
    	
			super(context);
			this.context = context;
			this.addNum = addNum;
			this.surplus = surplus;
			this.recordDates = RecordDateAdd;
			this.startTime = startTime;
			this.endTime = endTime;
			this.flag = snoreyn;

		if (snoreNum != null) {  //鼾声数据不为空时
			this.snoreValues = snoreNum;
		} else {  //否则
			this.snoreValues = null;
		}

		// Dates and snore values are indexed up to this length, so they must hold at least as many
		// entries as dataBarChar, which must not be empty.
		loadDataIZe = dataBarChar.length; // 获取颜色条的数据长度
		Log.v(TAG, "AddNum::" + addNum);
		Log.v(TAG, "Surplus::" + surplus);
		Log.v(TAG, "RecordDateAdd::" + RecordDateAdd.length);
		for (int i = 0; i < RecordDateAdd.length; i++) {
			Log.v(TAG, "RecordDateAdd::" + i + "::" + RecordDateAdd[i]);
		}
		Log.v(TAG, "StartTime::" + startTime);
		Log.v(TAG, "EndTime::" + endTime);
		Log.v(TAG, "DataBarChar::" + dataBarChar);

		// The chart width is the value of AppConstants.LAST_INDEX less 30dp; w_levy then scales
		// the 640-unit design width to it, e.g. 1050 px / 640 gives about 1.64.
		int phoneWidth = AppConstants.LAST_INDEX;
		int  toastWidth  =   dpToPx(context,30);
		// 加载整体的宽度
		chartWidth = phoneWidth - toastWidth;
		sscale = (float) AppConstants.SELECTED_INDEX / baseWidth;
		w_levy = (float)chartWidth/allWith;
		sleepStates = dataBarChar;
		barPaint = new Paint();
		barPaint.setAntiAlias(true);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		// Order matters: getSleepTimes inside cleanPicture reads barWidths from init, and addView
		// reads the run lists that cleanPicture builds.
		init();
		cleanPicture();
		addView();

	}
	
	/**
	 * 初始化每个图层在XML布局文件中的数值宽度
	 */
	@SuppressWarnings("deprecation")
	private void init() {

		barWidths = new float[loadDataIZe]; // 存放加载过来各段柱体数组
		int allNum = 0; // 所有图层数量
		// Every sample has addNum units except, when surplus is non-zero, the last one, which has
		// surplus units.
		if (surplus == 0) {
			allNum = addNum * loadDataIZe;
		} else {
			allNum = (loadDataIZe - 1) * addNum + surplus;
		}
		// Usable length is the design width minus a 23-unit margin on each side, scaled by w_levy;
		// ww is the pixel width of one unit. Example: w_levy 1, addNum 10, four samples and
		// surplus 5 give allNum 35, ww 594/35 ≈ 16.97, and widths 169.7, 169.7, 169.7, 84.9,
		// summing to 594.
		float wPercentage = w_levy * (allWith - (r_margin *2));// 颜色条的显示长度
		float ww = wPercentage / allNum; // 单个颜色条的数值长度
		if (surplus == 0) {

			for (int i = 0; i < loadDataIZe; i++) {
				barWidths[i] = addNum * ww;
				Log.v(TAG,"BarWith::" + barWidths[i]);
			}

		} else {

			for (int i = 0; i < (loadDataIZe - 1); i++) {

				barWidths[i] = addNum * ww;
				Log.v(TAG,"BarWith::" + barWidths[i]);

			}
			barWidths[loadDataIZe - 1] = ww * surplus;

		}
		
		// per, 50dp in pixels, is how far left of the finger the floating layout starts when there
		// is room.
		per = dpToPx(context,50);
	}

	/**
	 * 设置移动浮层的动态Y轴位置
	 */
	private void cleanPicture() {

		// Must run first: it fills sleepDurations, sleepTimes and the other run lists read below.
		getSleepTimes();
		// mtwh and mtoasewh scale with sscale and feed the floating layout's top margin in
		// onTouchEvent.
		float r = sscale * 355; // 设置悬浮动画的初始位置的坐标
		mtwh = r ;
		mtoasewh = 118.0f * r / 288 ;
		
		// Each end position is the left margin plus the widths of runs 0 to i; e.g. margin 23 and
		// runs of 100 and 50 give ends 123 and 173, which onTouchEvent compares with the finger x.
		float begin = r_margin * w_levy;
		barEndPositions = new float[sleepDurations.size()];
		for (int i = 0; i < sleepDurations.size(); i++) {
			if (i == 0) {
				barEndPositions[i] = sleepDurations.get(i) + begin;
			} else {
				barEndPositions[i] = barEndPositions[i - 1]+ sleepDurations.get(i);
			}
			begin +=  sleepDurations.get(i);
		}
		
		sleepTimeLabels = new String[sleepDurations.size() + 1];
		sleepTimeLabels[0] = startTime;
		sleepTimeLabels[sleepDurations.size()] = endTime;
		// Slot i+1 receives the time of run i's last sample, so showSegmentInfo shows run s as the
		// span from slot s to slot s+1.
		for (int i = 0; i < sleepDurations.size(); i++) {
			sleepTimeLabels[i + 1] = sleepTimes.get(i);
		}
	}

	/**
	 * 获取全部睡眠的时间点 （深睡，浅睡，清醒）
	 */
	private void getSleepTimes() {
		// Run-length merge: consecutive samples with equal state become one run whose width is the
		// sum of their bar widths.
		sleepDurations = new ArrayList<Float>();
		sleepTypes = new ArrayList<Integer>();
		sleepTimes = new ArrayList<String>();
		snoreCounts = new ArrayList<Integer>();
		
		// Seeded from sample 0, so the first loop pass always extends this run rather than closing
		// an empty one; this needs at least one sample.
		int sleepType = sleepStates[0];// 当前状态的值
		String currentTime = recordDates[0];// 当前状态对应时间
		float sleepDuration = 0;// 休眠持续时间，由柱体的实际长度来测定
		int sumOfSleepLen = 0; // 当前段鼾声次数的累加和
		for (int i = 0; i < loadDataIZe; i++) {
			Log.v(TAG, "Continuous::RecordDateAdd::" + recordDates[i]);
			if (sleepStates[i] == sleepType) {
				// 如果颜色块信息和当前统计的block颜色相同，就累计颜色长度
				sleepDuration += barWidths[i];
				// Updated on every matching sample, so a closed run records the date of its last
				// sample.
				currentTime = recordDates[i];
				if (snoreValues != null && flag == true) {
					sumOfSleepLen += snoreValues[i];
				}
			} else {
				// 如果颜色和已经统计的颜色不一样，就把已经统计的整条睡眠数据放到到各自的数据中
				sleepDurations.add(sleepDuration);

				sleepTypes.add(sleepType);
				sleepTimes.add(currentTime);
				// 修改当前占有颜色的信息和颜色长度。颜色长度从当前的块开始重新累计。
				sleepType = sleepStates[i];
				currentTime = recordDates[i];
				sleepDuration = barWidths[i];
				// The finished run's snore sum is stored and restarted from this sample's count;
				// sums are kept only in snore mode with snore data, otherwise snoreCounts stays
				// empty.
				if (snoreValues != null && flag == true) {
					snoreCounts.add(sumOfSleepLen);
					sumOfSleepLen = snoreValues[i];
				}
			}

		}
		// Closes the final run; e.g. states 0,0,1 with widths a,a,b give durations [2a, b], types
		// [0, 1] and the dates of samples 1 and 2.
		if (sleepDuration != 0) {
			sleepDurations.add(sleepDuration);
			sleepTypes.add(sleepType);
			sleepTimes.add(currentTime);
			if (snoreValues != null && flag == true) {
				snoreCounts.add(sumOfSleepLen);
			}
		}
		Log.v(TAG, "with::" + sleepDurations.toString());
		Log.v(TAG, "sleepDetial::" + sleepTypes.toString());
		Log.v(TAG, "sleepTime::" + sleepTimes.toString());
		Log.v(TAG, "startTime::" + startTime);
		Log.v(TAG, "endtTime::" + endTime);

	}

	/**
	 * Left edge plus the width of the first type-2 run, read through getlineLeft.
	 */
	private float lineLevy = 0;
	/**
	 * Makes only the first type-2 run add to lineLevy.
	 */
	private boolean isFirstWake = true;

	/**
	 * Sum of the widths of every run except the first and last, read through getrightMargin.
	 */
	private float _rifhtMargin = 0;

	/**
	 * 添加View对象
	 */
	private void addView() {
		// Left margin for the first child, truncated to whole pixels.
		int sleepDuration = (int) (r_margin * w_levy);
		lineLevy = r_margin * w_levy;
		// Carries the fractional pixel left after truncating each width into the next run, keeping
		// the total close to the float sum; e.g. three runs of 10.4 get widths 10, 10 and 11.
		float surplus = 0;
		for (int i = 0; i < sleepTypes.size(); i++) {
			
			HistogramView hv = new HistogramView(this.context);
			 
			// States 0, 1 and 2 each get their own progress value and colour, with a separate
			// palette in snore mode; any other state value adds no child.
			if(sleepTypes.get(i) == 0){
				Log.v(TAG,"深睡::" + i);
				hv.setProgress(0.4097);
				if (flag == true) { // 鼾声状态颜色
					hv.setRateBackgroundColor("#1D62AC");
				} else {
					hv.setRateBackgroundColor("#0084ff");
				}
				hv.setOrientation(LinearLayout.VERTICAL);
				float s = sleepDurations.get(i) + surplus;
				surplus = s - (int)s;
				Log.v(TAG,"s::" + s);
				LayoutParams lp = new LayoutParams((int)s, LayoutParams.FILL_PARENT);
				lp.leftMargin = sleepDuration;
				addView(hv,lp);
				// Only runs strictly between the first and the last add to _rifhtMargin.
				if (i > 0 && i < sleepTypes.size() - 1) { // 线条
					_rifhtMargin += sleepDurations.get(i);
				}
			}else if(sleepTypes.get(i) == 1){
				Log.v(TAG,"浅睡::" + i);
				hv.setProgress(0.6944);
				if (flag == true) { // 鼾声状态颜色
					hv.setRateBackgroundColor("#9797F3");
				} else {
					hv.setRateBackgroundColor("#00c7ff");
				}
				hv.setOrientation(LinearLayout.VERTICAL);
				float s = sleepDurations.get(i) + surplus;
				surplus = s - (int)s;
				Log.v(TAG,"s::" + s);
				LayoutParams lp = new LayoutParams((int)s, LayoutParams.FILL_PARENT);
				lp.leftMargin = sleepDuration;
				addView(hv,lp);
				if (i > 0 && i < sleepTypes.size() - 1) { // 线条
					_rifhtMargin += sleepDurations.get(i);
				}
			}else if(sleepTypes.get(i) == 2){
				Log.v(TAG,"清醒::" + i);
				hv.setProgress(1.0);
				if (flag == true) { // 鼾声状态颜色
					hv.setRateBackgroundColor("#BDE80A");
				} else {
					hv.setRateBackgroundColor("#ff5100");
					hv.setRateBackgroundColor("#FF6000");
				}
				hv.setOrientation(LinearLayout.VERTICAL);
				float s = sleepDurations.get(i) + surplus;
				surplus = s - (int)s;
				if (isFirstWake == true) {
					lineLevy += sleepDurations.get(i);
					isFirstWake = false;
				}
				if (i > 0 && i < sleepTypes.size() - 1) { // 线条
					_rifhtMargin += sleepDurations.get(i);
				}
				Log.v(TAG,"s::" + s);
				LayoutParams lp = new LayoutParams((int)s, LayoutParams.FILL_PARENT);
				lp.leftMargin = sleepDuration;
				addView(hv,lp);
			}
			// Zeroed after the first child, so only it carries the left margin and later children
			// sit directly after it.
			sleepDuration = 0;
			
		}
		
	}
	
	private float mtwh = 0;
	private float mtoasewh = 0;
	
	/**
	 * Converts dp to pixels, rounding half up: density 2.75 and 30dp give 82.5 + 0.5, truncated to
	 * 83.
	 */
	public static int dpToPx(Context context,float dp) {
		 return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
	}

	/**
	 * Stops ancestors from intercepting the gesture so every move reaches this view, then places
	 * the floating layout and triangle from the raw screen x and updates the text for the run
	 * under the finger. Requires setView to have been called; always consumes the event.
	 */
	@Override
	@SuppressLint("NewApi")
	public boolean onTouchEvent(MotionEvent event) {
		
		this.getParent().requestDisallowInterceptTouchEvent(true);
		float x = event.getRawX();
		int toastWith1 = 0;
		int toastWith2 = 0;
		// 设置浮层距离左的偏移量
		if((int) x - per >= 0 && (int) x - per <=  chartWidth - per*2){
			toastWith1 = (int) x - per;
			toastWith2 = 0;
		}else if((int) x - per < 0){
			toastWith1 = 0;
			if((int) x - per > (int)(w_levy * r_margin - per)){
				toastWith2 = (int) x - per;
			}else{
				toastWith2 = (int)(w_levy * r_margin - per);
			}
		}else{
			toastWith1 = (int) x - (chartWidth - per);
			if(per - toastWith1 > w_levy * r_margin){
				toastWith2 = toastWith1;
			}
			else{
				toastWith2 = (int) (per - w_levy * r_margin);
			}
			toastWith1 = chartWidth -per*2;
		}
		
		triangleParams.leftMargin = toastWith2;
		triangleView.setLayoutParams(triangleParams);
		toastParams.leftMargin = toastWith1;
		// Uses toastLayout's current height, which is 0 until it has been laid out.
		toastParams.topMargin = (int) (mtwh - toastLayout.getHeight() - mtoasewh );

		toastLayout.setLayoutParams(toastParams);
		toastLayout.setVisibility(View.VISIBLE);
		int s = -1;
		int segmentCount = sleepTypes.size();
		// Picks the first run whose end lies right of x; if x is past the last end, s stays -1 and
		// the text is left unchanged.
		for (int i = 0; i < segmentCount; i++) {
			if (barEndPositions[i] > x) {
				s = i;
				break;
			}
		}

		if (s >= 0) {
			// set depth of sleep
			showSegmentInfo(s);
		}

		return true;

	}

	/**
	 * Fills the floating text for run s. In snore mode the label is the state's text followed by
	 * the run's snore count in parentheses, so snoreCounts must have been filled, which needs
	 * snore data passed to the constructor.
	 */
	private void showSegmentInfo(int s) {
		Log.v(TAG, "RecordDateAdd[" + s + "]" + recordDates[s]);
		if (flag == true) { //鼾声
			StringBuilder sb = new StringBuilder();
			switch (sleepTypes.get(s)) {
				case 0:
					sb.append(context.getString(R.string.quiet_snore)).append("(").append(snoreCounts.get(s)).append(")");
					depthTextView.setText(R.string.quiet_snore);
					break;
				case 1:
					sb.append(context.getString(R.string.mid_snore)).append("(").append(snoreCounts.get(s)).append(")");
					depthTextView.setText(R.string.mid_snore);
					break;
				case 2:
					sb.append(context.getString(R.string.noise_snore)).append("(").append(snoreCounts.get(s)).append(")");
					depthTextView.setText(R.string.noise_snore);
					break;
			}
			depthTextView.setText(sb.toString());
		} else {    //睡眠
			switch (sleepTypes.get(s)) {
				case 0:
					depthTextView.setText(R.string.deep_sleep);
					break;
				case 1:
					depthTextView.setText(R.string.shallow_sleep);
					break;
				case 2:
					depthTextView.setText(R.string.wake_up);
					break;
			}
		}
		// Characters 11 to 15 of each label are shown, so every label must be at least 16
		// characters; for a label laid out as yyyy-MM-dd HH:mm:ss that is the HH:mm part.
		StringBuilder sb = new StringBuilder(sleepTimeLabels[s].substring(11, 16));
		sb.append("-");
		sb.append(sleepTimeLabels[s + 1].substring(11, 16));
		timeTextView.setText(sb.toString());
	}

	/**
	 * Binds the floating layout, its two text views and the triangle from the given view; their
	 * layout params must be LinearLayout.LayoutParams, since they are cast here and edited in
	 * onTouchEvent.
	 */
	public void setView(View view) {
		toastLayout= (LinearLayout) view.findViewById(R.id.mytoast);
		toastParams = (LayoutParams) toastLayout.getLayoutParams();
		
		toastLayout = (LinearLayout) view.findViewById(R.id.mytoast);
		depthTextView = (TextView) view.findViewById(R.id.sleep_depth);
		timeTextView = (TextView) view.findViewById(R.id.sleep_depth_time);
		triangleView = view.findViewById(R.id.inverted_triangle);
		triangleParams = (LayoutParams) triangleView.getLayoutParams();
	}
	
	public float getlineLeft(){
		return lineLevy;
	}
	
	public float getAllWith(){
		return chartWidth;
	}
	
	/**
	 * Subtracts 2dp from the summed width of the middle runs.
	 */
	public float getrightMargin(){
		return _rifhtMargin - dpToPx(context,2);
	}
	
	/**
	 * True when there are more than two runs, that is, when at least one middle run contributes to
	 * _rifhtMargin.
	 */
	public boolean isShowLine(){
		if(sleepDurations.size() > 2){
			return true;
		}else{
			return false;
		}
	}
}
