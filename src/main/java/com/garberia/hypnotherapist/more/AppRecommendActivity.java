/*
 * Shows a recommendation web page whose address comes from the recommend_url string resource, with
 * JavaScript and file access on and zoom controls off. Links tapped inside the page don't open in
 * the WebView: WebViewUrlClient passes each one to openUrl, which hands it to whatever app handles
 * ACTION_VIEW for that address. onCreate runs initView before initData because initData configures
 * the WebView that initView finds.
 */
package com.garberia.hypnotherapist.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/**
 * more -- recommend -->url
 * 
 * 
 */
public class AppRecommendActivity extends BaseActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.apprecommend);

		initVariables();
		initTitle();
		initView();
		initData();
	}

	@Override
	protected void initVariables() {

	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitle(this, R.string.more_Recommend);
		TitleBarUtil.getLeftButton(this, R.drawable.title_back).setOnClickListener(
				new AppRecommendCloseListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		webView = (WebView) findViewById(R.id.recommend_webview);
	}

	@Override
	protected void initData() {
		super.initData();
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(false);

		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);

		webView.loadUrl(getResources().getString(R.string.recommend_url));

		webView.setWebViewClient(new WebViewUrlClient());

	}

	/**
	 * 打开网址
	 * 
	 * @param url
	 */
	private void openUrl(String url) {
		// If no app can view the URL, startActivity throws; the catch only prints the trace, so
		// nothing visible happens on the tap.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
			activity.overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returning true from shouldOverrideUrlLoading keeps the WebView from loading the URL itself,
	 * so only the external app opens it.
	 */
	private class WebViewUrlClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			openUrl(url);
			return true;
		}

	}
}
