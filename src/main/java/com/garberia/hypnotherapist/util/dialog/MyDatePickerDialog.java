/*
 * A date picker dialog that will not let the user move to a day later than today. The current time
 * is captured once in the constructor. Each date change is checked against that moment, and a
 * later date is swapped for the captured date before it is passed on.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.Time;
import android.widget.DatePicker;

public class MyDatePickerDialog extends DatePickerDialog
{
	/**
	 * Set once with setToNow in the constructor, so "today" is the moment the dialog was built,
	 * not when a date is picked.
	 */
	private Time t=new Time();
	private int o_day;
	private int o_month;
	private int o_year;

	public MyDatePickerDialog(
			Context context,
			OnDateSetListener callBack,
			int year, 
			int monthOfYear, 
			int dayOfMonth) 
	{
		super(context, callBack, year, monthOfYear, dayOfMonth);
		t.setToNow();
		o_year=year;
		o_month=monthOfYear;
		o_day=dayOfMonth;
	}
	
	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day)
	{
		
		// For example, if the dialog was built during 5 March 2024 and the user picks 6 March, the
		// values are replaced with 5 March.
		if(isDayAfterNow(year, month, day))
		{
			year = t.year;
			month = t.month;
			day = t.monthDay;
		}
		super.onDateChanged(view, year, month, day);
	}
	
	private boolean isDayAfterNow(int year,int month,int day)
	{
		boolean isAfter=false;
		Time select=new Time();
		// Time.set takes day, month, year in that order and sets the time to midnight. Picking
		// today therefore gives 00:00 today, which is not after t, so today is allowed.
		select.set(day,month,year);
		
		isAfter = t.before(select);

		return isAfter;
	}
}
