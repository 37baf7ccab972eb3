package com.selvalin.myarea;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selvalin.myarea.activity.ActivityGallery;
import com.selvalin.myarea.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void loggedInStartShowsDrawerHeaderAndDashboard() throws Exception {
        login("pune_kothrud");
        MainActivity activity = startApp();

        NavigationView navigationView = activity.findViewById(R.id.shitstuff);
        Menu menu = navigationView.getMenu();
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
        shadowOf(grid).performItemClick(10);
        assertEquals(ActivityGallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
