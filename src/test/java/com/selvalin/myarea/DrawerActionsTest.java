/*
 * Exercises drawer entries that act in place rather than opening a list screen: language choice,
 * admin password, share and logout. Each test logs in or syncs first, starts the launcher activity
 * and fires an entry through drawer(). It then checks the dialog, the started intent, the session
 * preferences or the database rows that the entry touched.
 */
package com.selvalin.myarea;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.selvalin.myarea.activity.ActivityRegistration;
import com.selvalin.myarea.activity.MainActivity;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.MySharedPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerActionsTest extends AppTest {

    /**
     * Menu item 1 is the first drawer entry, and its title reveals which language the drawer was
     * built in.
     */
    private static CharSequence firstEntry(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.shitstuff)).getMenu().findItem(1).getTitle();
    }

    @Test
    public void chosenLanguageNamesTheDrawerAndSurvivesARestart() throws Exception {
        login("pune_kothrud");
        MainActivity activity = startApp();
        drawer(activity, 28);
        ShadowDialog.getLatestDialog().findViewById(R.id.rediobtnMarathi).performClick();
        idle(null);
        // The radio click starts a new main screen, which next() builds from the recorded intent.
        // A later startApp() builds yet another one, so matching titles there show the choice is
        // read back from storage on each start rather than held by one activity.
        assertEquals("आमच्याबद्दल", firstEntry(next(activity)));
        assertEquals("आमच्याबद्दल", firstEntry((MainActivity) startApp()));
    }

    @Test
    public void adminLoginOpensTheAdminPageOnlyWithItsPassword() throws Exception {
        synced("pune_kothrud");
        MainActivity activity = startApp();
        drawer(activity, 26);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.password);
        password.setText("999");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Password Incorrect", ((TextView) dialog.findViewById(R.id.txtcorrect)).getText().toString());
        // A wrong password also empties the field, so the second attempt types into an empty box.
        assertEquals("", password.getText().toString());

        password.setText("1000");
        dialog.findViewById(R.id.ok).performClick();
        // The right password starts a view intent on the center's admin page instead of an app
        // screen, so the intent is read from the shadow directly; next() would try to build its
        // component.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://pune-kothrud.myarea.example/admin_login", intent.getDataString());
    }

    @Test
    public void shareOpensTheChooser() throws Exception {
        login("pune_kothrud");
        MainActivity activity = startApp();
        drawer(activity, 23);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void logoutEmptiesTheTablesAndTheSessionOnlyWhenConfirmed() throws Exception {
        DataBaseHelper db = synced("pune_kothrud");
        MainActivity activity = startApp();
        drawer(activity, 30);
        // Cancelling the confirmation must keep the session. Only the positive button below clears
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(new MySharedPreference(app).isLoggedIn());

        drawer(activity, 30);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(null);
        assertFalse(new MySharedPreference(app).isLoggedIn());
        // After a confirmed logout the synced tables are emptied, so contacts come back as an
        // empty list and the main lookup for "about" returns an empty string.
        assertTrue(db.getContactsArrayList("", "Contacts").isEmpty());
        assertEquals("", db.getMainArrayList("about", "Main"));
        assertTrue(activity.isFinishing());
        assertTrue(next(activity) instanceof ActivityRegistration);
    }
}
