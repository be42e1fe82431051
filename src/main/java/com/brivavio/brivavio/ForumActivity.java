/*
 * Shows a remote forum list in a WebView after first writing a session cookie for that address
 * into the process-wide cookie store. onCreate calls syncCookie before the WebView is even looked
 * up, which works because CookieManager is shared by all WebViews. It then sets the settings,
 * turns caching off, starts the load and attaches the download, page, chrome and button handlers,
 * each given this activity. Back presses walk history first and otherwise use the same
 * three-second double-press exit, which clears cache and session cookies.
 */
package com.brivavio.brivavio;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.u;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.yhxyk.yhxyk.R;

public class ForumActivity extends u
{
    WebView webView;
    RelativeLayout layout;
    /**
     * Time of the last exit prompt; zero guarantees the first history-less press prompts instead
     * of exiting.
     */
    private long lastBackPressTime = 0L;


    /**
     * Works in a fixed order: enables cookies, drops session cookies, logs what remains for the
     * URL, sets a JSESSIONID cookie carrying domain and path attributes, flushes with sync and
     * logs the result so the two logs can be compared.
     */
    private void syncCookie(Context context, String url) {
        try {
            Log.d("Sam: webView.syncCookie.url", url);
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();

            String oldCookies = cookieManager.getCookie(url);
            // getCookie returns null when the URL has no cookies, so logging is guarded to avoid
            // passing null to Log.d.
            if (oldCookies != null) {
                Log.d("Sam: webView.syncCookieOutter.oldCookie", oldCookies);
            }

            String cookie = String.format("JSESSIONID=%s", "INPUT YOUR JSESSIONID STRING");
            cookie += String.format(";domain=%s", "INPUT YOUR DOMAIN STRING");
            cookie += String.format(";path=%s", "INPUT YOUR PATH STRING");
            cookieManager.setCookie(url, cookie);

            // Pushes the in-memory cookie to storage so the load started later in onCreate sends
            // it.
            CookieSyncManager.getInstance().sync();

            String newCookies = cookieManager.getCookie(url);
            if (newCookies != null) {
                Log.d("Sam: webView.syncCookie.newCookie", newCookies);
            }
        } catch (Exception ex) {
            Log.e("Sam: webView.syncCookie failed", ex.toString());
        }
    }


    /**
     * 清除webView缓存
     */
    public void clearWebData() {
        webView.clearCache(true);
        // createInstance must come before getInstance or the latter has no instance to return.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }

    @Override
    public void onBackPressed() {
        // Unlike the other WebView screens, going back here leaves the layout's visibility
        // unchanged.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            clearWebData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);

        // Runs before setContentView's WebView is fetched; the cookie lands in the shared store
        // and applies to the load below.
        syncCookie(this, "http://m.forumsite.example/forum.php?forumlist=1&mobile=2");

        webView = findViewById(R.id.webView3);
        layout = findViewById(R.id.ly);
        WebSettings webSettings = webView.getSettings();
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许webview使用JS脚本打开新窗口(如JS函数：window.open()),默认false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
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
        // LOAD_NO_CACHE makes every page come from the network, so forum content is never served
        // stale from cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.loadUrl("http://m.forumsite.example/forum.php?forumlist=1&mobile=2");
        webView.setDownloadListener(new ForumDownloadListener(ForumActivity.this));
        webView.setWebViewClient(new ForumWebViewClient(ForumActivity.this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebChromeClient(new WebChromeClient());

        // The buttons are not kept in fields; their listeners are attached straight to the
        // looked-up views.
        findViewById(R.id.btn_back).setOnClickListener(new ForumClickListener(ForumActivity.this));

        findViewById(R.id.btn_home).setOnClickListener(new ForumButtonListener(ForumActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Intercepts back only while history exists; otherwise the superclass handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
