package com.selvalin.myarea.Thread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a message of the platform's push delivery (C2DM) and hands it to SendNotification. A
 * message without a link gets "", which opens the notification list.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String link = intent.getStringExtra("link");
        new SendNotification(context).execute(intent.getStringExtra("message"), link == null ? "" : link,
                intent.getStringExtra("image"), intent.getStringExtra("date"));
    }
}
