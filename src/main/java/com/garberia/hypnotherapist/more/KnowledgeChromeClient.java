/*
 * Tracks page load progress for KnowledgeContentActivity. Progress runs from 0 to 100: any value
 * below 100 sets the loading title, and exactly 100 sets the complete title and makes the WebView
 * visible, since the activity keeps it hidden until then.
 */
package com.garberia.hypnotherapist.more;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garberia.hypnotherapist.R;

/**
 * 加载状态 JS 小部件等问题
 * 
 *
 */
class KnowledgeChromeClient extends WebChromeClient {
	final KnowledgeContentActivity activity;

	/**
	 *创建一个实例
	 *
	 */
	KnowledgeChromeClient(KnowledgeContentActivity activity) {
		this.activity = activity;
	}

	/* 监视加载过程 */
	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		if (progress == 100) {
			// 加载完成
			activity.setTitle(R.string.more_knowledge_load_complete);
			activity.webView.setVisibility(View.VISIBLE);
		} else {
			// 加载中
			activity.setTitle(R.string.more_knowledge_loading);
		}
	}
}
