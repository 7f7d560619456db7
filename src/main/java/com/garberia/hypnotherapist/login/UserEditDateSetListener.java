/*
 * Formats the picker's values with Locale.US, so the digits stay ASCII whatever the device locale.
 */
package com.garberia.hypnotherapist.login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/** Puts the picked birthday into the birthday field as yyyy-MM-dd. */
class UserEditDateSetListener implements DatePickerDialog.OnDateSetListener {
	final UserEditActivity activity;

	UserEditDateSetListener(UserEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, hence the +1: month 0 prints as 01, and year 987 is padded to
		// 0987.
		activity.birthdayText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}
