/*
 * Draws a day's sleep record as a 12-hour ring. Runs of sleep-state samples become coloured arcs,
 * and the start and end times each get a fading line, an icon and an HH:mm label. Callers must
 * call setData and then buildSegments. buildSegments merges consecutive equal types into Segments
 * that hold the angle where each run ends, sets dataReady and invalidates. onDraw draws only while
 * dataReady is true, walking the segments from the start angle.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DensityUtil;

import java.util.LinkedList;

public class DayReportRingView extends View {

	private Context context;

	private String TAG = "DayReportRingView";
	private Paint arcPaint;
	private int ringStrokeWidth;
	private int ringDiameter;

	private RectF ringBounds;
	private Paint linePaint;
	private Paint textPaint;
	private int textSize;

	private final String colorOrange = "#E05E24";
	private final String colorBlue = "#1890B5";
	private final String colorNavy = "#084278";

	// 向数据类中传入数据的字段
	private int[] types;
	/**
	 * Parallel to types: timeStrings[i] gives the time of sample i.
	 */
	private String[] timeStrings;
	private int count;
	private int dataCount;
	private String startTime;
	private String endTime;
	/**
	 * One entry per run of equal types, in time order. angle is where the run ends, since each arc
	 * starts where the previous one stopped.
	 */
	private LinkedList<Segment> segments;

	private Bitmap sleepIcon;
	private Bitmap wakeIcon;

	private boolean dataReady = false;

	private class Segment {
		public int type;
		public float angle;

		@Override
		public String toString() {
			return "DataBean [type=" + type + ", angle=" + angle + "]";
		}
	}

	public DayReportRingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Once this runs, onDraw draws nothing and no data can be built again, so call it only after
	 * the view is gone.
	 */
	public void recycle() {
		dataReady = false;
		if (segments != null) {
			segments.clear();
			segments = null;
		}
		if (sleepIcon != null && !sleepIcon.isRecycled()) {
			sleepIcon.recycle();
			sleepIcon = null;
		}
		if (wakeIcon != null && !wakeIcon.isRecycled()) {
			wakeIcon.recycle();
			wakeIcon = null;
		}

	}

	// 时间字符串的第 11 到 16 位为 "HH:mm"

	private void init() {

		// setLayerType exists from API 11; the software layer makes the BlurMaskFilter on arcPaint
		// draw in software.
		if (Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		context = this.getContext();

		segments = new LinkedList<Segment>();

		ringStrokeWidth = DensityUtil.dip2px(context, 43);
		ringDiameter = DensityUtil.dip2px(context, 235);
		textSize = DensityUtil.dip2px(context, 14);

		arcPaint = createBlurPaint(ringStrokeWidth);
		ringBounds = new RectF();
		linePaint = getLinePaint();
		textPaint = getTextPaint();

		sleepIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.image_dayresultreport_sleep);
		wakeIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.image_dayresultreport_wakeup);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		canvas.drawColor(Color.TRANSPARENT);

		ringBounds = new RectF(ringStrokeWidth, ringStrokeWidth, getWidth()
				- ringStrokeWidth, getWidth() - ringStrokeWidth);
		// The stroke is centred on ringBounds, so insetting by half the stroke makes the ring's
		// outer edge 235 dp wide. The ring is centred across the width and sits in a 300 dp tall
		// band: top = (300 - 235) / 2 + 21.5 = 54 dp and bottom = 300 - 54 = 246 dp.
		ringBounds.left = (getWidth() - ringDiameter) / 2 + ringStrokeWidth / 2;
		ringBounds.top = (DensityUtil.dip2px(context, 300) - ringDiameter) / 2
				+ ringStrokeWidth / 2;
		ringBounds.right = getWidth() - ringBounds.left;
		ringBounds.bottom = DensityUtil.dip2px(context, 300) - ringBounds.top;

		// LIGHTEN keeps the lighter of the new and the existing pixel where blurred arc ends
		// overlap.
		arcPaint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.LIGHTEN));

		if (dataReady) {
			// Every redraw draws the data of the last buildSegments, until recycle clears it.

			float startAngle = timeToAngle(startTime.substring(11, 16));
			float endAngle = timeToAngle(endTime.substring(11, 16));

			float lastAngle = startAngle;

			for (Segment segment : segments) {
				// A type other than 0, 1 or 2 sets no shader, so its arc keeps the previous
				// segment's colour.
				switch (segment.type) {
				case 0:
					// 深睡
					setPaint(Color.parseColor(colorNavy));
					break;
				case 1:
					// 清醒
					setPaint(Color.parseColor(colorBlue));
					break;
				case 2:
					// 浅睡
					setPaint(Color.parseColor(colorOrange));
					break;

				}
				// Each arc runs from the previous end to this one, and a negative sweep means the
				// run crossed 12 o'clock. Example: a start of 23:30 is 345 degrees and a run
				// ending at 00:30 is 15, so sweep = 15 - 345 + 360 = 30.
				float sweep = segment.angle - lastAngle;
				if (sweep < 0)
					sweep += 360f;
				// Canvas angle 0 points to 3 o'clock, so subtracting 90 puts 0 degrees of clock
				// time at the top.
				canvas.drawArc(ringBounds, lastAngle - 90, sweep, false,
						arcPaint);
				lastAngle = segment.angle;
			}
			/* -------------------------------------- */
			float startAng = startAngle - 90 < 0 ? startAngle - 90 + 360f
					: startAngle - 90;
			// Clock angles span 0 to 359.5, so startAng lies in 0 to 360 but never reaches 360.
			// The line runs from startRP, 10 dp inside the stroke's centre radius, out to startLP
			// at width / 1.6 plus half the stroke, beyond the ring.
			Point startLP = getOuterPoint(startAng, -1);
			Point startRP = getOuterPoint(
					startAng,
					ringBounds.width() / 2 - DensityUtil.dip2px(getContext(), 10));

			// The gradient runs from gray at the inner point to transparent at the outer one, so
			// the line fades outward.
			setLineGradient(startRP.x, startRP.y, startLP.x, startLP.y);
			canvas.drawLine(startLP.x, startLP.y, startRP.x, startRP.y,
					linePaint);

			drawLabel(getRingPoint(startAng, -1), canvas, startAng,
					startTime.substring(11,16), true);
			/* -------------------------------------- */
			float endAng = endAngle - 90 < 0 ? endAngle - 90 + 360f : endAngle
					- 90;
			Point endLP = getOuterPoint(endAng, -1);
			Point endRP = getOuterPoint(endAng,
					ringBounds.width() / 2 - DensityUtil.dip2px(getContext(), 10));
			setLineGradient(endRP.x, endRP.y, endLP.x, endLP.y);
			canvas.drawLine(endLP.x, endLP.y, endRP.x, endRP.y, linePaint);

			drawLabel(getRingPoint(endAng, -1), canvas, endAng, endTime
					.substring(11, 16), false);
			/* -------------------------------------- */

		}
	}

	private Paint createBlurPaint(int width) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(width);
		paint.setStyle(Paint.Style.STROKE);
		paint.setMaskFilter(new BlurMaskFilter(DensityUtil.dip2px(getContext(), 4), BlurMaskFilter.Blur.NORMAL));

		return paint;
	}

	private void setPaint(int color) {
		float x = ringBounds.centerX();
		float y = ringBounds.centerY();
		float radius = ringStrokeWidth;

		// The colour fades to transparent over ringStrokeWidth pixels from the ring centre, and
		// REPEAT restarts the fade beyond that radius.
		Shader rs = new RadialGradient(x, y, radius, new int[] { color, 0 },
				null, Shader.TileMode.REPEAT);

		arcPaint.setShader(rs);
	}

	private Paint getLinePaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(4.0f);
		paint.setStyle(Paint.Style.FILL);
		paint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.LIGHTEN));
		return paint;
	}

	private void setLineGradient(float x1, float y1, float x2, float y2) {
		LinearGradient s = new LinearGradient(x1, y1, x2, y2, new int[] {
				Color.GRAY, 0 }, null, Shader.TileMode.CLAMP);
		linePaint.setShader(s);
	}

	private Paint getTextPaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(getResources().getColor(R.color.white30));
		paint.setTextSize(textSize);

		return paint;
	}

	/**
	 * A radius of -1 selects the default of width / 1.6 plus half the stroke. Angles are canvas
	 * degrees, clockwise from 3 o'clock.
	 */
	private Point getOuterPoint(float angle, float radius) {
		if (radius == -1)
			radius = ringBounds.width() / (float) 1.6
					+ ringStrokeWidth / 2;
		float x = radius * (float) Math.cos(angle / 180.0 * Math.PI)
				+ ringBounds.centerX();
		float y = radius * (float) Math.sin(angle / 180.0 * Math.PI)
				+ ringBounds.centerY();
		return new Point((int) x, (int) y);
	}

	private Point getRingPoint(float angle, float radius) {
		if (radius == -1)
			radius = ringBounds.width() / 2 + ringStrokeWidth / 2;
		float x = radius * (float) Math.cos(angle / 180.0 * Math.PI)
				+ ringBounds.centerX();
		float y = radius * (float) Math.sin(angle / 180.0 * Math.PI)
				+ ringBounds.centerY();
		return new Point((int) x, (int) y);
	}

	public void setData(int[] types, String[] timeStrings, int count,
			int dataCount, String startTime, String endTime) {
		this.types = types;
		this.timeStrings = timeStrings;
		this.count = count;
		this.dataCount = dataCount;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@SuppressWarnings("unused")
	public void buildSegments() {
		if (segments != null) {
			// 加载每一天数据时，需要清除数据集合，否则图像处理有误!!!
			segments.clear();
		}

		try {
			// 把连续相同类型的数据合并为一段，记录每段结束时的角度
			int i = 0;
			// types must hold at least one entry; an empty or null array throws here and lands in
			// the catch.
			int type = types[i];

			// Example: for types 0,0,1,1,2, a type-0 run closes at timeStrings[1] when i is 2 and
			// a type-1 run closes at timeStrings[3] when i is 4. Because 4 is the last index, a
			// type-2 run also closes at timeStrings[4]. A single-entry array adds no segment.
			for (i = 1; i < types.length; i++) {
				if (type != types[i]) {
					Segment segment = new Segment();
					segment.type = type;
					segment.angle = timeToAngle(timeStrings[i - 1].substring(11,
							16));
					segments.add(segment);
					type = types[i];
				}
				if (i == types.length - 1) {
					Segment segment = new Segment();
					segment.type = type;
					segment.angle = timeToAngle(timeStrings[i].substring(11, 16));

					segments.add(segment);
				}
			}

			dataReady = true;

		} catch (Exception e) {
			e.printStackTrace();
			dataReady = false;
			types = null;
			timeStrings = null;
			count = 0;
			dataCount = 0;
			startTime = null;
			endTime = null;
		}

		invalidate();
	}

	// 绘制起始和结束时间的字符串
	private void drawLabel(Point ringPoint, Canvas canvas, float deg,
			String text, boolean isStart) {
		// Resetting the size first undoes the halving done at the end of the previous call, so
		// every label is drawn at textSize.
		textPaint.setTextSize(textSize);
		int interval = DensityUtil.dip2px(getContext(), 3);
		float w = textPaint.measureText(text) + sleepIcon.getWidth();
		float x = ringPoint.x;
		float y = ringPoint.y;

		// deg is a canvas angle with y growing downward: 0 to 90 is lower right, 90 to 180 lower
		// left, 180 to 270 upper left and 270 to 360 upper right. Each branch shifts the icon and
		// text so the label sits outside the ring on that side; exactly 270 falls to the last
		// branch here.
		if (isStart) { // 起始时刻标签的绘制
			if (deg > 270 && deg <= 360) {
				// 在第四象限，此时刚要躺下睡觉了
				x = ringPoint.x - w - interval;
				y = ringPoint.y - 2 * wakeIcon.getHeight();

				canvas.drawBitmap(sleepIcon, x, y, textPaint);
				canvas.drawText(text, ringPoint.x + sleepIcon.getWidth()
						+ (interval / 2 - w - interval), ringPoint.y
						- wakeIcon.getHeight(), textPaint);

				textPaint.setTextSize(textSize / 2.0f);
			} else if (deg >= 0 && deg < 90) {
				// 在第一象限，此时刚要躺下睡觉了
				canvas.drawBitmap(sleepIcon, x - interval,
						y - wakeIcon.getHeight() + interval * 2, textPaint);
				canvas.drawText(text, x + sleepIcon.getWidth()
						+ (interval / 2 - interval), ringPoint.y + interval * 2,
						textPaint);

				textPaint.setTextSize(textSize / 2.0f);
			} else if (deg >= 90 && deg < 180) {
				// 在第二象限，此时刚要躺下睡觉了
				canvas.drawBitmap(sleepIcon, x - interval, y + interval, textPaint);
				canvas.drawText(text, x + sleepIcon.getWidth()
						+ (interval / 2 - interval), ringPoint.y
						+ sleepIcon.getHeight(), textPaint);
				textPaint.setTextSize(textSize / 2.0f);
			} else {
				// 在第三象限，此时刚要躺下睡觉了
				canvas.drawBitmap(sleepIcon, x - w - interval,
						y + interval, textPaint);
				canvas.drawText(text, x + sleepIcon.getWidth()
						+ (interval / 2 - w - interval), ringPoint.y
						+ sleepIcon.getHeight(), textPaint);
				textPaint.setTextSize(textSize / 2.0f);
			}

		} else { // 结束时刻标签的绘制

			if (deg >= 270 && deg <= 360) {
				// 第四象限
				canvas.drawBitmap(wakeIcon, x, y, textPaint);
				x = x + wakeIcon.getWidth();
				canvas.drawText(text, x + interval / 2, y
						+ wakeIcon.getHeight(), textPaint);
				textPaint.setTextSize(textSize / 2.0f);
			} else if (deg >= 0 && deg < 90) {
				// 第一象限
				canvas.drawBitmap(wakeIcon, x - wakeIcon.getHeight(), y, textPaint);
				canvas.drawText(text, x + interval / 2, y
						+ wakeIcon.getHeight(), textPaint);
				textPaint.setTextSize(textSize / 2.0f);
			} else if (deg >= 90 && deg <= 180) {
				canvas.drawBitmap(wakeIcon, x - w - interval, y - interval
						- wakeIcon.getHeight(), textPaint);
				canvas.drawText(text, x + wakeIcon.getWidth()
						+ (interval / 2 - w - interval), y - interval * 2,
						textPaint);
				textPaint.setTextSize(textSize / 2.0f);
			} else {
				canvas.drawBitmap(wakeIcon, x - w - interval
						+ wakeIcon.getWidth(), y - interval
						- wakeIcon.getHeight(), textPaint);
				canvas.drawText(text, x + wakeIcon.getWidth() * 2
						+ (interval / 2 - w - interval), y - interval * 2,
						textPaint);
				textPaint.setTextSize(textSize / 2.0f);
			}
		}
	}



	/**
	 * Maps "HH:mm" to degrees on a 12-hour dial at 0.5 degrees per minute, with hours 12 to 23
	 * wrapping to 0 to 11. Example: "23:30" gives h = 11 and (660 + 30) * 0.5 = 345, and "07:15"
	 * gives 217.5.
	 */
	private float timeToAngle(String str) {
		String[] hourAndMin = str.split(":");
		String hour = hourAndMin[0];
		String min = hourAndMin[1];

		int h = Integer.parseInt(hour);
		if (h >= 12) {
			h = h - 12;
		}
		return (h * 60 + Integer.parseInt(min)) * 0.5f;
	}

}
