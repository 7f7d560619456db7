/*
 * Static helpers that parse "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd") strings and turn the gap between
 * two of them into minute counts, a three-minute check, "XhYmin" duration text, or a Chinese
 * date-range label ending in a weekday. Every method builds its own SimpleDateFormat, so no
 * formatter state is shared between calls or threads. Parse failures are printed and treated as a
 * zero gap, not passed to the caller.
 */
package com.garberia.hypnotherapist.util.data;

import android.content.Context;
import android.text.SpannableString;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil2 {
    /**
     * Returns time2 minus time1 in whole minutes, truncated toward zero by the long division; for
     * example 22:30 to 00:15 on the next day gives 105. If either string fails to parse, the
     * result stays 0.
     */
    public static int getMinutesBetween(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long minutes = 0;
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            long l = date2.getTime() - date1.getTime();
            minutes = l / (60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (int) minutes;
    }

    /**
     * The subtraction runs the other way from getMinutesBetween: this is true only when time1 is
     * more than 180000 ms after time2. A gap of exactly 3 minutes, a reversed order or a parse
     * failure all give false.
     */
    public static boolean isGapOverThreeMinutes(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long millSecond = 0;
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            millSecond = date1.getTime() - date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millSecond > 0 && millSecond > 3 * 60 * 1000;
    }

    /**
     * Subtracts starttime from endtime, then splits the whole minutes into hours and the
     * remainder; 95 minutes becomes "1h35min". Any exception, including unparseable text, leaves
     * the gap at 0, which gives "0h0min". A negative gap makes both parts negative because Java
     * division truncates toward zero.
     */
    public static String formatDurationText(String starttime, String endtime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long l = 0;
        try {
            Date d1 = sdf.parse(endtime);
            Date d2 = sdf.parse(starttime);
            l = d1.getTime() - d2.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        int minutes = (int) (l / (60 * 1000));

        return minutes / 60 + "h" + minutes % 60 + "min";
    }

    /**
     * Uses the same hour and minute split as formatDurationText, but hands the pieces to
     * TextUtil.buildSpannable as an array that starts with an empty string, in place of joining
     * them. Only ParseException is caught here.
     */
    public static SpannableString formatDurationSpannable(String starttime, String endtime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long diff = 0;
        try {
            Date d1 = sdf.parse(endtime);
            Date d2 = sdf.parse(starttime);
            diff = d1.getTime() - d2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int min = (int) (diff / (60 * 1000));
        int h = min / 60;
        int mi = min % 60;

        return TextUtil.buildSpannable(new String[]{"", String.valueOf(h), "h", String.valueOf(mi), "min"});
    }

    /**
     * Does the same arithmetic as getMinutesBetween but catches every Exception, so a null
     * argument also yields 0 here.
     */
    public static int getMinutesBetweenQuietly(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long minutes = 0;
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            long l = date2.getTime() - date1.getTime();
            minutes = l / (60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) minutes;
    }

    /**
     * 获取有星期的的时间格式yyyy年MM月dd日 EEE
     */
    public static String formatDateWithWeekday(Context activity, String date1, String date2) {
        // Both arguments must be non-null and must start with a "yyyy-MM-dd" prefix, because the
        // substring calls below cut fixed positions 0 to 10.
        if (date1 == null || date2 == null) {
            return null;
        }

        // Sunday comes first because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday, so subtracting 1 gives indexes 0 to 6.
        String weekdays[] = new String[]{
                activity.getString(R.string.sunday),
                activity.getString(R.string.monday),
                activity.getString(R.string.tuesday),
                activity.getString(R.string.wednesday),
                activity.getString(R.string.thursday),
                activity.getString(R.string.friday),
                activity.getString(R.string.saturday)
        };

        String result = null;
        // Only date2 is parsed; the weekday in every branch belongs to the end date, never to
        // date1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = null;
        Calendar calendar = null;
        try {
            date = sdf.parse(date2);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The prefix comparisons choose the label. Equal first 10 characters mean the same day,
        // and one date is shown.
        if (date1.substring(0, 10).equals(date2.substring(0, 10))) {
            //同一天
            int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            result = date2.substring(0, 4)+"年"
                    +date2.substring(5, 7)+"月"
                    +date2.substring(8, 10)+"日"
                    +" "+ weekdays[weekday];
        } else if (date1.substring(0, 7).equals(date2.substring(0, 7))) {
            int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            result = date2.substring(0, 4)+"年"
                    +date2.substring(5, 7)+"月"
                    +date1.substring(8, 10)+"-"+ date2.substring(8, 10)+"日"
                    +" "+ weekdays[weekday];
        } else {
            int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            result = date1.substring(0, 4)+"年"
                    +date1.substring(5, 7)+"月"
                    +date1.substring(8, 10)+"日-"
                    +date2.substring(0, 4)+"年"
                    +date2.substring(5, 7)+"月"
                    +date2.substring(8, 10)+"日"
                    +" "+ weekdays[weekday];
        }

        return result;
    }

}
