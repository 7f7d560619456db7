/*
 * Shows the page named by the "URL" extra in a ProgressWebView with JavaScript enabled. onCreate
 * calls initHandler first, so messageHandler exists before initOptions starts ComWebLoadRunnable
 * and before initViews passes the handler to the web view. Navigation goes through
 * ComWebViewClient. The public methods open the task screen, an order confirmation for products
 * given as JSON, or an external browser. getUrlStatusCode performs a blocking HEAD request and
 * returns -1 on any failure.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.MyProgressView;
import com.garberia.hypnotherapist.util.omeview.ProgressWebView;
import com.garberia.hypnotherapist.vip.mall.SureOrderActivity;
import com.garberia.hypnotherapist.vip.mall.entity.OrderProduct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComWebActivity extends BaseActivity {

	public ProgressWebView webView;
	

	
	TextView titleText;
	String url;
	private TextView errorText;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_com_web);
		initHandler();
		initOptions();
		initTitle();
		initViews();
		initData();
		
		// Records an analytics event each time this screen is created.
		com.umeng.analytics.MobclickAgent.onEvent(context, "STORE_PD_ENTER");
		
	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
		
		messageHandler = new ComWebHandler(ComWebActivity.this);
	}
	@Override
	protected void initOptions() {
		// If the extra is absent, url is null and is passed to loadUrl as it is.
		url = getIntent().getStringExtra("URL");
		 Log.d("test", "URL::" + url);
		 // The runnable starts on its own thread before initViews runs, so it may execute while
		 // webView is still unassigned.
		 Thread thread = new Thread(new ComWebLoadRunnable(ComWebActivity.this));
		 thread.start();
	}

	@Override
	protected void initTitle() {
		
		// The single-space title leaves the bar blank until something sets titleText.
		titleText = TitleBarUtil.setTitle(ComWebActivity.this," ");
		findViewById(R.id.titlebar).setBackgroundColor(
				getResources().getColor(R.color.bg_title_blue));
		TitleBarUtil.setLeftImageButton(ComWebActivity.this,
				R.drawable.title_back).setOnClickListener(
				new WebCloseListener(ComWebActivity.this));

	}

	@Override
	protected void initViews() {


		webView = (ProgressWebView) findViewById(R.id.my_webview);

		
		  errorText = (TextView) findViewById(R.id.error_page_text);
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		// Together with the line above, this lets page scripts run and open windows without a user
		// gesture.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setBuiltInZoomControls(false);
		// 自适应
		webSettings.setUseWideViewPort(true);
		// 缩放至屏幕的大小
		webSettings.setLoadWithOverviewMode(true);
		// setDisplayZoomControls exists only from API 11, so the call is guarded by version.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setDisplayZoomControls(false);
		}
		

		// Clearing the cache, including disk files, makes each visit fetch the page fresh.
		webView.clearCache(true);
		webView.loadUrl(url);

		webView.setHandler(messageHandler);
		webView.setProgressBar((MyProgressView)findViewById(R.id.web_progressbar));
	}

	@Override
	protected void initData() {
		// The client is installed here, after initViews has already called loadUrl.
		webView.setWebViewClient(new ComWebViewClient(this));
	}
	
	/**
	 * Blocks on the network, so it must run off the main thread. Returns the HEAD status, such as
	 * 200 or 404, or -1 when the URL is malformed or the request fails, because every exception is
	 * swallowed.
	 */
	final int getUrlStatusCode(String url) {
		int statusCode = -1;
		try {
			HttpHead http = new HttpHead(url);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(http);
			statusCode = response.getStatusLine().getStatusCode();
		} catch (IOException e) {
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
		}
		return statusCode;
	}
	
	
	public void openMyTask(){
		
		Intent intent = new Intent(this,MyTaskActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.in_righttoleft,
				R.anim.out_righttoleft);
	}
	
	/**
	 * Each array element becomes an OrderProduct, and any element missing one of the eight keys is
	 * skipped. Only the first parsed product is sent to SureOrderActivity as "dto". Example: with
	 * three entries where the first lacks "gold", the second one is ordered; if none parse,
	 * nothing opens.
	 */
	public void openSureOrder(JSONArray productsAry) {
		System.out.println("productsAry::" + productsAry.length());
		
		System.out.println("productsAry::" + productsAry);
		List<OrderProduct> products = new ArrayList<OrderProduct>();
		
		for (int i = 0; i < productsAry.length(); i++) {
			JSONObject proJs;
			try {
				proJs = productsAry.getJSONObject(i);
				System.out.println("proJs::" + proJs);
				OrderProduct pro = new OrderProduct();
				pro.setProductId(proJs.getString("product_id"));
				pro.setImgUrl(proJs.getString("img_url"));
				pro.setProductName(proJs.getString("product_name"));
				pro.setProductPrice(proJs.getDouble("product_price"));
				pro.setQuantity(proJs.getInt("quantity"));
				pro.setDiscount(proJs.getDouble("discount"));
				pro.setGold(proJs.getInt("gold"));
				pro.setRemark(proJs.getString("remark"));
				
				products.add(pro);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(products.size()>0){
			OrderProduct productDetail = new OrderProduct();
			productDetail = products.get(0);
			Log.d("test", "productDetail::" + productDetail.toString());
			
			Intent i = new Intent(this, SureOrderActivity.class);
			
			i.putExtra("dto", productDetail);
			this.startActivity(i);
			this.overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
		}
	
	}
	
	/**
	 * Sends url with ACTION_VIEW to whatever app handles it. If startActivity throws, for example
	 * because no app handles the URI, the error is caught and a no-browser toast is shown.
	 */
	public void openBrowser(String url){
	
			try {
				Log.v("startWeb",""+ url);
				Intent intent= new Intent();     
				intent.setAction("android.intent.action.VIEW");    
				Uri content_url = Uri.parse(url);  
				intent.setData(content_url);   
				startActivity(intent);
				activity.overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);
			} catch (Exception e) {
				e.printStackTrace();
				DownloadState.showToast(context, R.string.toast_msg_has_no_brower);
			}

	}
	
}
