package com.garberia.hypnotherapist.vip.mall;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the product page's links in the screen's web view; a page that fails to load shows the web
 * view's error page, which reloads it when tapped.
 */
class ProductWebViewClient extends WebViewClient {
	final ProductDetailActivity activity;

	ProductWebViewClient(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The default handling runs first, and then the web view's own error page takes over.
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.webView.showErrorPage(errorCode, view, failingUrl);
	}
}
