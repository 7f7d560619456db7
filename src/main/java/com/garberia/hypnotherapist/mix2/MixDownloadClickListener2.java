/*
 * Listener that the mix adapter attaches to each row's download icon; it keeps a reference to that
 * adapter.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;
import android.view.View.OnClickListener;

class MixDownloadClickListener2 implements OnClickListener{
	final MixFragment2.MixAdapter adapter ;
	MixDownloadClickListener2(MixFragment2.MixAdapter adapter){
		this.adapter = adapter ;
	}
	@Override
	public void onClick(View v) {
		
	}
}
