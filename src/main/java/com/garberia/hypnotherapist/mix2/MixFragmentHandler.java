/*
 * Handler created by the fragment's initHandler; the no-argument super binds it to the creating
 * thread's Looper.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

class MixFragmentHandler extends Handler{
	final MixFragment2 fragment ;
	MixFragmentHandler(MixFragment2 fragment){
		super();
		this.fragment = fragment ;
	}
	@Override
	public void handleMessage(Message msg) {
		
	}
}
