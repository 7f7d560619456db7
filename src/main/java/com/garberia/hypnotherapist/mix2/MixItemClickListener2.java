/*
 * Row click listener that parses the item's type and id strings to ints and passes them, with the
 * position and name, to the adapter's handleItemClick.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;

import java.util.HashMap;

class MixItemClickListener2 implements View.OnClickListener {
	final MixFragment.MixItemAdapter owner;
	private final int position;
	private final HashMap item;

	MixItemClickListener2(MixFragment.MixItemAdapter owner, int position, HashMap item) {
		this.owner = owner;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// A non-numeric type or id throws NumberFormatException here, before the adapter is
		// called.
		int type = Integer.parseInt((String) item.get("type"));
		int mixId = Integer.parseInt((String) item.get("id"));
		owner.handleItemClick(position, type, mixId, (String) item.get("name"));
	}
}
