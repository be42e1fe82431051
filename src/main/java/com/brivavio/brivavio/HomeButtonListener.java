/*
 * Click handler that returns the home WebView to its fixed start page and hides the activity's
 * layout view.
 */
package com.brivavio.brivavio;

import android.view.View;

class HomeButtonListener implements View.OnClickListener
{
    final HomeActivity activity;

    HomeButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("http://m.bankhome.example/jtyh/");
        activity.layout.setVisibility(View.GONE);
    }
}
