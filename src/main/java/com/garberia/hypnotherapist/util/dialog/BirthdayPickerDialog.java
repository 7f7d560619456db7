/*
 * Date picker that refuses future days: onDateChanged checks each new date against the moment
 * stored in now and, if the date is later, substitutes that stored day before DatePickerDialog
 * applies the change.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.Time;
import android.widget.DatePicker;

public class BirthdayPickerDialog extends DatePickerDialog {

	private Time now;
	private int year, month, day;

	public BirthdayPickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		// Read once here, so a dialog left open past midnight keeps treating the construction day
		// as today.
		now = new Time();
		now.setToNow();
		this.year = year;
		this.month = monthOfYear;
		this.day = dayOfMonth;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		// Dates in the future are reset to today
		if (isAfterToday(year, month, day)) {
			year = now.year;
			month = now.month;
			day = now.monthDay;
		}
		super.onDateChanged(view, year, month, day);
	}

	private boolean isAfterToday(int year, int month, int day) {
		Time time = new Time();
		time.set(day, month, year);
		if (now.before(time)) {
			return true;
		} else {

			return false;
		}
	}
}
