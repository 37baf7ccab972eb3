/*
 * Walks the registration screen that a start without a session leads to. fill() starts the app,
 * checks that the main screen finishes at once and builds the registration screen it started. It
 * then picks state, district and center and types name and mobile. select() sets a spinner by its
 * shown text. The tests register and expect one of two outcomes: the server record plus the main
 * screen showing the new session, or a refusal by the app, by the server or for a lost connection.
 */
package com.selvalin.myarea;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvalin.myarea.activity.ActivityRegistration;
import com.selvalin.myarea.activity.MainActivity;
import com.selvalin.myarea.general.MySharedPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegistrationTest extends AppTest {

    private ActivityRegistration fill(String name, String mobile) throws Exception {
        MainActivity main = startApp();
        assertTrue(main.isFinishing());
        ActivityRegistration registration = next(main);
        // select() idles after each choice, so any items a choice loads into the next spinner are
        // present before that spinner is searched.
        select(registration, R.id.spinnerState, "Maharashtra");
        select(registration, R.id.spinnerDistrict, "Pune");
        select(registration, R.id.spinnerCenter, "Kothrud");
        ((EditText) registration.findViewById(R.id.edtName)).setText(name);
        ((EditText) registration.findViewById(R.id.edtMobile)).setText(mobile);
        return registration;
    }

    private static void select(Activity activity, int spinner, String item) {
        Spinner view = activity.findViewById(spinner);
        // Every item is compared with the shown text and each match is selected, so with
        // duplicates the last one wins. With no match the selection stays as it was and the
        // assertion below fails.
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i).equals(item)) {
                view.setSelection(i);
            }
        }
        idle(null);
        assertEquals(item, view.getSelectedItem());
    }

    @Test
    public void loggedOutStartRegistersAtTheServerAndOpensHome() throws Exception {
        ActivityRegistration registration = fill("Asha Patil", "9876543210");
        registration.findViewById(R.id.btnRegister).performClick();
        idle(null);

        Map<String, String> stored = server.stored("registration").get(0);
        assertEquals("Asha Patil", stored.get("name"));
        // The server stores the center under its key, not under the name shown in the spinner.
        assertEquals("pune_kothrud", stored.get("center"));
        assertTrue(registration.isFinishing());
        MainActivity main = next(registration);
        NavigationView navigationView = main.findViewById(R.id.shitstuff);
        assertEquals("Asha Patil", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.username)).getText().toString());
        assertEquals("9876543210", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.mobile)).getText().toString());
        assertEquals("Myarea - Kothrud", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.CenterName)).getText().toString());
    }

    @Test
    public void emptyFieldsAreRefusedInTheAppAndABadMobileByTheServer() throws Exception {
        // An empty name is refused inside the app before any request is sent, so the server's
        // registration store stays empty.
        ActivityRegistration registration = fill("", "9876543210");
        registration.findViewById(R.id.btnRegister).performClick();
        idle(null);
        assertEquals("Please enter your name and mobile and choose your center", ShadowToast.getTextOfLatestToast());
        assertTrue(server.stored("registration").isEmpty());

        ((EditText) registration.findViewById(R.id.edtName)).setText("Asha Patil");
        ((EditText) registration.findViewById(R.id.edtMobile)).setText("98765");
        // A five-digit mobile passes the app's own check but the server refuses it. The server's
        // message is toasted, the screen stays open and no session is created.
        registration.findViewById(R.id.btnRegister).performClick();
        idle(null);
        assertEquals("The mobile number must have 10 digits", ShadowToast.getTextOfLatestToast());
        assertFalse(registration.isFinishing());
        assertFalse(new MySharedPreference(app).isLoggedIn());

        // With the server stopped the request fails. The toast reports the network, and no mobile
        // is saved in the preferences.
        server.stop();
        ((EditText) registration.findViewById(R.id.edtMobile)).setText("9876543210");
        registration.findViewById(R.id.btnRegister).performClick();
        idle(null);
        assertEquals("Check your network connection", ShadowToast.getTextOfLatestToast());
        assertNull(new MySharedPreference(app).getPREFERENCEMOBILE());
    }
}
