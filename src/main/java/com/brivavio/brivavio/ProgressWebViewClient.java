/*
 * Steers every link in the progress WebView. Portal and download links load with the activity's
 * layout view hidden, and other web links load with it shown. tel: links go to an external view
 * intent instead of the WebView, and a failed load falls back to a bundled page.
 */
package com.brivavio.brivavio;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class ProgressWebViewClient extends WebViewClient
{
    final ProgressActivity activity;
    ProgressWebViewClient(ProgressActivity activity) {
        this.activity = activity;
    }

    /**
     * On a load error, injects a fixed notice into the body and then loads the bundled progress
     * error page.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {view.loadUrl("javascript:document.body.innerHTML=\""
            +"抱歉，页面打不开，请检查网络连接或点击“刷新”重试！"
            +"\"");
        view.loadUrl("file:///android_asset/process_error.html");
    }
    @Override
    public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error)
    {        handler.cancel();// 证书错误时取消加载
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (url.indexOf("www.cardportal.example")>0 || url.indexOf("dl.downloads.example")>0) {
            view.loadUrl(url);
            activity.layout.setVisibility(View.GONE);
        }else {
            activity.layout.setVisibility(View.VISIBLE);
            // tel: links skip view.loadUrl; the block below opens them.
            if(!url.startsWith("tel:")){
                view.loadUrl(url);
            }
        }
        // A tel: link has just shown the layout in the else branch and is hidden here before the
        // intent starts. No handler app gives a toast.
        if(url.startsWith("tel:")){
            activity.layout.setVisibility(View.GONE);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity.getApplicationContext(), "无法拨打电话", Toast.LENGTH_SHORT).show();
            }
        }

        // Always true, so the WebView itself never follows a link.
        return true;
    }

}
