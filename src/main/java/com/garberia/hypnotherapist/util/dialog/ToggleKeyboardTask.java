/*
 * Runnable that shows or hides the soft keyboard for view; when hiding, it reads the window token
 * at run time, so view should be attached by then.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleKeyboardTask implements Runnable{
	final MyDialog.Builder builder;
	private final View view;
	private final boolean show;
	
	ToggleKeyboardTask(MyDialog.Builder builder,View view,boolean show){
		this.builder = builder;
		this.view = view;
		this.show = show;
	}
	
	@Override
	public void run(){
		InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(show){
			// A toggle, not a forced show: if the keyboard is already up, this call can hide it.
			inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}else{
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

}
