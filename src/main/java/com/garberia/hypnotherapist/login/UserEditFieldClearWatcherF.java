/*
 * Shows the height unit label and sets activity.heightSet only while the height field has text.
 * When the field becomes empty, it hides the label, clears the flag and calls disableSave.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class UserEditFieldClearWatcherF implements TextWatcher
{
	final  UserEditActivity activity;

	 UserEditFieldClearWatcherF (UserEditActivity activity)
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
		if(s.length() == 0 && s.toString().equals(""))
		{
			activity.heightUnit.setVisibility (View.GONE);
			activity.heightSet=false;
			activity.disableSave();
		}
		else
		{
			activity.heightUnit.setVisibility (View.VISIBLE);
			activity.heightSet=true;
		}
		// enableSave runs after every edit, once heightSet is updated.
		activity.enableSave();
	}
}
