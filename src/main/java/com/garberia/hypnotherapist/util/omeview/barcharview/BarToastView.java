/*
 * Builds a chart inside a FrameLayout. initChart adds a BarChartConfig built from the
 * constructor's values. When the chart reports a line and hasLine is false, it also shows the
 * caller's line container and places a dotted-line overlay and the two dot views from the chart's
 * left and right margins. A point_out overlay is added last and handed to the chart through
 * setView. dp2px converts dp to pixels, and timeRatio gives where a time falls between a start and
 * an end.
 */
package com.garberia.hypnotherapist.util.omeview.barcharview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BarToastView extends FrameLayout {
	private int barWidth;
	private int barHeight;
	private int[] values;
	private int[] extraValues;
	private String[] labels;
	private String startTime;
	private String endTime;
	private LinearLayout lineContainer;
	private View leftDot;
	private View rightDot;
	private boolean hasLine = false;

	public BarToastView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public BarToastView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public BarToastView(Context context, int[] values, String[] labels,
			int barHeight, int barWidth, String startTime, String endTime,
			LinearLayout lineContainer, View leftDot, View rightDot,
			boolean hasLine, int[] extraValues) {
		super(context);
		this.barHeight = barHeight;
		this.barWidth = barWidth;
		this.values = values;
		this.labels = labels;
		this.startTime = startTime;
		this.endTime = endTime;
		this.lineContainer = lineContainer;
		this.leftDot = leftDot;
		this.rightDot = rightDot;
		this.hasLine = hasLine;
		// A null extraValues is passed on to BarChartConfig as null.
		if (extraValues != null) {
			this.extraValues = extraValues;
		}else {
			this.extraValues = null;
		}
		// Only this constructor builds the chart; the two XML constructors add no children.
		initChart(context);

	}

	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;

		// Adding 0.5 rounds to the nearest pixel; for example, 7.5 dp at density 2 gives 15.5,
		// truncated to 15.
		return (int) (dpValue * scale + 0.5f);
	}

	@SuppressLint("NewApi")
	private void initChart(Context context) {
		BarChartConfig sleepCharView = new BarChartConfig(
				context, values, labels, barHeight, barWidth, this.startTime,
				this.endTime, this.hasLine, this.extraValues);
		addView(sleepCharView);

		// The dotted overlay is built only when the chart has a line and the caller did not pass
		// hasLine.
		if (sleepCharView.isShowLine() && !hasLine) {
			lineContainer.setVisibility(View.VISIBLE);
			/** Dotted Line **/
			LayoutInflater moreInflater = LayoutInflater.from(context);
			final View dottedLine = moreInflater.inflate(R.layout.dotted_line,
					null);
			


			/** Left abd right values **/
			//左边虚线(时间)
			View leftLine = dottedLine.findViewById(R.id.left_line);
			LinearLayout.LayoutParams paramsll = (LinearLayout.LayoutParams) leftLine
					.getLayoutParams();

			Log.v("BarToastView",
					"sleepCharView.getlineLeft()::"
							+ sleepCharView.getlineLeft());
			// The left dotted segment starts at the chart's left line position.
			paramsll.leftMargin = (int) sleepCharView.getlineLeft();

			leftLine.setLayoutParams(paramsll);
			LinearLayout.LayoutParams paramsl = (LinearLayout.LayoutParams) leftDot
					.getLayoutParams();

			// The left dot sits 7.5 dp left of the line; for example, a line at 100 px with
			// density 2 puts the dot at 100 - 15 = 85.
			paramsl.leftMargin = (int) (sleepCharView.getlineLeft()
					- dp2px(context, 7.5f));
			leftDot.setLayoutParams(paramsl);

			/** Right values **/

			//右边虚线(时间)
			View rightLine = dottedLine.findViewById(R.id.right_line);
			LinearLayout.LayoutParams paramslr = (LinearLayout.LayoutParams) rightLine
					.getLayoutParams();
			paramslr.leftMargin = (int) sleepCharView.getrightMargin();
			Log.v("BarToastView",
					"sleepCharView.getrightMargin()::"
							+ sleepCharView.getrightMargin());

			rightLine.setLayoutParams(paramslr);
			LinearLayout.LayoutParams paramsr = (LinearLayout.LayoutParams) rightDot
					.getLayoutParams();

			// The right dot sits 9.5 dp left of the right margin; at density 2, dp2px gives 19, so
			// a margin of 300 becomes 281.
			paramsr.leftMargin = (int) (sleepCharView.getrightMargin() - dp2px(
					context, 9.5f));
			rightDot.setLayoutParams(paramsr);
			// In a FrameLayout later children draw on top, so the overlay covers the chart.
			addView(dottedLine);
		}

		LayoutInflater moreInflater = LayoutInflater.from(context);
		View point = moreInflater.inflate(R.layout.point_out, null);
		// The point view is added last, so it is drawn above the chart and the dotted line.
		addView(point);
		sleepCharView.setView(point);

	}

	public double timeRatio(String time, String startTime, String endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm");
		double i = 0;

		try {
			java.util.Date date1 = sdf.parse(time);
			Date parsedStartTime = sdf.parse(startTime);
			Date parsedEndTime = sdf.parse(endTime);
			long start = parsedStartTime.getTime();
			long end = parsedEndTime.getTime();
			long time1 = date1.getTime();
			// When endTime equals startTime total is 0 and the division gives NaN or
			// infinity.
			long total = end - start;
			// fraction of the interval elapsed, in floating point
			i = (double) (time1 - start) / total;

		} catch (Exception e) {

			e.printStackTrace();
		}
		// If any string fails to parse, the result stays 0. For example, a time one hour into a
		// two-hour interval gives 0.5.
		return i;
	}

}
