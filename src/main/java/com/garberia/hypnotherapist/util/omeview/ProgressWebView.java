/*
 * A WebView that sets its own WebChromeClient to drive an optional progress view and to send page
 * titles to an optional Handler. It can also overlay an inflated error page whose click is handled
 * by ClearWebCacheClickListener. Both the progress view and the handler are set after
 * construction; while null, their steps are skipped.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;

public class ProgressWebView extends WebView {

	/**
	 * Hidden once loading reaches 100 and shown again on the next partial progress.
	 */
	private MyProgressView progressBar = null;
	
	private Handler progressHandler;
	LinearLayout errorView = null;
	private Context context ;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		setWebChromeClient(new progressChromeClient());
	}

	public void setProgressBar(MyProgressView progressBar) {
		this.progressBar = progressBar;
	}

	public void setHandler(Handler handler) {
		this.progressHandler = handler;

	}


	public class progressChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if (progressHandler != null) {
				Message msg = new Message();
				// Receivers tell title messages apart by what == 100, with the title string in
				// obj.
				msg.what = 100;
				msg.obj = title;
				progressHandler.sendMessage(msg);
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			if (progressBar != null) {

				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					// Re-shows the bar when a new load starts after an earlier one finished and
					// hid it.
					if (progressBar.getVisibility() == View.GONE)
						progressBar.setVisibility(View.VISIBLE);
					progressBar.setCurrentCount(newProgress);
				}
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	
	/**
	 * Each call inflates and adds another error page as a child, placed at 0,0 over the whole
	 * view; clicking it hands this view, the WebView and the failing URL to
	 * ClearWebCacheClickListener.
	 */
	public void showErrorPage(int errorCode,WebView webView,String failingUrl) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View errorPage = inflater.inflate(R.layout.page_web_error, null);
		errorView =  (LinearLayout) errorPage.findViewById(R.id.page_error);
		// Clears the failed page's content before the error page is laid over it.
		webView.clearView();
		addView(errorPage);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT,
				AbsoluteLayout.LayoutParams.FILL_PARENT, 0, 0);
		errorView.setLayoutParams(params);
		webView.setVisibility(View.VISIBLE);
		errorView.setOnClickListener(new ClearWebCacheClickListener(ProgressWebView.this,webView,failingUrl));
		
	}

}
