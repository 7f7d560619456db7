/*
 * Listener the adapter attaches to each row's download progress bar on every bind, holding that
 * adapter.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;
import android.view.View.OnClickListener;

class MixProgressClickListener implements OnClickListener{
	final MixFragment2.MixAdapter adapter ;
	MixProgressClickListener(MixFragment2.MixAdapter adapter){
		this.adapter = adapter ;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
