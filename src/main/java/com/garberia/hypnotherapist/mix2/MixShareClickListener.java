/*
 * Listener on each row's share icon. It captures that row's entity at bind time and, on click,
 * passes it to the adapter's showMixDialog, which inserts and shares it.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;
import android.view.View.OnClickListener;

import com.garberia.hypnotherapist.util.family.MixEntity;

class MixShareClickListener implements OnClickListener{
	final MixFragment2.MixAdapter adapter ;
	private final MixEntity mixItem ;
	MixShareClickListener(MixFragment2.MixAdapter adapter,MixEntity item){
		this.adapter = adapter ;
		mixItem = item ;
	}
	
	@Override
	public void onClick(View v) {
		adapter.showMixDialog(mixItem) ;
	}

}
