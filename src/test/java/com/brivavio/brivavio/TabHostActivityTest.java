/*
 * Checks that the launcher intent opens TabHostActivity on its home tab with four section tabs,
 * each with its title, icon and activity. It also checks that each radio button switches the
 * TabHost to its matching tab.
 */
package com.brivavio.brivavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.yhxyk.yhxyk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class TabHostActivityTest
{
    private TabHostActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent from the manifest proves that TabHostActivity is
        // the launcher entry, and the same intent then starts it.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TabHostActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(TabHostActivity.class, launcher).setup().get();
    }

    /**
     * Finds the tab by tag and compares its indicator label, the icon's source resource and the
     * class of its content intent.
     */
    private void assertTab(TabHostActivity activity, String tag, int titleId, int iconId, Class<? extends Activity> section) {
        TabHost tabHost = activity.findViewById(R.id.tabhost);
        ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getSpecByTag(tag));
        assertEquals(activity.getString(titleId), spec.getIndicatorLabel());
        assertEquals(iconId, shadowOf(spec.getIndicatorIcon()).getCreatedFromResId());
        assertEquals(section.getName(), spec.getContentAsIntent().getComponent().getClassName());
        // Starting the section from the tab's own intent shows that the intent can really build
        // that activity.
        Robolectric.buildActivity(section, spec.getContentAsIntent()).setup();
    }

    @Test
    public void launcherOpensFourSectionTabsOnHome() {
        TabHostActivity activity = launch();
        assertTab(activity, "tab_home", R.string.home, R.mipmap.h, HomeActivity.class);
        assertTab(activity, "tab_appointment", R.string.appointment, R.mipmap.bankcard, AppointmentActivity.class);
        assertTab(activity, "tab_forum", R.string.forum, R.mipmap.message, ForumActivity.class);
        assertTab(activity, "tab_progress", R.string.progress, R.mipmap.progress, ProgressActivity.class);
        assertEquals("tab_home", ((TabHost) activity.findViewById(R.id.tabhost)).getCurrentTabTag());
    }

    @Test
    public void checkingARadioButtonShowsItsTab() {
        TabHostActivity activity = launch();
        TabHost tabHost = activity.findViewById(R.id.tabhost);
        // The order starts away from home, so every check changes the tab and only the last
        // returns to home.
        int[] buttons = {R.id.radio_button_forum, R.id.radio_button_progress, R.id.radio_button_appointment, R.id.radio_button_home};
        String[] tags = {"tab_forum", "tab_progress", "tab_appointment", "tab_home"};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioButton) activity.findViewById(buttons[i])).setChecked(true);
            assertEquals(tags[i], tabHost.getCurrentTabTag());
        }
    }
}
