/*
 * Draws a one-day sleep or snore bar chart as a row of HistogramView children and moves a tooltip
 * to the bar under a touch. From the screen size, the constructor first gives each data point a
 * pixel width in proportion to its unit count (CalculatingWidth). It then merges consecutive equal
 * values into runs (Continuous), records each run's right edge and time boundaries (Calculate),
 * and adds one child per run (Draw). These steps must run in this order, because each one reads
 * the arrays and lists the previous one filled. setView must be called with the layout that holds
 * the tooltip views before any touch arrives, because onTouchEvent moves and fills those views.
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
import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.omeview.HistogramView;

import java.util.ArrayList;

public class DaySleepCharView extends LinearLayout {
    private static final String TAG = "DaySleepCharView";
    /**
     * One value per data point; 0, 1 and 2 choose the bar height and colour in Draw.
     */
    private int[] DataBarChar;// 柱状图显示的数据
    /**
     * Design width in abstract units; RatioWidth converts these units to pixels.
     */
    private int WITH_SCALE = 640;
    /**
     * In design units, so the pixel margin is RatioWidth * MARGIN on each side.
     */
    private int MARGIN = 23;// 头和尾巴的间距
    private int size = 0;// 柱的个数
    private int AllWith = 0;// 总长宽
    /**
     * 50dp in pixels, subtracted from the touch x so the tooltip sits to the left of the finger,
     * and used twice as the tooltip's clamping allowance.
     */
    private int center = 0;
    /**
     * Public and static, so a change here affects every instance built afterwards.
     */
    public static int HEIGHT_SCALE = 1600;// 高的比例
    private float RatioWidth;// 宽的比例
    private float RatioHeight;// 高的比例
    private Paint paint;
    private Paint paint1;
    private float[] BarWith;// 柱宽带存储
    /**
     * Right edge in pixels of each merged run, ascending, used to find the run under a touch.
     */
    private float[] postion;// 每个项的结束位置
    /**
     * Holds msize + 1 boundaries; run i spans entries i and i + 1.
     */
    private String[] postionTime;// 柱体的起始结束时间位置
    private ArrayList<Float> with;// 连续每个项的宽带（这个根据数据进行了细分）
    private ArrayList<Integer> sleepDetial;// 连续每个存到的数据集合（这个根据数据进行了细分）
    private ArrayList<String> sleepTime;// 连续每个项的结束时间集合（这个根据数据进行了细分）
    private LinearLayout.LayoutParams params;
    private LinearLayout.LayoutParams viewparams;

    private float topMargin = 0;
    private float barchaheight = 0;
    private boolean isDottedLin = true;

    /**
     * Units covered by each full data point.
     */
    private int AddNum;                // 要添加的个体

    /**
     * Units covered by the last data point; 0 means it is full like the others.
     */
    private int Surplus;                // 剩余的个体

    private String[] RecordDateAdd;        // 每个个体的时间

    private String StartTime;            // 开始日期

    private String EndTime;                //结束日期

    /**
     * Chart margin plus the width of the first run with value 2, set once in Draw.
     */
    private float lineLeft = 0;        // 虚线的左坐标

    /**
     * Sum of the widths of every run except the first and last, added up in Draw.
     */
    private float rightMargin = 0;    // 后面的空出来宽度

    public float getlineLeft() {
        return lineLeft;
    }

    public float getAllWith() {
        return AllWith;
    }

    /**
     * Returns that inner width less 2dp.
     */
    public float getrightMargin() {
        return rightMargin - dip2px(context, 2);
    }

    private LinearLayout mytoast;
    private TextView sleep_depth;
    private TextView sleep_depth_time;
    private View inverted_triangle;

    private boolean isSnore = false;//是否是打鼾，如果是打鼾，颜色和文字提示不一样
    private int[] snoreCount;// 打鼾数目
    private ArrayList<Integer> snoreCountByAdd;// 连续每个项的打鼾数目

    private Context context;

    /**
     * SleepBarCharDate must not be empty, and RecordDateAdd, plus snoreCount when it is given and
     * isSnore is true, are read at the same indices, so they need at least as many entries.
     */
    public DaySleepCharView(Context context, int[] SleepBarCharDate, String[] RecordDateAdd, int AddNum, int Surplus, String StartTime, String EndTime, boolean isSnore, int[] snoreCount) {
        super(context);
        this.context = context;

        this.AddNum = AddNum;

        this.Surplus = Surplus;

        this.RecordDateAdd = RecordDateAdd;

        this.StartTime = StartTime;

        this.EndTime = EndTime;

        this.isSnore = isSnore;
        if (snoreCount != null) {
            this.snoreCount = snoreCount;
        } else {
            this.snoreCount = null;
        }
        size = SleepBarCharDate.length;
        Log.v("DaySleepCharView", "AddNum::" + AddNum);
        Log.v("DaySleepCharView", "Surplus::" + Surplus);
        Log.v("DaySleepCharView", "RecordDateAdd::" + RecordDateAdd.length);
        for (int i = 0; i < RecordDateAdd.length; i++) {
            Log.v("DaySleepCharView", "RecordDateAdd::" + i + "::" + RecordDateAdd[i]);
        }
        Log.v("DaySleepCharView", "StartTime::" + StartTime);
        Log.v("DaySleepCharView", "EndTime::" + EndTime);
        Log.v("DaySleepCharView", "DataBarChar::" + SleepBarCharDate);

        // Example: a screen width of 1080 px at density 3 gives 1080 - 90 = 990 px, so RatioWidth
        // = 990 / 640 ≈ 1.547 px per unit.
        this.AllWith = Constant.WIDTH_PIXELS - dip2px(context, 30);
        this.RatioHeight = Constant.HEIGHTS_PIXELS
                / Float.valueOf(HEIGHT_SCALE);// 柱高的比例
        this.RatioWidth = AllWith / Float.valueOf(WITH_SCALE);// 柱宽的比例
        DataBarChar = SleepBarCharDate;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint1 = new Paint();
        paint1.setAntiAlias(true);

        CalculatingWidth();// 柱宽计算存储
        Calculate();
        Draw();
    }


    // 柱宽的存储，按照显示的个体cout计算
    private void CalculatingWidth() {

        // The total unit count counts the last point at Surplus units when it is partial. EachWith
        // spreads the width inside both margins over all units. Example: AllWith 1050 gives
        // RatioWidth 1.640625 and a usable width of 594 units ≈ 974.53 px; with 4 points, AddNum
        // 10 and Surplus 5, Sum = 35 and EachWith ≈ 27.84, so the bars are 278.44 px three times
        // and 139.22 px last.
        BarWith = new float[size];
        int Sum;
        if (Surplus == 0) {

            Sum = size * AddNum;
        } else {
            Sum = (size - 1) * AddNum + Surplus;

        }
        float EachWith = RatioWidth * (WITH_SCALE - MARGIN * 2) / Sum;


        if (Surplus == 0) {

            for (int i = 0; i < size; i++) {

                BarWith[i] = AddNum * EachWith;
                Log.v("DaySleepCharView", "BarWith::" + BarWith[i]);
            }
        } else {
            for (int i = 0; i < size - 1; i++) {

                BarWith[i] = AddNum * EachWith;
                Log.v("DaySleepCharView", "BarWith::" + BarWith[i]);

            }

            BarWith[size - 1] = Surplus * EachWith;
        }
        center = dip2px(context, 50);


    }

    /**
     * Calls Continuous first because the loops below size themselves from its lists. Each postion
     * entry is the previous edge plus the run width, starting from the left margin.
     */
    private void Calculate() {
        Continuous();
        int msize;
        float BarCharX = RatioWidth * MARGIN;
        // Tooltip baseline: 355 design units scaled by screen height; barchaheight is 118/288 of
        // it, and onTouchEvent lifts the tooltip by both.
        float BarCharY = RatioHeight * 355;
        float BarCharY2 = 118 * BarCharY / 288;

        topMargin = BarCharY;

        barchaheight = BarCharY2;
        msize = with.size();
        postion = new float[msize];
        for (int i = 0; i < msize; i++) {

            if (i == 0) {
                postion[i] = with.get(i) + BarCharX;
            } else {
                postion[i] = postion[i - 1] + with.get(i);
            }
            BarCharX = BarCharX + with.get(i);
        }

        // Entry 0 is StartTime, and entry i + 1 is the last record time of run i. The loop also
        // writes index msize, so the final boundary ends up as the last run's record time.
        postionTime = new String[msize + 1];
        postionTime[0] = StartTime;
        postionTime[msize] = EndTime;
        for (int i = 0; i < msize; i++) {

            postionTime[i + 1] = sleepTime.get(i);
        }
    }

    /**
     * 计算连续数据柱位置
     */
    private void Continuous() {
        // Run-length merge: consecutive equal values become one run whose width is the sum of
        // their BarWith, whose time is that of its last point, and whose snore count is their sum.
        // Example: values [0,0,1,1,1,2] with width w give widths [2w,3w,w] and values [0,1,2].
        float sigle = 0;
        int Sleep = this.DataBarChar[0];
        String timeString = this.RecordDateAdd[0];
        int snore_count = 0;
        with = new ArrayList<Float>();
        sleepDetial = new ArrayList<Integer>();
        sleepTime = new ArrayList<String>();
        snoreCountByAdd = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Log.v("DaySleepCharView", "Continuous::RecordDateAdd::" + this.RecordDateAdd[i]);
            // Index 0 always falls into the else branch, because Sleep starts as element 0.
            if (this.DataBarChar[i] != Sleep) {

                sleepDetial.add(Sleep);
                sleepTime.add(timeString);
                Sleep = this.DataBarChar[i];
                timeString = this.RecordDateAdd[i];
                with.add(sigle);
                sigle = 0;
                sigle += BarWith[i];

                // A new run's snore count starts from the current point's count rather than from
                // zero.
                if (snoreCount != null && isSnore) {

                    snoreCountByAdd.add(snore_count);
                    snore_count = snoreCount[i];
                }
            } else {
                sigle += BarWith[i];

                timeString = this.RecordDateAdd[i];

                if (snoreCount != null && isSnore) {

                    snore_count += snoreCount[i];
                }
            }
        }
        // Flushes the last run, which the loop never closes; since widths are positive, this runs
        // for any non-empty input.
        if (sigle != 0) {

            with.add(sigle);
            sleepDetial.add(Sleep);
            sleepTime.add(timeString);

            if (snoreCount != null && isSnore) {

                snoreCountByAdd.add(snore_count);
            }

        }
        Log.v("DaySleepCharView", "with::" + with.toString());
        Log.v("DaySleepCharView", "sleepDetial::" + sleepDetial.toString());
        Log.v("DaySleepCharView", "sleepTime::" + sleepTime.toString());
        Log.v("DaySleepCharView", "startTime::" + this.StartTime);
        Log.v("DaySleepCharView", "endtTime::" + this.EndTime);
    }

    private void Draw() {

        // Only the first child gets the left margin; every later child sits directly after the
        // previous one.
        int left = (int) (RatioWidth * MARGIN);
        this.lineLeft = RatioWidth * MARGIN;
        int size = with.size();
        float diff = 0;

        for (int i = 0; i < size; i++) {
            HistogramView imageView = new HistogramView(context);
            // A run whose value is not 0, 1 or 2 adds no child.
            if (sleepDetial.get(i) == 0) {

                Log.v("DaySleepCharView", "深睡::" + i);
                imageView.setProgress(0.4097);
                if (isSnore) {
                    imageView.setRateBackgroundColor("#1D62AC");
                } else {
                    imageView.setRateBackgroundColor("#0084ff");
                }

                imageView.setOrientation(LinearLayout.VERTICAL);
                // Carries the fractional part to the next bar so truncation does not build up.
                // Example: 278.44 → 278 (carry 0.44), 278.88 → 278 (carry 0.88), 279.32 → 279.
                float s = with.get(i) + diff;
                diff = s - ((int) s);
                Log.v("DaySleepCharView", "s::" + s);
                LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(
                        (int) s, LayoutParams.MATCH_PARENT);

                aLayoutParams.leftMargin = left;
                addView(imageView, aLayoutParams);

                if (i > 0 && i < size - 1)
                    rightMargin = rightMargin + with.get(i);

            } else if (sleepDetial.get(i) == 1) {

                Log.v("DaySleepCharView", "浅睡::" + i);
                imageView.setProgress(0.6944);
                if (isSnore) {
                    imageView.setRateBackgroundColor("#9797F3");
                } else {
                    imageView.setRateBackgroundColor("#00c7ff");
                }

                imageView.setOrientation(LinearLayout.VERTICAL);
                float s = with.get(i) + diff;
                diff = s - ((int) s);
                Log.v("DaySleepCharView", "s::" + s);
                LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(
                        (int) s, LayoutParams.MATCH_PARENT);

                aLayoutParams.leftMargin = left;
                addView(imageView, aLayoutParams);

                if (i > 0 && i < size - 1)
                    rightMargin = rightMargin + with.get(i);

            } else if (sleepDetial.get(i) == 2) {

                Log.v("DaySleepCharView", "清醒::" + i);
                imageView.setProgress(1.0);
                if (isSnore) {
                    imageView.setRateBackgroundColor("#BDE80A");
                } else {
                    imageView.setRateBackgroundColor("#ff5100");
                    imageView.setRateBackgroundColor("#FF6000");
                }

                imageView.setOrientation(LinearLayout.VERTICAL);
                float s = with.get(i) + diff;
                diff = s - ((int) s);
                // Only the first run with value 2 moves lineLeft; the flag stops later ones.
                if (isDottedLin) {
                    lineLeft = lineLeft + with.get(i);
                    isDottedLin = false;
                }

                if (i > 0 && i < size - 1)
                    rightMargin = rightMargin + with.get(i);

                Log.v("DaySleepCharView", "s::" + s);
                LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(
                        (int) s, LayoutParams.MATCH_PARENT);

                aLayoutParams.leftMargin = left;
                addView(imageView, aLayoutParams);
            }
            // From here on, children are placed with no left margin.
            left = 0;
        }

    }

    /**
     * Rounds to the nearest pixel. Example: 30dp at density 3 gives 90 + 0.5, truncated to 90.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Consumes every event and stops the parent from intercepting, so a scrolling parent cannot
     * take the gesture. params and viewparams come from setView and are null until it has run.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        int DownPostion = -1;
        float x = event.getRawX();
        // The tooltip's left margin is x - center, clamped to 0 .. AllWith - 2*center. When it is
        // pinned at either edge, the triangle's own margin shifts instead, but never past the
        // chart margin RatioWidth * MARGIN.
        if ((int) x - center >= 0 && (int) x - center <= AllWith - (center * 2)) {
            params.leftMargin = (int) x - center;
            viewparams.leftMargin = 0;

        } else if ((int) x - center < 0) {
            params.leftMargin = 0;
            if ((int) x - center > (int) ((this.RatioWidth * MARGIN) - center)) {
                viewparams.leftMargin = (int) x - center;
            } else {

                viewparams.leftMargin = (int) ((this.RatioWidth * MARGIN) - center);
            }


        } else {
            int left = (int) x - (AllWith - center);
            if (center - left > (this.RatioWidth * MARGIN)) {
                viewparams.leftMargin = left;
            } else {
                viewparams.leftMargin = (int) (center - (this.RatioWidth * MARGIN));
            }

            params.leftMargin = AllWith - (center * 2);
        }

        inverted_triangle.setLayoutParams(viewparams);

        // Places the tooltip above the bars using its current measured height.
        params.topMargin = (int) (topMargin - mytoast.getHeight() - barchaheight);
        mytoast.setLayoutParams(params);
        mytoast.setVisibility(View.VISIBLE);

        int msize = sleepDetial.size();
        // Picks the first run whose right edge lies past x. Setting i to msize ends the loop; past
        // the last edge DownPostion stays -1 and the text is left unchanged.
        for (int i = 0; i < msize; i++) {
            if (postion[i] > x) {
                DownPostion = i;
                i = msize;//循环结束
            }
        }

        if (DownPostion >= 0) {

            findTime(DownPostion);
        }
        return true;
    }

    /**
     * Fills the tooltip for run postion: a snore label with the run's count in brackets when
     * isSnore is set, otherwise a sleep-depth label, then the run's start and end boundaries.
     */
    private void findTime(int postion) {

        Log.v("DaySleepCharView", "RecordDateAdd[" + postion + "]" + RecordDateAdd[postion]);

        if (this.isSnore) {
            StringBuilder builder = new StringBuilder();
            // Uses an empty suffix when no snore counts were gathered for this run.
            String count = postion < snoreCountByAdd.size() ? "(" + snoreCountByAdd.get(postion) + ")" : "";
            switch (sleepDetial.get(postion)) {
                case 1: {
                    builder.append(context.getString(R.string.mid_snore)).append(count);
                    sleep_depth.setText(R.string.mid_snore);
                    break;
                }
                case 2: {
                    builder.append(context.getString(R.string.noise_snore)).append(count);
                    sleep_depth.setText(R.string.noise_snore);
                    break;
                }
                case 0: {
                    builder.append(context.getString(R.string.quiet_snore)).append(count);
                    sleep_depth.setText(R.string.quiet_snore);
                    break;
                }
            }
            // Replaces the plain label set inside the switch with the label plus its count.
            this.sleep_depth.setText(builder.toString());
        } else {
            switch (sleepDetial.get(postion)) {
                case 1: {
                    sleep_depth.setText(R.string.shallow_sleep);
                    break;
                }
                case 2: {
                    sleep_depth.setText(R.string.wake_up);
                    break;
                }
                case 0: {
                    sleep_depth.setText(R.string.deep_sleep);
                    break;
                }
            }
        }

        // Takes characters 11 to 15 of each boundary, so every boundary string must be at least 16
        // characters long.
        sleep_depth_time.setText(postionTime[postion].substring(11, 16) + "-" + postionTime[postion + 1].substring(11, 16));

    }

    /**
     * Looks up the tooltip, its two text views and the triangle. Their layout params are cached
     * here and changed on every touch.
     */
    public void setView(View layout) {

        mytoast = (LinearLayout) layout.findViewById(R.id.mytoast);
        params = (LinearLayout.LayoutParams) mytoast.getLayoutParams();
        mytoast = (LinearLayout) layout.findViewById(R.id.mytoast);
        sleep_depth = (TextView) layout.findViewById(R.id.sleep_depth);
        sleep_depth_time = (TextView) layout.findViewById(R.id.sleep_depth_time);
        inverted_triangle = layout.findViewById(R.id.inverted_triangle);
        viewparams = (LinearLayout.LayoutParams) inverted_triangle.getLayoutParams();
    }

    /**
     * True only when there are more than two merged runs.
     */
    public boolean DottedLineDraw() {
        if (with.size() > 2) {
            return true;
        } else {
            return false;
        }
    }


}
