package com.selvalin.myarea;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvalin.myarea.activity.LoadUrlActivity;
import com.selvalin.myarea.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks the screens that show web pages or link tiles: drawer entries opening a page, category
 * screens that mix tiles with a list, the gallery and social tiles, and taps under wifi only or
 * with no network. Each test syncs the center first so that its link rows exist, then starts the
 * app and opens screens through open(). Started intents are read with next() or from the
 * activity's shadow record.
 */
public class ScreensTest extends AppTest {

    /**
     * The page root that the synced links of the pune_kothrud center share in the server data.
     */
    private static final String SITE = "https://pune-kothrud.myarea.example/";

    private static String shownUrl(Activity page) {
        // The page activity puts its WebView first in the content frame, and the shadow returns
        // the URL that was loaded last.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void linkEntriesShowTheirPageTitledByTheEntry() throws Exception {
        synced("pune_kothrud");
        MainActivity activity = startApp();
        // ids and codes are read in pairs. Entry ids[i] must load SITE followed by codes[i], and
        // the page title must equal that entry's drawer title.
        int[] ids = {2, 4, 5, 6, 7, 8, 9, 24, 25, 1, 27};
        String[] codes = {"info", "news", "feedback", "poll", "places", "history", "leaders", "help", "developers", "about", "admin_notification"};
        for (int i = 0; i < ids.length; i++) {
            LoadUrlActivity page = open(activity, ids[i]);
            assertEquals(SITE + codes[i], shownUrl(page));
            assertEquals(((NavigationView) activity.findViewById(R.id.shitstuff))
                    .getMenu().findItem(ids[i]).getTitle(), page.getTitle());
        }

        LoadUrlActivity page = open(activity, 2);
        // The home action appears as text in the options menu and must be reachable on screen.
        // Clicking it starts MainActivity with the clear-top flag as its only flag and finishes
        // the page. The up button (android.R.id.home) only finishes the page.
        assertEquals("Home", ((TextView) page.findViewById(R.id.menu_item_home)).getText().toString());
        assertTrue(onScreen(page.findViewById(R.id.menu_item_home)));
        shadowOf(page).clickMenuItem(R.id.menu_item_home);
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(page.isFinishing());
        page = open(activity, 2);
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void categoryScreensShowFixedRowsAsTilesAndTheRestAsAList() throws Exception {
        synced("pune_kothrud");
        MainActivity activity = startApp();
        // drawer id, tiles, list rows, link of the first tile, icon of the added screens' tiles
        Object[][] screens = {
                {15, 6, 2, SITE + "edu/ssc", 0}, {20, 3, 2, SITE + "election/voter-search", 0},
                {11, 7, 1, SITE + "gallery/about", 0}, {17, 9, 1, "https://www.esakal.com", 0},
                {16, 3, 1, SITE + "goverment/aadhaar", R.drawable.home_goverment},
                {18, 3, 1, SITE + "billpay/electricity", R.drawable.home_billpay},
                {19, 3, 1, SITE + "mobilebill/prepaid-recharge", R.drawable.home_mobilebill},
                {21, 3, 1, SITE + "jobs/government-jobs", R.drawable.jobs}};
        // For each row, both counts are checked and the first tile and first list row must be
        // reachable on screen. The icons are checked only where column 4 is not 0. The first tile
        // must pass its link as the url extra, and the first list row must open a page under SITE.
        for (Object[] screen : screens) {
            Activity category = open(activity, (Integer) screen[0]);
            AdapterView<?> grid = category.findViewById(R.id.home_gridview);
            AdapterView<?> list = category.findViewById(R.id.listofLinks);
            // Category layouts name their list either listofLinks or listview, so the second id is
            // tried when the first finds nothing.
            if (list == null) {
                list = category.findViewById(R.id.listview);
            }
            assertEquals(screen[1], grid.getAdapter().getCount());
            assertEquals(screen[2], list.getAdapter().getCount());
            assertTrue(onScreen(grid.getChildAt(0)) && onScreen(list.getChildAt(0)));
            if ((Integer) screen[4] != 0) {
                for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                    // Each tile is a LinearLayout with its icon as first child. On the screens
                    // that have an icon in the table, every tile must be created from that one
                    // drawable.
                    ImageView icon = (ImageView) ((LinearLayout) grid.getAdapter().getView(i, null, grid)).getChildAt(0);
                    assertEquals(screen[4], shadowOf(icon.getDrawable()).getCreatedFromResId());
                }
            }
            shadowOf(grid).performItemClick(0);
            // Drawer entry 17 is the only row whose first tile leads outside SITE.
            assertEquals(screen[3], next(category).getIntent().getStringExtra("url"));
            shadowOf(list).performItemClick(0);
            assertTrue(((LoadUrlActivity) next(category)).getIntent().getStringExtra("url").startsWith(SITE));
        }
    }

    @Test
    public void galleryVideosAndSocialTilesOpenTheirApps() throws Exception {
        synced("pune_kothrud");
        MainActivity activity = startApp();
        Activity gallery = open(activity, 11);
        // The videos button is found by position, as the sibling right after the grid in their
        // shared parent.
        View videos = ((ViewGroup) gallery.findViewById(R.id.home_gridview).getParent()).getChildAt(1);
        assertTrue(onScreen(videos));
        videos.performClick();
        Intent video = shadowOf(gallery).getNextStartedActivity();
        // The video tap targets the video app's watch activity by class name and passes the
        // center's channel address as data.
        assertEquals("com.google.android.youtube.WatchActivity", video.getComponent().getClassName());
        assertEquals("https://www.youtube.com/@pune-kothrud-videos", video.getDataString());

        Activity social = open(activity, 13);
        AdapterView<?> grid = social.findViewById(R.id.home_gridview);
        // Social tiles, in grid order, must open the four addresses in links, each read from the
        // activity's started-intent record right after its tap.
        String[] links = {"https://www.facebook.com/myarea.pune_kothrud", "https://www.youtube.com/@myarea-pune-kothrud",
                "https://plus.google.com/myareapunekothrud/posts", "https://www.instagram.com/_u/myarea.pune_kothrud"};
        for (int i = 0; i < links.length; i++) {
            shadowOf(grid).performItemClick(i);
            assertEquals(links[i], shadowOf(social).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void wifiOnlyDevicesOpenTilesAndSync() throws Exception {
        synced("pune_kothrud");
        MainActivity activity = startApp();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Mobile data is removed and only wifi is connected. Tiles on four screens must still
        // start activities, and sync must still upload, which shows as the server's single
        // contacts record.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (int id : new int[]{15, 20, 17, 13}) {
            Activity category = open(activity, id);
            shadowOf((AdapterView<?>) category.findViewById(R.id.home_gridview)).performItemClick(0);
            assertNotNull(shadowOf(category).getNextStartedActivity());
        }
        drawer(activity, 29);
        assertEquals(1, server.stored("contacts").size());
    }

    @Test
    public void offlineTapsAskForAConnection() throws Exception {
        synced("pune_kothrud");
        MainActivity activity = startApp();
        Activity category = open(activity, 16);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Types 0 and 1 are ConnectivityManager's mobile and wifi, and both are reported
        // disconnected.
        for (int type = 0; type < 2; type++) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        shadowOf((AdapterView<?>) category.findViewById(R.id.home_gridview)).performItemClick(0);
        // Tiles and list rows check the connection separately and show different messages, and
        // neither tap starts an activity.
        assertEquals(" Please Connect Internet ", ShadowToast.getTextOfLatestToast());
        shadowOf((AdapterView<?>) category.findViewById(R.id.listofLinks)).performItemClick(0);
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(category).getNextStartedActivity());
    }
}
