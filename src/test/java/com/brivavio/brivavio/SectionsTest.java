/*
 * Runs what the four section activities share through each in turn. Parallel arrays indexed by
 * section pick the class, the WebView id, the error asset and the home page. The tests cover the
 * toolbar buttons, downloads, load and certificate errors, and the back key.
 */
package com.brivavio.brivavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.net.http.SslCertificate;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yhxyk.yhxyk.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the four sections share, walked through each section as the app builds it. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest
{
    /**
     * The four arrays are parallel (0 Home, 1 Appointment, 2 Forum, 3 Progress), so reordering one
     * alone breaks every test.
     */
    private static final Class<?>[] SECTIONS = {
            HomeActivity.class, AppointmentActivity.class, ForumActivity.class, ProgressActivity.class};
    private static final int[] WEB_VIEWS = {R.id.webView1, R.id.webView2, R.id.webView3, R.id.webView4};
    private static final String[] ERROR_PAGES = {
            "index.html", "appointemtn_error.html", "fourmerror.html", "process_error.html"};
    /**
     * The page that each section's toolbar back and home buttons reload.
     */
    private static final String[] SECTION_PAGES = {
            "http://m.bankhome.example/jtyh/",
            "http://www.cardportal.example/Mobile/creditlist/",
            "http://m.cardforum.example/forum.php?forumlist=1&mobile=2",
            "http://www.cardportal.example/jdcx/"};

    private Activity open(int section) {
        // asSubclass turns the Class<?> entry into an Activity class for buildActivity and throws
        // if an entry is not an activity.
        return Robolectric.buildActivity(SECTIONS[section].asSubclass(Activity.class)).setup().get();
    }

    private void pressBack(Activity activity) {
        // Sends both down and up so the activity sees a whole key press, whether onKeyDown or the
        // key-up path handles back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private WebView webViewOf(Activity activity, int section) {
        return activity.findViewById(WEB_VIEWS[section]);
    }

    @Test
    public void toolbarButtonsLoadTheSectionPageAndHideTheToolbar() {
        for (int section = 0; section < SECTIONS.length; section++) {
            Activity activity = open(section);
            View toolbar = activity.findViewById(R.id.ly);
            for (int button : new int[] {R.id.btn_back, R.id.btn_home}) {
                // Showing the toolbar and loading a foreign page first lets each press prove that
                // it both reloads the section page and hides the toolbar.
                toolbar.setVisibility(View.VISIBLE);
                webViewOf(activity, section).loadUrl("http://news.other.example/");
                activity.findViewById(button).performClick();
                assertEquals(SECTION_PAGES[section], shadowOf(webViewOf(activity, section)).getLastLoadedUrl());
                assertEquals(View.GONE, toolbar.getVisibility());
            }
        }
    }

    @Test
    public void eachSectionHandsADownloadToTheSystem() {
        String url = "http://dl.downloads.example/app.apk";
        for (int section = 0; section < SECTIONS.length; section++) {
            Activity activity = open(section);
            shadowOf(webViewOf(activity, section)).getDownloadListener()
                    .onDownloadStart(url, "agent", "attachment", "application/vnd.android.package-archive", 1024L);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(url), started.getData());
        }
    }

    @Test
    public void failedPageShowsTheSectionsOwnErrorPageAndCertificateErrorsCancel() throws IOException {
        for (int section = 0; section < SECTIONS.length; section++) {
            Activity activity = open(section);
            WebView webView = webViewOf(activity, section);
            // A host lookup failure must make the client replace the page with the section's
            // bundled error asset.
            shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "http://news.other.example/");
            assertEquals("file:///android_asset/" + ERROR_PAGES[section], shadowOf(webView).getLastLoadedUrl());
            // The asset must exist and contain the check-your-network-connection text.
            try (InputStream page = activity.getAssets().open(ERROR_PAGES[section])) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("请检查网络连接"));
            }

            // The one-element array lets the anonymous handler record the call, since captured
            // locals must be effectively final.
            boolean[] cancelled = {false};
            SslErrorHandler handler = new SslErrorHandler() {
                @Override
                public void cancel() {
                    cancelled[0] = true;
                }
            };
            shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler,
                    new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://news.other.example/"));
            assertTrue(cancelled[0]);
        }
    }

    @Test
    public void backGoesBackInHistoryThenAsksTwiceBeforeClosing() {
        for (int section = 0; section < SECTIONS.length; section++) {
            Activity activity = open(section);
            WebView webView = webViewOf(activity, section);
            View toolbar = activity.findViewById(R.id.ly);
            // Two history entries give the WebView a page to return to, so the first back press
            // goes back instead of prompting to exit.
            shadowOf(webView).pushEntryToHistory("http://m.bankhome.example/a");
            shadowOf(webView).pushEntryToHistory("http://m.bankhome.example/b");
            toolbar.setVisibility(View.VISIBLE);
            pressBack(activity);
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            boolean forum = SECTIONS[section] == ForumActivity.class;
            // Going back hides the toolbar in every section except Forum, which leaves it shown.
            assertEquals(forum ? View.VISIBLE : View.GONE, toolbar.getVisibility());

            // A fresh activity has no history, so back falls through to exit handling: the first
            // press toasts "press again to exit", and the second finishes the activity and clears
            // the WebView cache.
            Activity fresh = open(section);
            ShadowToast.reset();
            pressBack(fresh);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(fresh.isFinishing());
            pressBack(fresh);
            assertTrue(fresh.isFinishing());
            assertTrue(shadowOf(webViewOf(fresh, section)).wasClearCacheCalled());
        }
    }
}
