package com.garberia.hypnotherapist.vip.mall;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.R;

/**
 * Result of ProductDetailLoadRunnable's check of the page: 404 hides the web view and shows the
 * network error text; any other code leaves the page shown.
 */
class ProductDetailHandler extends Handler {
	final ProductDetailActivity activity;

	ProductDetailHandler(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only 404 acts. Once the web view is hidden, no other code shows it again.
		if (msg.what == 404) {
			activity.webView.setVisibility(View.GONE);
			activity.errorPageText.setText(R.string.vip_nounce_net_error);
		}
	}
}
