/*
 * Simulates push messages arriving as broadcasts and follows them into the stored message list.
 * push() sends the receive intent, lets the looper finish and returns the intent saved in
 * notification 1's content PendingIntent. A message with a link opens that link, and one without a
 * link opens the notification list screen. The list test mixes pushes with a directly saved
 * message and checks order, date format and image visibility. It then deletes a row through its
 * confirmation dialog.
 */
package com.selvalin.myarea;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvalin.myarea.activity.HomeActivityNotification;
import com.selvalin.myarea.activity.MainActivity;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.webutils.WebUtilLogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTest {

    /** What the platform's push delivery does with a message for the app. */
    private Intent push(String message, String link, String image, String date) {
        // The receive action, the app's package as category and the message, link, image and date
        // extras make up the broadcast that the app's push receiver handles.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("message", message).putExtra("link", link).putExtra("image", image).putExtra("date", date);
        app.sendBroadcast(intent);
        idle(null);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is read after every push, so the second push's intent is what comes
        // back the second time.
        Notification notification = shadowOf(manager).getNotification(1);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static <T extends View> T row(ListView list, int row, int id) {
        // A row is built fresh from the adapter with no view to reuse, so its fields do not depend
        // on what the list has laid out.
        return list.getAdapter().getView(row, null, list).findViewById(id);
    }

    @Test
    public void pushesAreStoredNotifiedAndListedNewestFirst() throws Exception {
        login("pune_kothrud");
        MainActivity activity = startApp();
        String image = WebUtilLogin.BASE_URL + "image/notify.png";
        Intent open = push("Water supply off on Monday", "https://pune-kothrud.myarea.example/water", image, "2026-12-16 09:30:00");
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://pune-kothrud.myarea.example/water", open.getDataString());
        open = push("Ward meeting tonight", null, image, "2026-12-17 08:00:00");
        assertEquals(HomeActivityNotification.class.getName(), open.getComponent().getClassName());
        assertEquals("2026-12-17 08:00:00", open.getStringExtra("DATE"));

        // The directly saved message has no image and the earliest date, so it becomes the third
        // of 3 rows once the pushes are sorted newest first.
        new DataBaseHelper(app).SaveMessage("Ward office closed", "2026-12-15 10:00:00", null, "");
        HomeActivityNotification alerts = open(activity, 3);
        ListView list = alerts.findViewById(R.id.activity_home_msg_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Ward meeting tonight", ((TextView) row(list, 0, R.id.lay_message_msg)).getText().toString());
        // Dates are shown day-month-year with the time dropped.
        assertEquals("17-12-2026", ((TextView) row(list, 0, R.id.lay_message_date)).getText().toString());
        assertEquals("16-12-2026", ((TextView) row(list, 1, R.id.lay_message_date)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 1, R.id.imgNotify).getVisibility());
        // Row 1 shows an image, and its view is handed to row 2 as the recycled view. The adapter
        // must hide imgNotify again for a row without an image instead of leaving it visible.
        View recycled = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, list.getAdapter().getView(2, recycled, list).findViewById(R.id.imgNotify).getVisibility());

        assertTrue(onScreen(list.getChildAt(0)));
        // A long press asks for confirmation. The negative button keeps all three rows, and the
        // positive one deletes the newest, which leaves the linked message first.
        list.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(3, list.getAdapter().getCount());
        list.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Water supply off on Monday", ((TextView) row(list, 0, R.id.lay_message_msg)).getText().toString());
    }

    @Test
    public void aPushWhoseImageFailsStoresNothing() throws Exception {
        login("pune_kothrud");
        startApp();
        // The image address points at a file the server does not serve, and the test expects no
        // stored message when that download fails.
        push("Road closed", "", WebUtilLogin.BASE_URL + "image/missing.png", "2026-12-17 08:00:00");
        assertEquals(0, new DataBaseHelper(app).Getdata().getCount());
    }
}
