/*
 * Shows one month as a grid of seven columns, marking days that have stored sleep records and
 * highlighting the selected day. The year and month come from a dash-separated string given to the
 * constructor, or from saved state after re-creation. init asks the sleep data interface which
 * days of that month have records, and fillDays turns the answer into DayBean cells: seven weekday
 * headers, then blank padding, then numbered days. CalendarAdapter draws these cells, and a click
 * on a marked day goes through CalendarDayClickListener, which sends the chosen date to the
 * handler. onResume reads the static selectedDate, shared by every instance, to decide whether
 * this page highlights a day.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.BaseFragment;
import com.garberia.hypnotherapist.monitoring.MonitorCalendarSelectActivity;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.omeview.MyGirdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarSelectFragment extends BaseFragment {

    /**
     * Cell kinds stored in DayBean.type; fillDays uses 0 to mean "not yet chosen" before a day
     * cell becomes marked or normal, and CalendarDayClickListener checks for the literal 2, which
     * is TYPE_MARKED.
     */
    private final int TYPE_EMPTY = -1;
    private final int TYPE_HEADER = 1;
    private final int TYPE_MARKED = 2;
    private final int TYPE_NORMAL = 3;
    /** 选中的日期 */
    public static String selectedDate = null;//选中日期
    private int selectedYear;
    private int selectedMonth;
    /**
     * Package-private so CalendarDayClickListener can change it; getView compares each day number
     * against it.
     */
    int selectedDay;

    /** 视图 */
    private View calendarView;
    private GridView gridView;

    /** 网格 */
    private int cellWidth;
    /**
     * Pixel height the grid is forced to, set by fillDays to one cell width per row, header row
     * included.
     */
    private int gridHeight;

    /** 数据 */
    private MendaleSleepAllIfcImpl sleepDataIfc;
    /**
     * One entry per grid cell in display order: seven headers first, then blanks and days.
     */
    List<DayBean> dayBeans;
    int year;
    /**
     * Month is 1-based here; fillDays subtracts 1 before handing it to Calendar.
     */
    int month;

    private String TAG = "CalendarSelectFragment";
    /**
     * Passed unchanged to findSleepDateSet and saved under "date" in the instance state.
     */
    private String dateString = null;

    /** 适配器 */
    CalendarAdapter adapter;

    /**
     * No-argument form used when the system re-creates the fragment; year, month, dateString and
     * handler then come from the saved bundle in onCreateView.
     */
    public CalendarSelectFragment() {
    }

    /**
     * Takes the month as a dash-separated string, year first, plus the handler that will receive
     * the picked date. If the string is null, has no second part, or holds non-numbers, the
     * exception is only printed, and any field not yet assigned keeps its default of 0 or null.
     */
    public CalendarSelectFragment(String data,Handler handler) {
        try {
            this.handler = handler;
            this.dateString = data;
            String date[] = dateString.split("-");
            this.year = Integer.parseInt(date[0]);
            this.month = Integer.parseInt(date[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The calls below run in order: init builds the day data, initView finds the grid,
        // and loadView binds the adapter, which needs both.
        calendarView = inflater.inflate(R.layout.fragment_calendar_select, null);
        if (savedInstanceState != null) {
            // A page the system re-creates gets its month back and reports to the new screen.
            dateString = savedInstanceState.getString("date");
            year = savedInstanceState.getInt("year");
            month = savedInstanceState.getInt("month");
            // Casts the host to MonitorCalendarSelectActivity, so a re-created page works only
            // inside that screen.
            handler = ((MonitorCalendarSelectActivity) getActivity()).handler;
        }

        init();

        initHandler();

        initView();

        loadView();

        return calendarView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView.
        outState.putString("date", dateString);
        outState.putInt("year", year);
        outState.putInt("month", month);
    }

    /**
     * True only when selectedDate falls in this page's year and month; getView highlights a day
     * only then.
     */
    private boolean isSelectedMonth = false;
    @Override
    public void onResume() {
        super.onResume();
        // Rereads the shared selection on every resume, so a page shows a date chosen on another
        // page. For example, a selection of month 5, day 12 in this page's year, on the month-5
        // page, sets selectedDay to 12 and isSelectedMonth to true; on any other page the flag
        // stays false.
        if (selectedDate != null) {
            String date[] = selectedDate.split("-");
            selectedYear = Integer.parseInt(date[0]);
            selectedMonth = Integer.parseInt(date[1]);
            selectedDay = Integer.parseInt(date[2]);
            if (selectedYear == year && selectedMonth == month) {
                isSelectedMonth = true;
            } else {
                isSelectedMonth = false;
            }
        } else {
            isSelectedMonth = false;
        }
    }

    @Override
    protected void init() {
        super.init();
        // Converts 52 dp to pixels; it has to be set before fillDays, which uses it for
        // gridHeight.
        cellWidth = DensityUtil.dipToPx(getActivity(), 52.0F);

        dayBeans = new ArrayList<>();
        sleepDataIfc = new MendaleSleepAllIfcImpl(context);
        // Sparse map that fillDays reads by day number with a default of false, so a day with no
        // entry counts as having no records.
        SparseArray<Boolean> array = sleepDataIfc.findSleepDateSet(config.getMemberId(), dateString);
        Log.v(TAG, "array::" + array.toString());
        fillDays(array);
        // Emptied once every cell has its type; the map is not kept after this.
        array.clear();
    }

    @Override
    protected void initView() {
        super.initView();
        gridView = (MyGirdView) calendarView.findViewById(R.id.fragment_calendar_select_girdview);
    }

    @Override
    protected void loadView() {
        super.loadView();
        adapter = new CalendarAdapter();
        gridView.setAdapter(adapter);
        // Applies the height fillDays computed; the grid's layout parameters must be LinearLayout
        // ones, or the cast throws.
        updateGridHeight();
        // The listener reads dayBeans, selectedDay, year, month and adapter directly from this
        // fragment.
        gridView.setOnItemClickListener(new CalendarDayClickListener(this));
    }

    @Override
    protected void initHandler() {
        super.initHandler();
    }

    private void updateGridHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        params.height = gridHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * Receives message 3 with the clicked date; set by the constructor, or taken from the host
     * screen after re-creation.
     */
    private Handler handler;

    /**
     * handler must be non-null by the time this runs, that is, after construction with a handler
     * or after a restore.
     */
    void sendMessage(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Stays 0 until init has run fillDays.
     */
    public int getGridHeight() {
        return gridHeight;
    }

    /**
     * Builds the page title with a two-digit month: for month 3, the text "03" sits between the
     * year and month characters.
     */
    public String getYearMonthText() {
        return year + "年"
                + (month >= 10 ? month : ("0" + month))
                + "月";
    }

    /**
     * Lays out (weekTotal + 1) rows of seven cells, Monday first. Row one holds the weekday
     * headers, then come blanks up to the month's first weekday, then day numbers up to dayTotal,
     * then blanks to the end.
     */
    private void fillDays(SparseArray<Boolean> array) {
        Calendar calendar = Calendar.getInstance();// 获得一个日历的实例
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);// 首先设置第一天

        // Makes weeks start on Monday, which affects the WEEK_OF_MONTH count and matches the
        // header order below.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        Log.v(TAG, "月::" + String.valueOf(calendar.get(Calendar.MONTH) + 1));
        Log.v(TAG, "日::" + calendar.get(Calendar.DATE));
        Log.v(TAG, "星期总数::" + calendar.getActualMaximum(Calendar.WEEK_OF_MONTH));
        Log.v(TAG, "天数::" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Log.v(TAG, "星期::" + String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1));

        int weekTotal = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
        int dayTotal = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives Monday = 1
        // through Saturday = 6, and Sunday = 0.
        int firstWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // Moves Sunday to 7, so each weekday equals its Monday-first column plus one.
        if (firstWeek <= 0) {
            firstWeek = 7;
        }
        int date = 1;
        // Example: a 31-day month that starts on a Wednesday, with weekTotal 5, gives length 42.
        // Headers fill cells 0 to 6, firstWeek is 3, day 1 lands at cell 9, day 31 at cell 39, and
        // cells 40 and 41 are blank.
        int length = (weekTotal + 1) * 7;
        String weekdays[] = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
        boolean isStartType = false;
        Log.v(TAG, "length::" + length);
        for (int i = 0; i < length; i++) {
            DayBean dayBean = new DayBean();
            if (i >= 0 && i <= 6) {//表示周头
                dayBean.type = TYPE_HEADER;
                dayBean.text = weekdays[i];
            } else if (i - 7 == firstWeek - 1) {//下标等于当月第一天的星期
                dayBean.text = String.valueOf(date);
                date++;
                isStartType = true;
            } else if (isStartType) {
                // Days past dayTotal become blanks that fill out the last row.
                if (date <= dayTotal) {
                    dayBean.text = String.valueOf(date);
                    date++;
                } else {
                    dayBean.text = null;
                    dayBean.type = TYPE_EMPTY;
                }
            } else {
                dayBean.text = null;
                dayBean.type = TYPE_EMPTY;
            }

            // a day cell whose type is still unset gets marked or normal
            if (dayBean.type == 0) {
                // Only day cells still have type 0 at this point, so text is always a day number
                // here.
                if (array.get(Integer.parseInt(dayBean.text), false)) {
                    dayBean.type = TYPE_MARKED;
                } else {
                    dayBean.type = TYPE_NORMAL;
                }
            }

            dayBeans.add(dayBean);
            Log.v(TAG, "bean::" + dayBean.toString());
        }

        // For example, six rows give six times the 52 dp cell width in pixels.
        gridHeight = (weekTotal + 1) * cellWidth;
    }

    /** 格子 */
    class DayBean {
        /**
         * Stays 0 until fillDays assigns one of the TYPE_ constants.
         */
        int type = 0;
        /**
         * Holds a weekday label, a day number as text, or null for a blank cell.
         */
        String text = null;

        @Override
        public String toString() {
            return "DataBean [type=" + type + ", str=" + text + "]";
        }

    }

    /**
     * Draws dayBeans in order; every cell uses one shared layout, whose image, number and weekday
     * views are shown or hidden according to the cell's type.
     */
    class CalendarAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dayBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return dayBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DayViewHolder viewHolder;
            // Reuses recycled cells through the holder stored as the view's tag, so each inflated
            // cell looks up its views only once.
            if (convertView == null) {
                viewHolder = new DayViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_calendar_select, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_calendar_select_image);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.item_calendar_select_text);
                viewHolder.weekTextView = (TextView) convertView.findViewById(R.id.item_calendar_select_weektext);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DayViewHolder) convertView.getTag();
            }

            DayBean dayBean = dayBeans.get(position);

            viewHolder.textView.setText(dayBean.text);

            // The selected highlight takes priority over the type style. Header and blank cells
            // are excluded first, so parseInt only ever sees day numbers.
            if (isSelectedMonth && dayBean.type != TYPE_EMPTY && dayBean.type != TYPE_HEADER
                    && Integer.parseInt(dayBean.text) == selectedDay) {
                viewHolder.showSelected();
            } else {
                switch (dayBean.type) {
                    // Days without records are drawn as dimmed text with no image.
                    case TYPE_NORMAL:
                        viewHolder.showFaded();
                        viewHolder.textView.setText(dayBean.text);
                        break;

                    // Days with records show the background image with white text.
                    case TYPE_MARKED:
                        viewHolder.showUnclickable();
                        viewHolder.textView.setText(dayBean.text);
                        break;

                    case TYPE_HEADER:
                        viewHolder.showWeekText();
                        viewHolder.weekTextView.setText(dayBean.text);
                        break;

                    case TYPE_EMPTY:
                        viewHolder.hide();
                        break;

                    // An unknown type is hidden the same way as a blank.
                    default:
                        viewHolder.hide();
                        break;
                }

            }

            return convertView;
        }

    }

    /**
     * Holds one cell's three views. Each show method sets all three visibilities, so a recycled
     * cell never keeps the previous cell's look.
     */
    class DayViewHolder {
        public TextView textView;
        public TextView weekTextView;
        public ImageView imageView;

        public void showUnclickable() {
            imageView.setImageResource(R.drawable.image_monitor_calendar_select_unclickable);
            textView.setTextColor(getResources().getColor(R.color.white));
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            weekTextView.setVisibility(View.GONE);
        }

        public void showFaded() {
            imageView.setImageResource(R.drawable.image_monitor_calendar_select_unclickable);
            textView.setTextColor(getResources().getColor(R.color.white30));
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            weekTextView.setVisibility(View.GONE);
        }

        public void showSelected() {
            imageView.setImageResource(R.drawable.image_monitor_calendar_select_selected);
            textView.setTextColor(getResources().getColor(R.color.white));
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            weekTextView.setVisibility(View.GONE);
        }

        public void showWeekText() {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            weekTextView.setVisibility(View.VISIBLE);
        }

        public void hide() {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            weekTextView.setVisibility(View.GONE);
        }
    }
}
