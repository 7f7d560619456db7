/*
 * Shows the task explanation page from the service host in a progress web view. onCreate installs
 * the message handler, builds the title bar and views, loads the page, logs an analytics event and
 * starts MyNewMissionExplainTask on a new thread. requestStatusCode gives a blocking HEAD check of
 * a URL. Load errors hide the page and ask the progress web view for its error page, handing it
 * the explanation URL.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.MyProgressView;
import com.garberia.hypnotherapist.util.omeview.ProgressWebView;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyNewMissionInfoActivity extends BaseActivity {
	ProgressWebView webView;
	TextView errorPageText;
	private final static String explainUrl = AppConstants.SERVICE_HOST + "/shop/Explain.htm";
	private LinearLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_new_mission_info_layout);
		initHandler();
		initTitle();
		
		// initViews must run before loadData, which uses webView.
		initViews();
		loadData();
		
		com.umeng.analytics.MobclickAgent.onEvent(context, "TASK_EXPLAIN");
		new Thread(new MyNewMissionExplainTask(this)).start();
		
	}

	/**
	 * Sends a HEAD request, which asks for headers only, and blocks until the server replies.
	 * Android refuses network calls on the main thread, so callers must run it elsewhere.
	 */
	final int requestStatusCode(String path) {
		// -1 is returned when execution fails with an IOException, which tells a network failure
		// apart from any real HTTP status.
		int statusCode = -1;
		try {
			HttpHead request = new HttpHead(path);
			HttpClient client = new DefaultHttpClient();

			HttpResponse response = client.execute(request);
			statusCode = response.getStatusLine().getStatusCode();

		} catch (IOException e) {
		}
		return statusCode;
	}
	@Override
	protected void initTitle(){
		super.initTitle();
		TitleBarUtil.setTitle(this, R.string.newmission_title);
		TitleBarUtil.setLeftButton(this,R.drawable.title_back).setOnClickListener(new MyNewMissionBackListener(this));
	}
	@Override
	protected void initViews() {
		super.initViews();
		errorPageText = (TextView) findViewById(R.id.error_page_text);
		webView = (ProgressWebView) findViewById(R.id.wb_mission_info);
		
		MyProgressView pv = (MyProgressView) findViewById( R.id.web_progressbar );
		webView.setProgressBar(pv);
	}

	protected void loadData(){
		Log.e("aTest", "Start WebView");
		try {
			webView.getSettings().setJavaScriptEnabled(true);

			// 设置可以支持缩放
			webView.getSettings().setSupportZoom(true);
			// 设置出现缩放工具
			webView.getSettings().setBuiltInZoomControls(true);
			// 扩大比例的缩放
			webView.getSettings().setUseWideViewPort(true);

			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			WebSettings webSettings = webView.getSettings(); 
			webSettings.setTextSize(WebSettings.TextSize.NORMAL);
			String url = explainUrl;

			webView.loadUrl(url);

			webView.setWebViewClient(new MissionWebViewClient());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only error handling is overridden; other navigation keeps the default WebViewClient
	 * behaviour.
	 */
	private class MissionWebViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			// The failing view is sent to the URL held in R.string.error_empty and hidden. Then
			// the activity's webView is asked to show its error page, with the explanation URL
			// passed along.
			view.loadUrl(getResources().getString(R.string.error_empty));
			view.setVisibility(View.GONE);
			super.onReceivedError(view, errorCode, description, failingUrl);
			webView.showErrorPage(errorCode, view,  explainUrl );
			Log.v("test", "加载失败：：：："+description);
		}

	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
	    // MyNewMissionHandler receives this activity and becomes the messageHandler inherited from
	    // BaseActivity.
	    this.messageHandler = new MyNewMissionHandler((this));
	}
	
}
