/*
 * Click handler that returns the progress WebView to its fixed lookup page and hides the
 * activity's layout view.
 */
package com.brivavio.brivavio;

import android.view.View;

class ProgressButtonListener implements View.OnClickListener
{
    final ProgressActivity activity;
    ProgressButtonListener(ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("http://www.cardportal.example/jdcx/");
        activity.layout.setVisibility(View.GONE);
    }
}
