/*
 * Closes the product detail screen when the title bar's back button, where initTitle attaches it,
 * is clicked.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

class ProductDetailBackListener implements View.OnClickListener{

	ProductDetailBackListener(ProductDetailActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final ProductDetailActivity activity;

	
}
