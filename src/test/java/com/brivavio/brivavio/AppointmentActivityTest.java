/*
 * Runs AppointmentActivity under Robolectric and checks its start page and how its WebViewClient
 * routes clicked links between the WebView and the layout's visibility.
 */
package com.brivavio.brivavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppointmentActivityTest
{
    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity; setup() runs the
     * lifecycle through resume, so the first page is already requested.
     */
    private final AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class).setup().get();

    @Test
    public void opensStartPage() {
        assertEquals("http://www.creditinfo.example/Mobile/creditlist/", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void routesOwnForeignAndPartnerCardLinks() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // The layout's visibility after each call shows the branch taken: an own-site link loads
        // in place and hides it, and a foreign one also loads but shows it.
        activity.layout.setVisibility(View.VISIBLE);
        client.shouldOverrideUrlLoading(activity.webView, "http://www.cardportal.example/Mobile/card/1");
        assertEquals("http://www.cardportal.example/Mobile/card/1", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.layout.getVisibility());

        client.shouldOverrideUrlLoading(activity.webView, "http://news.other.example/");
        assertEquals("http://news.other.example/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.layout.getVisibility());

        // A partner card link also loads in place and leaves the layout hidden, so it is routed
        // like an own-site link.
        String cardLink = "http://www.haodai.com/To/c/bank_id/9/card_id/42";
        activity.layout.setVisibility(View.GONE);
        client.shouldOverrideUrlLoading(activity.webView, cardLink);
        assertEquals(cardLink, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.layout.getVisibility());
    }
}
