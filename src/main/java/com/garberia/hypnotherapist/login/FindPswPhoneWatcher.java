/*
 * Keeps activity.phoneValid true only while the phone field holds exactly 11 characters, and
 * styles the get-code button to match. When the phone is valid, the button is enabled with its
 * normal drawable; otherwise it is disabled and greyed.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.garberia.hypnotherapist.R;

class FindPswPhoneWatcher implements TextWatcher
{
	final FindPSWActivity activity;

	 FindPswPhoneWatcher (FindPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onTextChanged (CharSequence s, int start, int before, int count)
	{
	}

	public void beforeTextChanged (CharSequence s, int start, int count, int after)
	{
	}

	public void afterTextChanged (Editable s)
	{
		String str = s.toString();
		if (str.length() == 0 || str.equals (""))
		{
			activity.phoneValid = false;
			activity.disableNextButton();
		}
		else
		{
			if (str.length() != 11)
			{
				activity.phoneValid = false;
				activity.disableNextButton();
			}
			else
			{
				activity.phoneValid = true;
			}
		}
		// enableNextButton runs on every edit, after phoneValid is updated. For example, typing
		// the eleventh digit turns phoneValid on and enables get-code, and typing a twelfth digit
		// turns both off again.
		activity.enableNextButton();             
		if (activity.phoneValid)
		{
			activity.getCodeButton.setEnabled (true);
			activity.getCodeButton.setBackgroundResource (R.drawable.btn_findpsw_style);
			activity.getCodeButton.setTextColor (activity.getResources().getColorStateList (R.drawable.btn_text_drawable));
		}
		else
		{
			activity.getCodeButton.setEnabled (false);
			activity.getCodeButton.setBackgroundResource (R.drawable.btn_findpsw_disable);
			activity.getCodeButton.setTextColor (activity.getResources().getColor (R.color.hint_foreground_holo_light));
		}
	}
}
