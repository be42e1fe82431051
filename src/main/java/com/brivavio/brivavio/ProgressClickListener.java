/*
 * Click handler that returns the progress WebView to its fixed lookup page and hides the
 * activity's layout view.
 */
package com.brivavio.brivavio;

import android.view.View;

class ProgressClickListener implements View.OnClickListener
{
    final ProgressActivity activity;
    ProgressClickListener(ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("http://www.cardportal.example/jdcx/");
        activity.layout.setVisibility(View.GONE);
    }
}
