/*
 * Opens each download from a ProgressActivity's WebView through the system with an ACTION_VIEW
 * intent on its URL.
 */
package com.brivavio.brivavio;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class ProgressDownloadListener implements DownloadListener
{
    final ProgressActivity activity;
    ProgressDownloadListener(ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Nothing but the URL reaches the intent; the other arguments go unused.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
