/*
 * Shows the gold mall shop page in a ProgressWebView. initOptions builds the URL: the default shop
 * path, replaced by a saved wrap URL when one exists, plus member query parameters when the user
 * is logged in. initData loads that URL and installs MallWebViewClient, which intercepts every
 * navigation: links with a JSON object after "?" are treated as in-app commands, and other links
 * open in ComWebActivity. After setup, a GoldMallCheckTask thread starts, and load errors switch
 * the web view to its error page.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.MyProgressView;
import com.garberia.hypnotherapist.util.omeview.ProgressWebView;

import java.io.IOException;
import java.net.URLDecoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class GoldMallActivity extends BaseActivity {
	
	private static final String TAG = "GoldMallActivity";

	ProgressWebView webView;
	TextView errorText;
	private MyProgressView progressBar;
	/**
	 * The default shop URL, used unless a non-empty wrap URL is saved.
	 */
	String shopUrl = AppConstants.SERVICE_HOST + "/Shop/index.htm";
	
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_mall);

		initOptions();
		initHandler();
		initTitle();
		initViews();
		initData();

		com.umeng.analytics.MobclickAgent.onEvent(context, "STORE_ENTER");
		
		 // Started last in onCreate, after initData has already begun loading the page.
		 Thread thread = new  Thread(new GoldMallCheckTask(GoldMallActivity.this));
		 thread.start();

	}
	
	 /**
	  * Returns the HEAD status code, or -1 on an IOException. Unlike ComWebActivity, only
	  * IOException is caught, so a malformed URL's IllegalArgumentException reaches the caller.
	  */
	 final int getUrlStatusCode(String url) {
        int statusCode = -1;
        try {
            HttpHead httpGet = new HttpHead(url);
            HttpClient client = new DefaultHttpClient();
            HttpResponse result = client.execute(httpGet);
            statusCode = result.getStatusLine().getStatusCode();
        } catch (IOException e) {
        }
        return statusCode;
    }
	
	@Override
	protected void initHandler() {
		super.initHandler();
		
		messageHandler = new GoldMallErrorHandler(GoldMallActivity.this);
	}
	
	@Override
	protected void initOptions() {

		String wrapUrl = AppPreferences
				.getShopWrapURL(context);
		// A null or empty saved URL keeps the default.
		if (wrapUrl != null && wrapUrl.length() > 0) {
			shopUrl = wrapUrl;
			Log.d("test", "无参网页==" + shopUrl);
		}

		if (AppPreferences.isLoggedIn(context)) {
			// The result looks like base + "?appId=…&memberId=…&clientKey=…&gold=N", built from
			// the inherited config and the saved gold count.
			shopUrl = shopUrl + "?" + "appId="
					+ AppConstants.appId + "&memberId=" + config.getMemberId()
					+ "&clientKey=" + config.getClientKey()
					+ "&gold=" + AppPreferences.getGold(context);
			// the URL now carries the client key, so it is not logged
			Log.d("test", "带参网页");
		}

	}
	
	@Override
	protected void initTitle() {
		super.initTitle();
		
		TitleBarUtil.setTitleRes(GoldMallActivity.this, R.string.gold_mall_shop);
		TitleBarUtil.setLeftImageButton(GoldMallActivity.this,
				R.drawable.title_back).setOnClickListener(
				new GoldMallCloseListener(GoldMallActivity.this));
		findViewById(R.id.titlebar).setBackgroundColor(
				getResources().getColor(R.color.bg_title_blue));
	}

	@Override
	protected void initViews() {

		progressBar = (MyProgressView) findViewById(R.id.web_progressbar);
		webView = (ProgressWebView) findViewById(R.id.goods_list_webview);

		errorText = (TextView) findViewById(R.id.error_page_text);

		// The progress bar is attached before initData starts loading, so it can follow the first
		// load.
		webView.setProgressBar(progressBar);

	}

	@Override
	protected void initData() {

		webView.getSettings().setJavaScriptEnabled(true);
		
		// Clears cached files before loading, so the shop page is fetched fresh.
		webView.clearCache(true);
		webView.loadUrl(shopUrl);

		// The client is installed right after loadUrl is called.
		webView.setWebViewClient(new MallWebViewClient());

	}



	public void openMyTask() {
		Intent intent = new Intent(this, MyTaskActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}


	/**
	 * Intercepts every link clicked inside the shop page.
	 */
	private class MallWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			Log.d("test", "返回的链接：：" + url);

			try {
				// Decodes the URL and parses the text after the first "?" as JSON. Example: a
				// decoded link ending in ?{"get_more_gold":1} opens MyTaskActivity, while any
				// other valid JSON is consumed without action. With no "?", or text that is not
				// JSON, an exception is caught and the link opens in ComWebActivity.
				String shouldOverrideURLLoadingUrlString = URLDecoder.decode(
						url, "UTF-8");
				Log.d("test", "URLDecoder：：" + shouldOverrideURLLoadingUrlString);
				String param = shouldOverrideURLLoadingUrlString.split("\\?")[1];
				param = "" + param;
				Log.d("test", "split：：" + param);
				JSONObject json = new JSONObject(param);

				if (json.has("get_more_gold")) {
					System.out.println("跳转到赚更多金币::");

					openMyTask();

					return true;
				} else {
					System.out.println("提示未知操作");
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent i = new Intent(GoldMallActivity.this, ComWebActivity.class);
			i.putExtra("URL", url);
			GoldMallActivity.this.startActivity(i);
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);

			// Returning true stops the web view from loading the link itself; every path in this
			// method returns true, so the shop view never navigates on its own.
			return true;
		}

		// 自定义错误页
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {

			// Loads the error_empty string resource as a URL, hides the view and then asks it to
			// show its error page for shopUrl, whichever URL actually failed.
			view.loadUrl(getResources().getString(R.string.error_empty));
			view.setVisibility(View.GONE);

			super.onReceivedError(view, errorCode, description, failingUrl);
			webView.showErrorPage(errorCode, view, shopUrl);

			Log.v("test", "加载失败：：：：" + description);

		}
	}

}
