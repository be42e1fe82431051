/*
 * Handles every link tap in the appointment WebView itself and shows or hides the activity's
 * layout view by destination. A failed load falls back to a bundled page.
 */
package com.brivavio.brivavio;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AppointmentWebViewClient extends WebViewClient
{
    final AppointmentActivity activity;

    AppointmentWebViewClient(AppointmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On a load error, writes a fixed notice into the page body through a javascript: URL, then
     * loads the bundled appointment error page.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {view.loadUrl("javascript:document.body.innerHTML=\""
            +"抱歉，页面打不开，请检查网络连接或点击“刷新”重试！"
            +"\"");
        view.loadUrl("file:///android_asset/appointemtn_error.html");
    }
    @Override
    public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error)
    {        handler.cancel();// 证书错误时取消加载
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.indexOf("www.cardportal.example")>0 || url.indexOf("dl.downloads.example")>0) {
            activity.layout.setVisibility(View.GONE);
            view.loadUrl(url);
        }else {
            // Other links show the layout, except links that contain the card path, which keep the
            // current visibility.
            if (url.indexOf("www.haodai.com/To/c/bank_id/9/card_id/")<0) {
                activity.layout.setVisibility(View.VISIBLE);
                view.loadUrl(url);
            }else{
                view.loadUrl(url);
            }

        }

        // Always true, so the WebView never navigates on its own; each branch above starts the
        // load itself.
        return true;
    }

}
