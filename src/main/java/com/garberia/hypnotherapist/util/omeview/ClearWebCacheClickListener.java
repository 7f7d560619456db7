/*
 * Click handler for a ProgressWebView's error state: it wipes the WebView's form data and cache,
 * reloads the stored url and hides the container's error view.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

class ClearWebCacheClickListener implements View.OnClickListener {
	final ProgressWebView webContainer;
	private final WebView webView;
	private final String url;

	ClearWebCacheClickListener(ProgressWebView container, WebView webView, String url) {
		this.webContainer = container;
		this.webView = webView;
		this.url = url;
	}

	public void onClick(View view) {
		Log.v("ProgressWebView", "");
		this.webView.clearFormData();
		// Passing true also drops disk-cached files, so the reload below cannot be served from
		// them.
		this.webView.clearCache(true);
		this.webView.loadUrl(this.url);
		this.webContainer.errorView.setVisibility(View.GONE);
	}
}
