package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

class ProductDetailBackListener implements View.OnClickListener{

	ProductDetailBackListener(ProductDetailActivity a) {
		this.a=a;
	}
	
	@Override
	public void onClick(View v) {
		a.finish();
	}
	
	final ProductDetailActivity a;

	
}
