/*
 * Shows the weight unit label and sets activity.weightSet only while the weight field has text.
 * When the field becomes empty, it hides the label, clears the flag and calls disableSave.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class UserEditFieldClearWatcherG implements TextWatcher
{

	final  UserEditActivity activity;
	 UserEditFieldClearWatcherG (UserEditActivity activity)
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
			activity.weightUnit.setVisibility (View.GONE);
			activity.weightSet=false;
			activity.disableSave();
		}
		else
		{
			activity.weightUnit.setVisibility (View.VISIBLE);
			activity.weightSet=true;
		}
		// enableSave runs after every edit, once weightSet is updated.
		activity.enableSave();
	}
}
