/*
 * Click handler that reloads the forum WebView's fixed forum-list page and hides the activity's
 * layout view.
 */
package com.brivavio.brivavio;

import android.view.View;

class ForumButtonListener implements View.OnClickListener
{
    final ForumActivity activity;
    ForumButtonListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("http://m.cardforum.example/forum.php?forumlist=1&mobile=2");
        // Hidden because forum-host pages also hide the layout in the WebView client.
        activity.layout.setVisibility(View.GONE);
    }
}
