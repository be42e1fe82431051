/*
 * Receives the loading thread's message. Code 1 hides the activity's welcome text, and any other
 * code is ignored.
 */
package com.brivavio.brivavio;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HomeHandler extends Handler {
    final HomeActivity activity;

    HomeHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1){
            activity.welcomeText.setVisibility(View.GONE);
        }
    }
}
