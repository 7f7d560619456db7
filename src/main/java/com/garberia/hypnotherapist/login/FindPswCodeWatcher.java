/*
 * Tracks in activity.identifyValid whether the verification-code field has any text, and disables
 * the Next button as soon as the field becomes empty.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class FindPswCodeWatcher implements TextWatcher
{
	final FindPSWActivity activity;

	FindPswCodeWatcher (FindPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onTextChanged (CharSequence s, int start, int before, int count)
	{
		
	}

	public void beforeTextChanged (CharSequence s, int start, int before, int count)
	{
		
	}

	public void afterTextChanged (Editable s)
	{
		String str = s.toString();
		if (str.length() == 0 || str.equals (""))
		{
			activity.identifyValid = false;
			activity.disableNextButton();
		}
		else
		{
			activity.identifyValid = true;
		}
		// This runs on every edit, after identifyValid is updated, so enableNextButton sees the
		// current flag.
		activity.enableNextButton();
	}

}
