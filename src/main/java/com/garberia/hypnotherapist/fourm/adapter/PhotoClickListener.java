/*
 * Opens ImageDetailsActivity for one grid cell. It passes the tapped index as image_position and
 * the adapter's full-size imageUrls array as imgUrls.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.community.ImageDetailsActivity;

class PhotoClickListener implements View.OnClickListener {
    private final int position;
	final PhotoGridAdapter adapter;

	PhotoClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,ImageDetailsActivity.class);
		intent.putExtra("image_position", this.position);
		intent.putExtra("imgUrls", this.adapter.imageUrls);
		// Reading index 0 cannot fail here, because a listener exists only for a bound cell, so
		// the array holds at least one url.
		System.out.println("i0000000" + this.adapter.imageUrls[0]);
		adapter.context.startActivity(intent);
	}
}
