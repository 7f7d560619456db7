/*
 * Shows the page named by the launching intent's "URL" extra in a JavaScript-enabled web view with
 * a progress bar and the title bar hidden, and logs an analytics event on entry. initData reads
 * the URL and starts UrlCheckTask on its own thread, and initViews loads the page with the cache
 * cleared. checkUrlStatus reports a URL's HTTP status from a HEAD request.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.MyProgressView;
import com.garberia.hypnotherapist.util.omeview.ProgressWebView;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class KuaiDiActivity extends BaseActivity {

	public ProgressWebView webView;
	String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_com_web);
		
		initHandler();
		initData();
		// initViews loads url, so initData must come first; messageHandler, which initViews gives
		// to the web view, is created before both.
		initViews();
		loadView();

		com.umeng.analytics.MobclickAgent.onEvent(context, "STORE_PD_ENTER");
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new WebHandler(this);
	}
	
	
	@Override
	protected void initData() {
		url = getIntent().getStringExtra("URL");
		// The check runs on a new thread, off the UI thread.
		new Thread(new UrlCheckTask(this)).start();
	}
	
	@Override
	protected void initViews() {
		
		((View)findViewById(R.id.titlebar)).setVisibility(View.GONE);
		webView = (ProgressWebView)findViewById(R.id.my_webview);
		errorText = (TextView)findViewById(R.id.error_page_text);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.clearCache(true);// 清除缓存
		webView.loadUrl(url);
		webView.setHandler(messageHandler);
		webView.setProgressBar((MyProgressView)findViewById(R.id.web_progressbar));
		
	}
	
	TextView errorText;
	
	protected void loadView() {
		// The web-view client is set after initViews has already started loading url.
		webView.setWebViewClient(new KuaiDiWebViewClient(this));
		
	}
	
	
	
	/**
     * 获取当前请求状态码
     */
    final int checkUrlStatus(String urlStr) {
        // Returns the HEAD response's status code, such as 200 or 404, and -1 on any exception,
        // including a malformed URL. The call blocks; on Android's UI thread the network call
        // throws, so it would return -1 there.
        try {
            // 使用HEAD请求，既可获取状态码，也不会加载过多内容
            HttpHead request = new HttpHead(urlStr);
            HttpResponse response = new DefaultHttpClient().execute(request);
            return response.getStatusLine().getStatusCode();
        } catch (IOException e) {
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        }
        return -1;
    }
}
