package com.selvalin.myarea;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvalin.myarea.activity.MainActivity;
import com.selvalin.myarea.content.YouTubeContent;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.module.Contacts;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks the three synced list screens reached from the drawer: contacts, area links and videos.
 * The local open(int) starts the app, opens the entry and keeps the new activity in screen so its
 * started intents can be read. heart() reports which drawable a row's like image was created from.
 * Each test toggles a like and confirms both the row image and the stored like flag, then taps a
 * row to check the intent it starts.
 */
public class ListScreensTest extends AppTest {

    /**
     * Holds only the activity from the latest open(int) call, so each test reads started intents
     * from the screen it just opened.
     */
    private Activity screen;

    private ListView open(int id) throws Exception {
        screen = open((MainActivity) startApp(), id);
        // These screens place their ListView as the first child of the content frame, so no view
        // id is needed to find it.
        return (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static int heart(ListView list, int position) {
        // Rows redrawn after a like click are laid out through the main looper, so idling first
        // keeps the check from reading the image of the old row.
        idle(null);
        ImageView heart = list.getChildAt(position).findViewById(R.id.imgeLike);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void contactsByGroupWithAHeartAndATapThatDials() throws Exception {
        DataBaseHelper db = synced("pune_kothrud");
        ListView list = open(10);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Emergency", ((TextView) list.getChildAt(0).findViewById(R.id.txtGroup)).getText().toString());
        assertEquals("Ward office", ((Contacts) list.getItemAtPosition(4)).getGroup());

        list.getChildAt(1).findViewById(R.id.imgeLike).performClick();
        // Entry 1 of the database list is read as the same contact as row 1 on screen. The second
        // click turning the like back to 0 shows that the heart toggles rather than only sets.
        assertEquals(1, db.getContactsArrayList("", "Contacts").get(1).getLike());
        assertEquals(R.drawable.contact_heart, heart(list, 1));
        assertEquals(R.drawable.heart_transperant, heart(list, 0));
        list.getChildAt(1).findViewById(R.id.imgeLike).performClick();
        assertEquals(0, db.getContactsArrayList("", "Contacts").get(1).getLike());
        assertEquals(R.drawable.heart_transperant, heart(list, 1));

        // A tap opens the dialer with "tel:" followed by that row's number, so it only prefills
        // the call and places none.
        shadowOf(list).performItemClick(2);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ((Contacts) list.getItemAtPosition(2)).getContact(), dial.getDataString());
    }

    @Test
    public void myAreaWithAHeartAndATapThatOpensTheLink() throws Exception {
        DataBaseHelper db = synced("pune_kothrud");
        ListView list = open(14);
        assertEquals(4, list.getAdapter().getCount());
        list.getChildAt(2).findViewById(R.id.imgeLike).performClick();
        assertEquals(1, db.getAreaArrayList("", "myarea").get(2).getLike());
        assertEquals(R.drawable.contact_heart, heart(list, 2));

        shadowOf(list).performItemClick(2);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://pune-kothrud.myarea.example/area/gardens", page.getStringExtra("url"));
        assertEquals("Kothrud Gardens", page.getStringExtra("title"));
    }

    @Test
    public void videosPlayOnATapAndALongPressTogglesTheLike() throws Exception {
        DataBaseHelper db = synced("pune_kothrud");
        ListView list = open(12);
        // With an empty filter the database returns every stored video, and the list shows exactly
        // one row for each.
        assertEquals(db.getVedioArrayList("").size(), list.getAdapter().getCount());
        YouTubeContent.YouTubeVideo video = (YouTubeContent.YouTubeVideo) list.getItemAtPosition(1);
        assertEquals("Kothrud: Ward meeting", ((TextView) list.getChildAt(1)).getText().toString());

        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.google.android.youtube.WatchActivity", play.getComponent().getClassName());
        assertEquals(video.id, play.getDataString());

        // The long-click listener is called directly with row 1 and its view. Each call flips the
        // like and toasts "Liked:" or "Unliked:" before the title. The filter " AND id=" plus o_id
        // then reads just that video's row back.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        assertEquals("Liked: Kothrud: Ward meeting", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getVedioArrayList(" AND id=" + video.o_id).get(0).like);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        assertEquals("Unliked: Kothrud: Ward meeting", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getVedioArrayList(" AND id=" + video.o_id).get(0).like);
    }
}
