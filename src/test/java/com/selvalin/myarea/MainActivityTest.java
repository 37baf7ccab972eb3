package com.selvalin.myarea;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selvalin.myarea.activity.ActivityGallery;
import com.selvalin.myarea.activity.MainActivity;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.General;
import com.selvalin.myarea.module.Contacts;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Covers the main screen and the helpers it relies on: the drawer and dashboard built for a
 * logged-in center, recovery after a failed database copy, General's day and email rules, the
 * update prompt and the sync entry. Sync tests run against the local server. They read back both
 * what DataBaseHelper stored and what the server recorded as uploaded.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void loggedInStartShowsDrawerHeaderAndDashboard() throws Exception {
        login("pune_kothrud");
        MainActivity activity = startApp();

        NavigationView navigationView = activity.findViewById(R.id.shitstuff);
        Menu menu = navigationView.getMenu();
        // Drawer and dashboard grid both carry 30 entries, and the menu item ids are the numbers
        // the other tests pass to drawer() and open().
        assertEquals(30, menu.size());
        assertEquals("About us", menu.findItem(1).getTitle());
        assertEquals("Gallery", menu.findItem(11).getTitle());
        assertEquals("Logout", menu.findItem(30).getTitle());
        View header = navigationView.getHeaderView(0);
        assertEquals("Asha Patil", ((TextView) header.findViewById(R.id.username)).getText().toString());
        assertEquals("9876543210", ((TextView) header.findViewById(R.id.mobile)).getText().toString());
        assertEquals("Myarea - Kothrud", ((TextView) header.findViewById(R.id.CenterName)).getText().toString());

        GridView grid = activity.findViewById(R.id.home_gridview);
        assertEquals(30, grid.getAdapter().getCount());
        // Grid position 10 opens the same Gallery screen that menu item 11 is titled for.
        shadowOf(grid).performItemClick(10);
        assertEquals(ActivityGallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedDatabaseCopyIsTriedAgainAtTheNextStart() throws Exception {
        // This wrapper serves the system's assets instead of the app's, so the packaged database
        // cannot be found and createDataBase throws an Error. A normal start afterwards must still
        // fill the header, which shows the failed copy left nothing that stops the next attempt.
        DataBaseHelper withoutAsset = new DataBaseHelper(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });
        assertThrows(Error.class, withoutAsset::createDataBase);
        login("pune_kothrud");
        MainActivity activity = startApp();
        View header = ((NavigationView) activity.findViewById(R.id.shitstuff)).getHeaderView(0);
        assertEquals("Myarea - Kothrud", ((TextView) header.findViewById(R.id.CenterName)).getText().toString());
    }

    @Test
    public void dayDifferenceAndEmailRulesReadWholeFields() {
        // The later day goes first and a positive whole number of days comes back. The email rule
        // accepts mixed case, dots, digits and hyphens in the domain, but refuses a domain without
        // a dot.
        assertEquals(74, General.calculateDiff("2026-12-15", "2026-10-01"));
        assertTrue(General.isValidEmail("Asha.Patil@mail.pune-1.Example.in"));
        assertFalse(General.isValidEmail("asha@example"));
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        login("pune_kothrud");
        startApp();
        // With the stock server data no alert dialog is raised at start.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // serverData restarts the server on a copy whose myarea version line reads 1.1, and the
        // next start must then show the update dialog.
        serverData("version\tmyarea\t1.0", "version\tmyarea\t1.1");
        startApp();
        assertEquals("Latest updated available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void syncUploadsThenStoresTheCentersNewRows() throws Exception {
        login("pune_kothrud");
        MainActivity activity = startApp();
        final DataBaseHelper db = new DataBaseHelper(activity);
        drawer(activity, 29);
        // Sync runs outside the test thread, so waitFor polls up to 200 times 25 ms apart, idling
        // the looper each round, until the center's five contacts are stored.
        waitFor(() -> db.getContactsArrayList("", "Contacts").size() == 5);
        assertEquals("https://pune-kothrud.myarea.example/about", db.getMainArrayList("about", "Main"));
        assertEquals(4, db.getAreaArrayList("", "myarea").size());
        for (Contacts contact : db.getContactsArrayList("", "Contacts")) {
            // Only the logged-in center's rows are kept, so contacts of another center in the same
            // server data must not appear.
            assertFalse(contact.getName().contains("Dadar"));
        }
        // Sync first uploads local data, which the server records once in its contacts store,
        // tagged with the session's center.
        assertEquals(1, server.stored("contacts").size());
        assertEquals("pune_kothrud", server.stored("contacts").get(0).get("center"));

        // a liked video goes up with the next sync, which finds nothing new
        int video = db.getVedioArrayList("").get(0).o_id;
        // A like marks local data for upload. The next sync sends it even though the server has
        // nothing newer, hence the toast. The last "offline" upload's main field must hold the
        // video id in JSON form.
        db.likeVedio(video, 1);
        drawer(activity, 29);
        assertEquals(" No new data", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> uploads = server.stored("offline");
        assertTrue(uploads.get(uploads.size() - 1).get("main").contains("\"id\":" + video));
    }

    @Test
    public void syncStopsWithAMessageWhenTheUploadFails() throws Exception {
        login("pune_kothrud");
        MainActivity activity = startApp();
        // With the server down the upload fails, and sync must stop before downloading anything,
        // leaving the Main table without an "about" link.
        server.stop();
        drawer(activity, 29);
        assertEquals("Upload of local data failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", new DataBaseHelper(activity).getMainArrayList("about", "Main"));
    }
}
