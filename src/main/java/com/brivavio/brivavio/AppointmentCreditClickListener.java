/*
 * Click handler that returns the appointment activity's WebView to its fixed credit-list page and
 * hides the activity's layout view.
 */
package com.brivavio.brivavio;

import android.view.View;

class AppointmentCreditClickListener implements View.OnClickListener
{
    final AppointmentActivity activity;
    AppointmentCreditClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("http://www.cardportal.example/Mobile/creditlist/");
        // Hidden because the page is on the portal host, for which the WebView client also hides
        // the layout.
        activity.layout.setVisibility(View.GONE);
    }
}
