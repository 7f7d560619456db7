/*
 * Intercepts each link the web page tries to open and routes it by content. Links whose text after
 * the first colon mentions taobao go to an external browser. Links carrying a JSON object after
 * '?' trigger in-app actions chosen by its keys, and anything that fails to decode, split or parse
 * is loaded back into the same web view. Each finished page's title is copied into the activity's
 * title text.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.DetailsActivity;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ComWebViewClient extends WebViewClient {
	final ComWebActivity activity;
    ComWebViewClient(ComWebActivity activity)
    {
		this.activity=activity;	
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String tburl;
		Log.d("test","返回的链接：："+url);
		// Any exception from here on jumps to the reload at the end, such as a URL with no ':' or
		// '?' making split()[1] go out of range.
		try {
			// URLDecoder -> JSONObject -> JSONArray
			tburl = URLDecoder.decode(url,"UTF-8");
			Log.d("test","URLDecoder：："+tburl);
			
			String tbNameString1=tburl.split(":")[1];
 			String tbNameString2=tburl.split(":")[0];
			String query = tburl.split("\\?")[1];
 			Log.d("test","split：："+query);
 			Log.d("test","tbNameString1：："+tbNameString1);
 			Log.d("test","tbNameString2：："+tbNameString2);
 			
			// The browser gets the original, undecoded url. The query is computed before this
			// test, so a taobao link with no '?' throws first and is loaded in place instead.
			if (tbNameString1.contains("taobao")){
				Log.d("test","tburl：："+url);
				activity.openBrowser(url);
				activity.finish();
				return true;
			}else {
				Log.d("test","tburl：：不是淘宝链接");
			}
			
			// Keys are checked in the order get_more_gold, buy, ad, thread, and the first one
			// present wins. Every parsed query returns true, so the web view never follows these
			// links itself.
			JSONObject json = new JSONObject(query);
			if (json.has("get_more_gold")) {
				System.out.println("跳转到赚更多金币::");

				activity.openMyTask();
				return true;
			}
			if (json.has("buy")) {
				System.out.println("跳转到广告");
				json = json.getJSONObject("buy");
				JSONArray ADs = json.getJSONArray("products");
				activity.openSureOrder(ADs);
				return true;
			}
			if (json.has("ad")) {
				System.out.println("跳转到广告");
				return true;
			}
			if (json.has("thread")) {
				System.out.println("论坛");
				json = json.getJSONObject("thread");
				int thread_id = json.getInt("id");
				Intent intent = new Intent(activity.context, DetailsActivity.class);
				intent.putExtra("thread_id", thread_id);
				intent.putExtra("flag", 2);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
				return true;
			}
			System.out.println("提示未知操作");
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when decoding, splitting or JSON parsing has thrown.
		activity.webView.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Log.v("test", "加载失败：：：："+description);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		activity.titleText.setText(view.getTitle());
	}

}
