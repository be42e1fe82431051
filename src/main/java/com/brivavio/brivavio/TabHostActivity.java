/*
 * Shows four embedded activities (home, appointment, forum and progress) as tabs of a TabHost
 * backed by a LocalActivityManager, with a RadioGroup choosing the tab. onCreate builds the
 * intents, adds each tab under a string tag and wires the radio group. The radio handler selects
 * tabs by those same tags, so renaming a tag in one place requires renaming it in the other. The
 * lifecycle overrides pass resume, pause and destroy on to the manager, so the tab activities
 * follow the host.
 */
package com.brivavio.brivavio;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.yhxyk.yhxyk.R;

public class TabHostActivity extends Activity implements
        CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener {
    private static int tabCount = 3;
    private TabHost tabHost;
    private Intent homeIntent;
    private Intent appointmentIntent;
    private Intent forumIntent;
    private Intent progressIntent;
    int currentTab = 0;
    private LocalActivityManager localActivityManager;

    /**
     * Builds a tab whose indicator uses the given string and drawable resources and whose content
     * is the given activity intent. tabHost must already be set up.
     */
    private TabHost.TabSpec createTabSpec(String tag, int titleId, int iconId, Intent intent) {
        return tabHost.newTabSpec(tag)
                .setIndicator(getResources().getString(titleId),
                        getResources().getDrawable(iconId))
                .setContent(intent);
    }

    /**
     * Must run before setupTabs, which passes these intents in as tab content.
     */
    private void initIntents() {
        homeIntent = new Intent(this, HomeActivity.class);
        appointmentIntent = new Intent(this, AppointmentActivity.class);
        forumIntent = new Intent(this, ForumActivity.class);
        progressIntent = new Intent(this, ProgressActivity.class);

    }

    private void setupTabs() {

        //add Tab
        tabHost.addTab(createTabSpec("tab_home",
                R.string.home, R.mipmap.h ,homeIntent
        ));
        tabHost.addTab(createTabSpec("tab_appointment",
                R.string.appointment, R.mipmap.bankcard, appointmentIntent
        ));

        tabHost.addTab(createTabSpec("tab_forum",
                R.string.forum, R.mipmap.message, forumIntent
        ));
        tabHost.addTab(createTabSpec("tab_progress",
                R.string.progress, R.mipmap.progress, progressIntent
        ));
        // Alpha 150 of 255 leaves the background about 59% opaque.
        tabHost.setBackgroundColor(Color.argb(150, 22, 70, 150));
        // Index 0 is the home tab, the first one added.
        tabHost.setCurrentTab(0);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Selects by tag rather than by index, so the radio button order need not match the order
        // in which tabs were added. Unknown ids leave the tab unchanged.
        switch (id) {
            case R.id.radio_button_home:
                tabHost.setCurrentTabByTag("tab_home");
                break;
            case R.id.radio_button_appointment:
                tabHost.setCurrentTabByTag("tab_appointment");
                break;
            case R.id.radio_button_progress:
                tabHost.setCurrentTabByTag("tab_progress");
                break;
            case R.id.radio_button_forum:
                tabHost.setCurrentTabByTag("tab_forum");
                break;
        }
    }

    //初始化
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Theme and window feature are set before setContentView, because requesting a window
        // feature after content is added throws.
        this.setTheme(android.R.style.Theme_Black_NoTitleBar);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tab_host);
        tabHost = findViewById(R.id.tabhost);
        // With false the manager is not in single-activity mode, so each tab keeps its own
        // activity. dispatchCreate must come before tabHost.setup, which needs the manager to host
        // intent-based tab content.
        localActivityManager = new LocalActivityManager(this, false);
        localActivityManager.dispatchCreate(bundle);
        tabHost.setup(localActivityManager);
        initIntents();
        setupTabs();
        RadioGroup radioGroupLayout = findViewById(R.id.tab_radiogroup);
        //设置监听
        radioGroupLayout.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing tells the embedded activities whether the host is finishing, so they can
        // finish with it.
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same finishing flag so embedded activities are destroyed along with the host.
        localActivityManager.dispatchDestroy(isFinishing());
    }

}
