/*
 * Checks ForumActivity under Robolectric. It stores its session cookie before loading the forum
 * without cache, leaves other sites' cookies alone while doing so, and routes own and foreign
 * links.
 */
package com.brivavio.brivavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForumActivityTest
{
    /**
     * Serves both as the key for the cookie lookup and as the URL the activity is expected to
     * load.
     */
    private static final String FORUM_URL = "http://m.forumsite.example/forum.php?forumlist=1&mobile=2";
    private final ForumActivity activity = Robolectric.buildActivity(ForumActivity.class).setup().get();

    @Test
    public void syncsItsCookieThenOpensTheForum() {
        String cookie = CookieManager.getInstance().getCookie(FORUM_URL);
        // The stored cookie string is the assertion message, so a failure prints what was actually
        // there.
        assertTrue(cookie, cookie.contains("JSESSIONID=INPUT YOUR JSESSIONID STRING"));
        assertEquals(FORUM_URL, shadowOf(activity.webView).getLastLoadedUrl());
        // LOAD_NO_CACHE makes the WebView skip its cache on every load.
        assertEquals(WebSettings.LOAD_NO_CACHE, activity.webView.getSettings().getCacheMode());
    }

    @Test
    public void openingTheForumKeepsOtherSitesLogins() {
        String other = "http://m.bankhome.example/";
        // Gives another host a cookie with a far-future expiry; opening a second ForumActivity
        // must not remove it, as clearing all cookies would.
        CookieManager.getInstance().setCookie(other, "login=1; Expires=Fri, 01 Jan 2100 00:00:00 GMT");
        Robolectric.buildActivity(ForumActivity.class).setup();
        // getCookie returns only name=value pairs without attributes such as Expires, hence the
        // bare comparison.
        assertEquals("login=1", CookieManager.getInstance().getCookie(other));
    }

    @Test
    public void routesOwnAndForeignLinks() {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        // Own forum links hide the layout and foreign ones show it; both still load in the
        // WebView.
        activity.layout.setVisibility(View.VISIBLE);
        client.shouldOverrideUrlLoading(activity.webView, "http://m.cardforum.example/thread-1.html");
        assertEquals("http://m.cardforum.example/thread-1.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.layout.getVisibility());

        client.shouldOverrideUrlLoading(activity.webView, "http://news.other.example/");
        assertEquals("http://news.other.example/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.layout.getVisibility());
    }
}
