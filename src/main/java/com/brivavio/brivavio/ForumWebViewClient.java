/*
 * Handles navigation and errors for the forum WebView. Forum and download links hide the
 * activity's layout view, any other link shows it, and a failed load falls back to a bundled page.
 */
package com.brivavio.brivavio;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ForumWebViewClient extends WebViewClient
{
    final ForumActivity activity;
    ForumWebViewClient(ForumActivity activity) {
        this.activity = activity;
    }

    /**
     * On a load error, injects a fixed notice into the page body and then loads the bundled forum
     * error page.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {view.loadUrl("javascript:document.body.innerHTML=\""
            +"抱歉，页面打不开，请检查网络连接或点击“刷新”重试！"
            +"\"");
        view.loadUrl("file:///android_asset/fourmerror.html");
    }
    @Override
    public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error)
    {  handler.cancel();// 证书错误时取消加载
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // A match needs the host after index 0, which any full URL that begins with a scheme
        // satisfies.
        if (url.indexOf("m.cardforum.example")>0 || url.indexOf("dl.downloads.example")>0) {
            view.loadUrl(url);
            activity.layout.setVisibility(View.GONE);
        }else {
            activity.layout.setVisibility(View.VISIBLE);
            view.loadUrl(url);
        }
        view.loadUrl(url);
        // Returning true stops the WebView from loading the URL by itself.
        return true;
    }

}
