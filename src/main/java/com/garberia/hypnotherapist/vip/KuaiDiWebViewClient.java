/*
 * WebViewClient for KuaiDiActivity that closes the activity instead of following any link, and on
 * a load error swaps in the activity's error page.
 */
package com.garberia.hypnotherapist.vip;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garberia.hypnotherapist.R;

class KuaiDiWebViewClient extends WebViewClient {
    final KuaiDiActivity activity;

    KuaiDiWebViewClient(KuaiDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("test", "返回的链接：：" + url);
        // Returning true stops the WebView from loading the URL itself, so every navigation ends
        // the screen.
        activity.finish();
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The view loads an error string resource and is hidden before the activity's webView
        // shows its error page for the activity's url.
        view.loadUrl(activity.getResources().getString(R.string.error_empty));
        view.setVisibility(View.GONE);
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.webView.showErrorPage(errorCode, view, activity.url);
        Log.v("test", "加载失败：：：：" + description);
    }
}
