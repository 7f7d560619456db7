/*
 * Feeds an expandable list of sleep history: each group is one string from Time, shown as a
 * year-and-month heading, and each child is one record spread across four parallel arrays (ID,
 * startTime, SleepEfficiency, inBedTimeStrings) indexed [group][child]. The constructor fills only
 * one group row, and setIfc fills other rows later. delete removes one record, and removes its
 * group too once that group is empty. The view methods read the arrays through the getters to show
 * efficiency as a percentage, time in bed as hours and minutes, and the record's start time,
 * reusing row views through holder objects kept as tags.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.MySpannable;
import com.garberia.hypnotherapist.util.config.Config;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    private final String TAG = "MyExpandableListAdapter";
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * One entry per group, and its length is the group count; the four per-record arrays must keep
     * the same number of rows, which delete maintains by rebuilding all five together.
     */
    private String[] Time;
    /**
     * Per-record data indexed [group][child]; within a group, the rows of all four arrays have
     * equal length.
     */
    private String[][] ID;
    private String[][] startTime;
    private int[][] SleepEfficiency;
    private int[][] inBedTimeStrings;
    private int postion;

    //构造方法
    public MyExpandableListAdapter(Context context, String[] startTime, int[] SleepEfficiency, int[] inBedTimeStrings, String[] Time, String[] ID, int postion) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // Every group row starts as a one-element array holding null or 0, so until setIfc
        // replaces it, that group reports one child.
        this.startTime = new String[Time.length][1];
        this.SleepEfficiency = new int[Time.length][1];
        this.inBedTimeStrings = new int[Time.length][1];
        this.ID = new String[Time.length][1];
        // Only the row at postion receives the caller's arrays, and the arrays themselves are
        // stored rather than copied.
        this.startTime[postion] = startTime;
        this.SleepEfficiency[postion] = SleepEfficiency;
        this.inBedTimeStrings[postion] = inBedTimeStrings;
        this.ID[postion] = ID;
        this.postion = postion;
        this.Time = Time;
    }

    @Override
    public int getGroupCount() {
        return Time.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is taken from the startTime row alone, which relies on the four parallel
        // rows having equal length.
        return startTime[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's startTime row, not its Time label; getGroupView reads the label
        // through GetGroup instead.
        return startTime[groupPosition];
    }

    private String GetGroup(int groupPosition) {
        return Time[groupPosition];
    }

    /**
     * Removes one record by rebuilding each parallel row one element shorter: entries before
     * childPosition keep their index and later ones move down by one. With three children and
     * childPosition 1, old indices 0 and 2 become 0 and 1. The row must hold at least one entry,
     * and childPosition must fall inside it.
     */
    public void delete(Config config, int groupPosition, int childPosition) {
        int i;
        String[] newstartTime = new String[ID[groupPosition].length - 1];
        int[] newSleepEfficiency = new int[ID[groupPosition].length - 1];
        int[] newinBedTimeStrings = new int[ID[groupPosition].length - 1];
        String[] newID = new String[ID[groupPosition].length - 1];
        for (i = 0; i < ID[groupPosition].length; i++) {
            if (i < childPosition) {
                newID[i] = ID[groupPosition][i];
                newstartTime[i] = startTime[groupPosition][i];
                newSleepEfficiency[i] = SleepEfficiency[groupPosition][i];
                newinBedTimeStrings[i] = inBedTimeStrings[groupPosition][i];
            } else if (i > childPosition) {
                newID[i - 1] = ID[groupPosition][i];
                newstartTime[i - 1] = startTime[groupPosition][i];
                newSleepEfficiency[i - 1] = SleepEfficiency[groupPosition][i];
                newinBedTimeStrings[i - 1] = inBedTimeStrings[groupPosition][i];
            }
        }


        ID[groupPosition] = newID;
        startTime[groupPosition] = newstartTime;
        SleepEfficiency[groupPosition] = newSleepEfficiency;
        inBedTimeStrings[groupPosition] = newinBedTimeStrings;

        //删除group
        if (newID.length == 0) {
            String[][] DID = new String[Time.length - 1][1];
            String[][] DstartTime = new String[Time.length - 1][1];
            int[][] DinBedTimeStrings = new int[Time.length - 1][1];
            int[][] DSleepEfficiency = new int[Time.length - 1][1];
            String[] DTime = new String[Time.length - 1];
            for (i = 0; i < Time.length; i++) {
                if (i < groupPosition) {
                    DID[i] = ID[i];
                    DTime[i] = Time[i];
                    DstartTime[i] = startTime[i];
                    DinBedTimeStrings[i] = inBedTimeStrings[i];
                    DSleepEfficiency[i] = SleepEfficiency[i];
                } else if (i > groupPosition) {
                    DID[i - 1] = ID[i];
                    DTime[i - 1] = Time[i];
                    DstartTime[i - 1] = startTime[i];
                    DinBedTimeStrings[i - 1] = inBedTimeStrings[i];
                    DSleepEfficiency[i - 1] = SleepEfficiency[i];
                }
            }
            Time = DTime;
            ID = DID;
            startTime = DstartTime;
            inBedTimeStrings = DinBedTimeStrings;
            SleepEfficiency = DSleepEfficiency;
        }

        // Once no groups remain, config.sendRefreshMessages() is called before the list is
        // notified.
        if (Time.length == 0) {
            config.sendRefreshMessages();
        }
        // Makes the list re-query counts and views now that the arrays have been replaced.
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the four rows at postion with the given arrays without touching Time or the group
     * count, so postion must already be a valid group index.
     */
    public void setIfc(Context context, String[] startTime, int[] SleepEfficiency, int[] inBedTimeStrings, String[] ID, int postion) {
        this.startTime[postion] = startTime;
        this.SleepEfficiency[postion] = SleepEfficiency;
        this.inBedTimeStrings[postion] = inBedTimeStrings;
        this.ID[postion] = ID;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the efficiency boxed as an Integer; getChildView turns it back into a number
        // with toString and parseInt.
        return SleepEfficiency[groupPosition][childPosition];
    }

    private int getSleepEfficiency(int groupPosition, int childPosition) {
        return SleepEfficiency[groupPosition][childPosition];
    }

    public int getInBedTimeStrings(int groupPosition, int childPosition) {
        return inBedTimeStrings[groupPosition][childPosition];
    }

    public String getStartTime(int groupPosition, int childPosition) {
        return startTime[groupPosition][childPosition];
    }

    public String getID(int groupPosition, int childPosition) {
        return ID[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //设置父项布局
    private class ViewHolder {
        private TextView my_group_tv_date;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.history_group, null);
            vh.my_group_tv_date = (TextView) convertView.findViewById(R.id.my_group_tv_date);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The heading is the group's Time string formatted by month.
        String Str = GetGroup(groupPosition);
        vh.my_group_tv_date.setText(month(Str));
        // Group rows carry -10000 under the my_group tag key, while child rows store their group
        // index there and their child index under the line2 key, so the row kind and position can
        // be read back from a view.
        convertView.setTag(R.id.my_group, -10000);
        return convertView;
    }

    //设置子项布局
    private class ViewHolder1 {
        /**
         * Holds the child row's views so that a reused row skips the findViewById lookups.
         */
        private TextView sleepefficiency, inbedtime, inbedtime_unit_h, inbedtime_unit_min, sleepefficiency_unit_precent, time, inbedtime_num_h, inbedtime_num_min;

        @SuppressWarnings("unused")
        View line1;
        View line2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolder1 vh;
        if (convertView == null) {
            vh = new ViewHolder1();
            convertView = layoutInflater.inflate(R.layout.history_child,
                    null);
            vh.sleepefficiency = (TextView) convertView
                    .findViewById(R.id.sleepefficiency);
            vh.inbedtime_num_h = (TextView) convertView
                    .findViewById(R.id.inbedtime_num_h);
            vh.inbedtime_unit_h = (TextView) convertView
                    .findViewById(R.id.inbedtime_unit_h);
            vh.inbedtime_num_min = (TextView) convertView
                    .findViewById(R.id.inbedtime_num_min);
            vh.inbedtime_unit_min = (TextView) convertView
                    .findViewById(R.id.inbedtime_unit_min);
            vh.sleepefficiency_unit_precent = (TextView) convertView
                    .findViewById(R.id.sleepefficiency_unit_precent);
            vh.line2 = (View) convertView.findViewById(R.id.line2);
            vh.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder1) convertView.getTag();
        }

        //时间质量
        String[] efficiency;
        // Efficiencies above 100 are shown as 0. The value goes in the second slot of the
        // five-slot array passed to MySpannable.setText, and the other slots stay empty.
        if (Integer.parseInt(getChild(groupPosition, childPosition).toString()) > 100) {
            efficiency = new String[]{"", "0", "", "", ""};
        } else {
            efficiency = new String[]{"", getChild(groupPosition, childPosition).toString(), "", "", ""};
        }
        vh.sleepefficiency.setText(MySpannable.setText(efficiency));

        String[] unit_precent = {"", "", "%", "", ""};
        vh.sleepefficiency_unit_precent.setText(MySpannable.setText(unit_precent));
        // Below 60, both the number and the % sign take wake_up_sleep_state; otherwise the number
        // is textWhite and the sign takes wake_up_sleep_state_unit. Both branches set the colour
        // because a reused view may still carry the other colouring.
        if (Integer.parseInt(getChild(groupPosition, childPosition).toString()) < 60) {
            vh.sleepefficiency.setTextColor(context.getResources().getColor(R.color.wake_up_sleep_state));
            vh.sleepefficiency_unit_precent.setTextColor(context.getResources().getColor(R.color.wake_up_sleep_state));
        } else {
            vh.sleepefficiency.setTextColor(context.getResources().getColor(R.color.textWhite));
            vh.sleepefficiency_unit_precent.setTextColor(context.getResources().getColor(R.color.wake_up_sleep_state_unit));
        }

        // Each piece of the time in bed sits in its own slot: hours in slot 1, "h" in 2, minutes
        // in 3 and "min" in 4.
        String[] h = {"", InBed4Hour(getInBedTimeStrings(groupPosition, childPosition)), "", "", ""};
        vh.inbedtime_num_h.setText(MySpannable.setText(h));
        String[] h_unit = {"", "", "h", "", ""};
        vh.inbedtime_unit_h.setText(MySpannable.setText(h_unit));
        String[] min = {"", "", "", InBed4Min(getInBedTimeStrings(groupPosition, childPosition)), ""};
        vh.inbedtime_num_min.setText(MySpannable.setText(min));
        String[] min_unit = {"", "", "", "", "min"};
        vh.inbedtime_unit_min.setText(MySpannable.setText(min_unit));
        //时间
        vh.time.setText(StartTime(getStartTime(groupPosition, childPosition)));
        //最后一个分割线
        if (isLastChild) {
            // The divider is hidden under a group's last child and shown otherwise, since a reused
            // view may arrive with it hidden.
            vh.line2.setVisibility(View.GONE);
        } else {
            vh.line2.setVisibility(View.VISIBLE);
        }
        convertView.setTag(R.id.my_group, groupPosition);
        convertView.setTag(R.id.line2, childPosition);
        return convertView;
    }

    //子项是否可选中，如果要设置子项的点击事件，需要返回true
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private String InBed(int Time) {
        return Time / 60 + "h" + Time % 60 + "min";
    }

    /**
     * Whole hours by integer division, so 135 minutes gives "2".
     */
    private String InBed4Hour(int Time) {
        return Time / 60 + "";
    }

    private String InBed4Min(int Time) {
        // Minutes past the hour, padded to two digits: 135 gives "15" and 65 gives "05".
        String minString = String.valueOf(Time % 60);
        if (minString.length() == 1) {
            minString = "0" + minString;
        }
        return minString;
    }

    private String StartTime(String Time) {
        String result = null;
        try {
            // Builds the child's time label from characters 8–9, the nounce_day string and
            // characters 11–15. Null or a string shorter than 16 characters throws; the exception
            // is caught and printed, and null is returned.
            result = Time.substring(8, 10) + context.getString(R.string.nounce_day) + Time.substring(11, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String month(String Time) {
        String result = null;
        try {
            // Builds the group heading from characters 0–3, nounce_year, characters 5–6 and
            // nounce_month. Null or input shorter than 7 characters gives null after the stack
            // trace is printed.
            result = Time.substring(0, 4) + context.getString(R.string.nounce_year) + Time.substring(5, 7) + context.getString(R.string.nounce_month);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
