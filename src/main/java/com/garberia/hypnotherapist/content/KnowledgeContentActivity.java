/*
 * Displays one text passed in the "content" extra inside a WebView that renders a local HTML page
 * from the app assets. onCreate reads the extra, applies the chosen background and the app menu,
 * then calls settingWebview. That method configures the WebView, exposes the text to the page's
 * JavaScript as myContent.getContent() and loads the page. The view stays hidden until loading
 * reaches 100 percent.
 */
package com.garberia.hypnotherapist.content;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.AdControl;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.activity.CustomMenu;

/**
 * <p><strong>Title:</strong> 获取內容<br>
 * <p><strong>Description:</strong> 获取内容<br>
 */
public class KnowledgeContentActivity extends Activity
{
    private WebView webView;
    private String content;
    private WebSettings webSettings;
    private SharedPreferences setting;
    private LinearLayout mainLL;
    private int bgk;
    private CustomMenu mCustomMenu = null;
    private int[]bg=new int[]{R.drawable.bg,R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4,R.drawable.bg5,R.drawable.bg6};
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.knowledge_content);
        // The starting intent must carry extras with the text under "content". With no extras,
        // getExtras returns null and this line throws.
        content = getIntent().getExtras().getString("content");
        setting = getSharedPreferences("setting", MODE_PRIVATE);
        mainLL = (LinearLayout) this.findViewById(R.id.mainLL);
        bgk = setting.getInt("bgk", 0);
        // bgk must be 0 to 6 to index the seven-entry bg array.
        mainLL.setBackgroundResource(bg[bgk]);
        webView = (WebView) findViewById(R.id.kownledge_content);
        mCustomMenu = new CustomMenu(this, this);
        mCustomMenu.showAppMenu();
        settingWebview();
        AdControl.addAD(this);
    }

    private void settingWebview()
    {
        try
        {
            webSettings = webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            // 支持JavaScript
            webSettings.setJavaScriptEnabled(true);
            // 支持缩放
            webSettings.setSupportZoom(true);
            // 支持访问文件
            webSettings.setAllowFileAccess(true);
            // 支持缩放
            webSettings.setBuiltInZoomControls(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 页面通过myContent.getContent()取得要显示的内容
            webView.addJavascriptInterface(new Object()
            {
                @android.webkit.JavascriptInterface
                public String getContent()
                {
                    return content;
                }
            }, "myContent");
            // The interface is added before loadUrl, so the page loaded here already sees
            // myContent when its script runs.
            webView.loadUrl("file:///android_asset/KownledgeContent.html");
            // 透明背景
            webView.setBackgroundColor(Color.TRANSPARENT);
            // 加载完成前先隐藏
            webView.setVisibility(View.INVISIBLE);
            // The WebView was made invisible just above, and this callback is what shows it again.
            webView.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onProgressChanged(WebView view, int newProgress)
                {
                    super.onProgressChanged(view, newProgress);
                    // Progress runs from 0 to 100. Only 100 reveals the WebView and sets the
                    // finished title; every lower value sets the loading title.
                    if (newProgress == 100)
                    {
                        KnowledgeContentActivity.this.setTitle("加载完成！");
                        KnowledgeContentActivity.this.webView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        KnowledgeContentActivity.this.setTitle("加载中....");
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
