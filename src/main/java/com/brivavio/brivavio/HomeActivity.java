/*
 * Hosts the home WebView page plus a welcome text, and starts a background thread and a handler
 * bound to this activity when it is created. onCreate wires the views, sets the WebView settings,
 * starts the page load, starts the thread, then installs the page and chrome clients and the
 * button listeners. Back presses move through WebView history and hide the layout; with no history
 * a second press inside three seconds finishes the activity and wipes cache and session cookies.
 */
package com.brivavio.brivavio;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.a.u;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yhxyk.yhxyk.R;

public class HomeActivity extends u
{
    WebView webView;
    RelativeLayout layout;
    private Button homeButton;
    private Button backButton;
    /**
     * Package-private like the WebView and layout, so classes in this package that receive this
     * activity can update them.
     */
    TextView welcomeText;
    private long lastBackPressTime = 0L;
    /**
     * Created as a field initializer, so it exists before onCreate and before the thread started
     * there can use it.
     */
    Handler handler = new HomeHandler(this);
    /**
     * 清除webView缓存
     */
    public void clearWebData() {
        webView.clearCache(true);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            // Hiding the layout on every history step keeps it out of view after navigating back.
            layout.setVisibility(View.GONE);
        } else if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            // Stamping the prompt time starts the three-second window, e.g. prompt at 20000 allows
            // an exit until 23000.
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            clearWebData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        webView = findViewById(R.id.webView1);
        layout = findViewById(R.id.ly);
        backButton = findViewById(R.id.btn_back);
        homeButton = findViewById(R.id.btn_home);
        welcomeText = findViewById(R.id.welcome_text);
        WebSettings webSettings = webView.getSettings();
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许webview使用JS脚本打开新窗口(如JS函数：window.open()),默认false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //支持放大、缩小
        webSettings.setSupportZoom(true);//支持变焦操作
        webView.requestFocusFromTouch();
        //设置缩放控制相关的设置,不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setLoadWithOverviewMode(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //滚动条在WebView绘图

        //设置字体大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.loadUrl("http://m.portal.example/jtyh/");
        webView.setDownloadListener(new HomeDownloadListener(HomeActivity.this));

        // Started after loadUrl begins and before the page client is set, running alongside the
        // page load.
        new HomeLoadingThread(this).start();
        webView.setWebViewClient(new HomeWebViewClient(HomeActivity.this));
        webView.setWebChromeClient(new WebChromeClient());
        homeButton.setOnClickListener(new HomeClickListener(HomeActivity.this));
        backButton.setOnClickListener(new HomeButtonListener(HomeActivity.this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back with history goes through onBackPressed so the layout is hidden too; other cases
        // reach the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
