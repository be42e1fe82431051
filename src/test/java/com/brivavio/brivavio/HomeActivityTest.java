/*
 * Exercises HomeActivity under Robolectric. It checks the start page and WebSettings, and a
 * welcome text that is hidden about five seconds after launch. It also checks link routing, where
 * tel: links go to a dialler and a toast is shown when none exists.
 */
package com.brivavio.brivavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void opensStartPageWithItsWebSettings() {
        assertEquals("http://m.portal.example/jtyh/", shadowOf(activity.webView).getLastLoadedUrl());
        // Pins JavaScript with auto-opened windows, DOM storage, wide viewport, pinch zoom without
        // on-screen zoom buttons, and the default cache mode.
        WebSettings settings = activity.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertEquals(WebSettings.LOAD_DEFAULT, settings.getCacheMode());
    }

    @Test
    public void welcomeTextHidesAfterFiveSeconds() throws InterruptedException {
        assertEquals(View.VISIBLE, activity.welcomeText.getVisibility());
        // Waits in 100 ms steps of real time and idles the main looper after each step so tasks
        // posted to it run; it gives up after ten seconds.
        long start = System.nanoTime();
        while (activity.welcomeText.getVisibility() == View.VISIBLE && System.nanoTime() - start < 10_000_000_000L) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.welcomeText.getVisibility());
        // At least 4.5 seconds leaves slack below the five-second delay, yet still fails a hide
        // that happens at once.
        assertTrue(System.nanoTime() - start >= 4_500_000_000L);
    }

    @Test
    public void routesOwnForeignAndPhoneLinks() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        activity.layout.setVisibility(View.VISIBLE);
        // A true return means the client took the URL itself, here by loading it into the WebView,
        // as the last loaded URL shows.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "http://www.cardportal.example/apply"));
        assertEquals("http://www.cardportal.example/apply", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.layout.getVisibility());

        client.shouldOverrideUrlLoading(activity.webView, "http://news.other.example/");
        assertEquals("http://news.other.example/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.layout.getVisibility());

        // A tel: link starts an ACTION_VIEW intent for the number, keeps the WebView on its
        // previous page and hides the layout.
        client.shouldOverrideUrlLoading(activity.webView, "tel:95559");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:95559", dial.getDataString());
        assertEquals("http://news.other.example/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.layout.getVisibility());
    }

    @Test
    public void phoneLinkWithNoDiallerShowsAToast() {
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // as on a device without a dialler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:95559");
        // The toast says the call cannot be made; the activity must catch the failure and show it.
        assertEquals("无法拨打电话", ShadowToast.getTextOfLatestToast());
    }
}
