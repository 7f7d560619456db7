/*
 * Reacts only to clicks on marked days, the cells of type 2. Clicking a day other than the current
 * one stores it as selectedDay, redraws the grid so the highlight moves, and sends message 3 with
 * the date as year-month-day.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import android.view.View;
import android.widget.AdapterView;

class CalendarDayClickListener implements AdapterView.OnItemClickListener {
    final CalendarSelectFragment calendar;
    CalendarDayClickListener(CalendarSelectFragment calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CalendarSelectFragment.DayBean dayBean = calendar.dayBeans.get(i);
        if (dayBean.type == 2) {
            int day = Integer.parseInt(dayBean.text);
            if (day != calendar.selectedDay) {
                calendar.selectedDay = day;
                calendar.adapter.notifyDataSetChanged();

                // Zero-pads to two digits: month 3 becomes "03", while month 11 stays "11"; the
                // day is padded the same way.
                String monthStr = (calendar.month < 10) ? ("0" + calendar.month) : String.valueOf(calendar.month);
                String dayStr = (day < 10) ? ("0" + day) : String.valueOf(day);
                String dateStr = calendar.year + "-" + monthStr + "-" + dayStr;
                calendar.sendMessage(3, dateStr);
            }
        }
    }
}
