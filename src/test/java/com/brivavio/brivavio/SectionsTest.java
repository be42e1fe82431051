package com.brivavio.brivavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.yhxyk.yhxyk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionDownloadTest
{
    private void assertDownloadHandedOn(Class<? extends Activity> section, int webViewId) {
        Activity activity = Robolectric.buildActivity(section).setup().get();
        WebView webView = activity.findViewById(webViewId);
        String url = "http://dl.downloads.example/app.apk";
        shadowOf(webView).getDownloadListener()
                .onDownloadStart(url, "agent", "attachment", "application/vnd.android.package-archive", 1024L);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(url), started.getData());
    }

    @Test
    public void eachSectionHandsADownloadToTheSystem() {
        assertDownloadHandedOn(HomeActivity.class, R.id.webView1);
        assertDownloadHandedOn(AppointmentActivity.class, R.id.webView2);
        assertDownloadHandedOn(ForumActivity.class, R.id.webView3);
        assertDownloadHandedOn(ProgressActivity.class, R.id.webView4);
    }
}
