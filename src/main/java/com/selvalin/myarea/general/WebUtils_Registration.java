package com.selvalin.myarea.general;

import com.selvalin.myarea.webutils.WebUtilLogin;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Sends the contact-us form to the app's server.
 */
public class WebUtils_Registration {

    /**
     * The server's reply text, or null when it cannot be reached.
     */
    public static String Registation(ArrayList<NameValuePair> pairs) {
        JSONObject reply = WebUtilLogin.post("contactus", pairs);
        return reply == null ? null : reply.optString("message");
    }
}
