/*
 * Gives the page loaded in KnowledgeContentActivity its entry content. The activity registers it
 * under the name myContent, and @JavascriptInterface makes getContent callable from the page's
 * script.
 */
package com.garberia.hypnotherapist.more;

import android.webkit.JavascriptInterface;

/**
 * JS 调取资源内容
 * 
 * 
 */
class KnowledgeJsBridge {
	final KnowledgeContentActivity activity;

	/**
	 *创建一个实例 并传递一些参数 进去
	 *
	 */
	KnowledgeJsBridge(KnowledgeContentActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public String getContent() {
		return activity.content;
	}
}
