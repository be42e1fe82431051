/*
 * Background timer that waits 5000 ms and then sends message code 1 through the activity's
 * handler, which hides the welcome text.
 */
package com.brivavio.brivavio;

import android.os.Message;

class HomeLoadingThread extends Thread{
    final HomeActivity activity;

    HomeLoadingThread(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try{
            Message msg = new Message();
            Thread.sleep(5000);
            msg.what = 1;
            activity.handler.sendMessage(msg);
        }catch(InterruptedException e){
            e.printStackTrace();
        }
    }
}
