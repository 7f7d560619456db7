/*
 * Shows a product page in a web view and, on a background thread, probes the same URL with an HTTP
 * HEAD request. onCreate sets up the title, reads the URL from the intent extras, installs
 * ProductDetailHandler, loads the page and attaches the web client. It then starts
 * ProductDetailLoadRunnable, which calls requestStatusCode and posts the result to the handler.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.MyProgressView;
import com.garberia.hypnotherapist.util.omeview.ProgressWebView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class ProductDetailActivity extends BaseActivity {

    public ProgressWebView webView;
    String url;
    TextView errorPageText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Order matters here. initOptions must set url before initViews loads it, and initHandler
        // must set messageHandler before the thread starts, or the runnable skips sending its
        // message.
        initTitle();
        initOptions();
        initHandler();
        initViews();
        initData();
        MobclickAgent.onEvent(context, "STORE_PD_ENTER");
        new Thread(new ProductDetailLoadRunnable(this)).start();
    }

    @Override
    protected void initTitle() {
        TitleBarUtil.setTitleRes(this, R.string.product_detail_title);
        findViewById(R.id.titlebar)
                .setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
        TitleBarUtil.setLeftImageButton(this, R.drawable.title_back)
                .setOnClickListener(new ProductDetailBackListener(this));
    }

    @Override
    protected void initOptions() {
        // getExtras returns null when the intent has no extras, and this line then throws. A
        // missing URL key leaves url null.
        url =  getIntent().getExtras().getString("URL");
        Log.d("test", url +"");
    }

    @Override
    protected void initViews() {
        errorPageText = (TextView)findViewById(R.id.error_page_text);
        webView = (ProgressWebView)findViewById(R.id.product_detail_webview);

        webView.getSettings().setJavaScriptEnabled(true);
        // Passing true also clears cached files on disk, so each opening fetches the page fresh.
        webView.clearCache(true);
        webView.loadUrl(url);
        webView.setProgressBar((MyProgressView)findViewById(R.id.web_progressbar));
    }

    @Override
    protected void initData() {
        // 使用自己的WebViewClient来处理网页
        webView.setWebViewClient(new ProductWebViewClient(this));

    }

    @Override
    protected void initHandler() {
        super.initHandler();
        messageHandler = new ProductDetailHandler(this);
    }
    /**
     * Makes a blocking HEAD request with a new DefaultHttpClient and returns the response status
     * code, or -1 if execution throws IOException. It must run off the main thread, as
     * ProductDetailLoadRunnable does it. For example, a missing page returns 404, which the
     * runnable forwards.
     */
    final int requestStatusCode(String url ) {

        int statuscode = -1;    //返回HTTP状态码，请求失败时为-1

        final  HttpHead head;

        try {
            head = new HttpHead(url);

            HttpClient httpClient = new DefaultHttpClient();

            HttpResponse response = httpClient.execute(head);

            statuscode = response.getStatusLine().getStatusCode();

        } catch (IOException e) {

        }
        return statuscode;
    }

}
