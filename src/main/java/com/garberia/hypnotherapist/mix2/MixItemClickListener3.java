/*
 * Item click listener set on the fragment's mix list; it holds the fragment, and the id it
 * receives is always 0, from getItemId.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MixItemClickListener3 implements OnItemClickListener{
	final MixFragment2 fragment ;
	MixItemClickListener3(MixFragment2 fragment){
		this.fragment = fragment ;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
