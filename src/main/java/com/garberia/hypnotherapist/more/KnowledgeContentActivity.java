/*
 * Displays one knowledge entry. onCreate reads the KnowledgeEntity passed under the "entity"
 * extra, shows its title in a TextView and keeps its content in a package-visible field. The
 * WebView loads a bundled asset HTML page and exposes KnowledgeJsBridge under the name myContent
 * so the page's script can fetch that content. The WebView stays invisible until
 * KnowledgeChromeClient reports full progress.
 */
package com.garberia.hypnotherapist.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.family.KnowledgeEntity;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/**
 * 知识库 内容页面
 * 关键技术是 JS和JAVA交互问题
 * 
 *
 */
public class KnowledgeContentActivity extends BaseActivity {
	private SharedPreferences preferences;

	private WebSettings webSettings;
	WebView webView;
	private KnowledgeEntity entity;
	String content;
	private String title;

	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.knowledge_content);

		Intent intent = this.getIntent();
		// Callers must put a KnowledgeEntity under "entity", as AboutFAQChildClickListener does;
		// otherwise entity is null and getTitle throws a NullPointerException.
		entity = (KnowledgeEntity) intent.getSerializableExtra("entity");
		title = entity.getTitle();
		// content has to be set before initWebView loads the page, because the bridge returns this
		// field when the page's script asks for it.
		content = entity.getContent();

		preferences = KnowledgeContentActivity.this.getSharedPreferences(
				"setting", MODE_PRIVATE);
		// 取得控件
		webView = (WebView) findViewById(R.id.kownledge_content);
		titleView = (TextView) findViewById(R.id.webview_title);
		titleView.setText(title);

		initTitle();

		// 载入页面，设定好相关参数
		initWebView();
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitle(this, R.string.more_FAQ_title);
		TitleBarUtil.getLeftButton(this, R.drawable.title_back).setOnClickListener(
				new KnowledgeContentCloseListener(this));
	}

	/**
	 * 加载web页面，制定链接和加载完成后显示
	 */
	@SuppressLint("JavascriptInterface")
	private void initWebView() {
		try {

			/* 以下设置为配置 */
			webSettings = webView.getSettings();
			// LOAD_CACHE_ONLY makes the WebView use cached resources rather than the network; the
			// page itself is read from the app's assets.
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(true);
			webSettings.setAllowFileAccess(true);// 告诉WebView启用或禁用文件访问
			webSettings.setBuiltInZoomControls(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

			/* JS桥接口 */
			webView.addJavascriptInterface(new KnowledgeJsBridge(this),
					"myContent");
			/* 加载页面 */
			webView.loadUrl("file:///android_asset/KownledgeContent.html");

			// Color 0 is fully transparent ARGB, so the layout behind the page shows through.
			webView.setBackgroundColor(0);
			// The view stays hidden so a half-loaded page isn't seen; KnowledgeChromeClient shows
			// it at progress 100.
			webView.setVisibility(View.INVISIBLE);
			/* 设定完成后显示这个控件 */
			webView.setWebChromeClient(new KnowledgeChromeClient(this));

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
