/*
 * Drives the contact form that drawer entry 22 opens against the local server. A send with the
 * message field still empty must only toast a prompt and leave the server's contactus store empty.
 * A complete send must reach that store, and the toast then carries the server's reply.
 */
package com.selvalin.myarea;

import android.widget.EditText;

import com.selvalin.myarea.activity.ActivityContactUs;
import com.selvalin.myarea.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContactUsTest extends AppTest {

    @Test
    public void aFilledFormReachesTheServerAndItsReplyIsShown() throws Exception {
        login("pune_kothrud");
        MainActivity activity = startApp();
        ActivityContactUs form = open(activity, 22);
        ((EditText) form.findViewById(R.id.edtName)).setText("Asha Patil");
        ((EditText) form.findViewById(R.id.edtMobile)).setText("9876543210");
        form.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter your name, mobile and message", ShadowToast.getTextOfLatestToast());
        assertTrue(server.stored("contactus").isEmpty());

        ((EditText) form.findViewById(R.id.edtMessage)).setText("The street light on Lane 4 is off");
        form.findViewById(R.id.btnSend).performClick();
        // The send runs as a task whose result is posted to the main looper, so idling here lets
        // the reply toast appear before the checks read it.
        idle(null);
        assertEquals("The street light on Lane 4 is off", server.stored("contactus").get(0).get("message"));
        assertEquals("Thank you Asha Patil, we will contact you soon.", ShadowToast.getTextOfLatestToast());
    }
}
