/*
 * Checks ProgressActivity under Robolectric: its start page, how its WebViewClient routes
 * own-site, foreign and tel: links, and the toast shown when no dialler exists.
 */
package com.brivavio.brivavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivityTest
{
    private final ProgressActivity activity = Robolectric.buildActivity(ProgressActivity.class).setup().get();

    @Test
    public void opensStartPage() {
        assertEquals("http://www.creditinfo.example/jdcx/", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void routesOwnForeignAndPhoneLinks() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        activity.layout.setVisibility(View.VISIBLE);
        // The download host counts as this section's own site: the .apk link loads in place and
        // the layout is hidden.
        client.shouldOverrideUrlLoading(activity.webView, "http://dl.downloads.example/app.apk");
        assertEquals("http://dl.downloads.example/app.apk", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.layout.getVisibility());

        // A foreign link also loads in the WebView, but the layout is shown.
        client.shouldOverrideUrlLoading(activity.webView, "http://news.other.example/");
        assertEquals("http://news.other.example/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.layout.getVisibility());

        // A tel: link leaves the WebView where it was, hands the number to another activity and
        // hides the layout.
        client.shouldOverrideUrlLoading(activity.webView, "tel:95559");
        assertEquals("tel:95559", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("http://news.other.example/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.layout.getVisibility());
    }

    @Test
    public void phoneLinkWithNoDiallerShowsAToast() {
        // With activity checking on, the tel: intent finds no handler, so startActivity fails and
        // the activity shows its cannot-call toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:95559");
        assertEquals("无法拨打电话", ShadowToast.getTextOfLatestToast());
    }
}
