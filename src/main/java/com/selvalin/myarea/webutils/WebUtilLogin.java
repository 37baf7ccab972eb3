/*
 * Each call builds form pairs, posts them through post to a path under BASE_URL, and turns the
 * JSON reply into its result: a VersionDetails, lists of changed rows per table, a message, a
 * success flag or the raw reply text. post is the single network step and turns I/O and JSON
 * errors into null, so each caller checks for null before reading a reply. The pairs helper takes
 * names and values alternately.
 */
package com.selvalin.myarea.webutils;

import android.content.ContentValues;

import com.selvalin.myarea.general.General;
import com.selvalin.myarea.module.Contacts;
import com.selvalin.myarea.module.Main;
import com.selvalin.myarea.module.Myarea;
import com.selvalin.myarea.module.VersionDetails;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts form pairs to the app's server and reads its JSON replies. A server that cannot be
 * reached gives null (false for the offline upload), which the callers already handle.
 */
public class WebUtilLogin {

    /**
     * The one base URL of the server: this machine by default; tests and the start example set it.
     */
    public static String BASE_URL = "http://localhost:8080/";

    public VersionDetails checkVersion(String app) {
        JSONObject reply = post("version", pairs("app", app));
        // A reply without "version" is treated like no reply, so callers see null in both cases.
        if (reply == null || !reply.has("version")) {
            return null;
        }
        VersionDetails versionDetails = new VersionDetails();
        versionDetails.mVersionCode = reply.optDouble("version");
        return versionDetails;
    }

    /**
     * The rows of the center changed after the date, as "main", "myarea" and "contacts" lists, or
     * null when there is nothing new.
     */
    public Map<String, List> syncData(ContentValues values) {
        // A null date or center is left out of the form by post rather than sent.
        JSONObject reply = post("sync", pairs("date", values.getAsString("date"), "center", values.getAsString("center")));
        if (reply == null) {
            return null;
        }
        ArrayList<Main> mainList = new ArrayList<>();
        JSONArray rows = reply.optJSONArray("main");
        // A missing array leaves its list empty, because the rows != null test stops the loop at
        // once.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            Main main = new Main();
            main.id = row.optInt("id");
            main.code = row.optString("code");
            main.category = row.optString("category");
            main.fix = row.optInt("fix");
            main.name = row.optString("name");
            main.link = row.optString("link");
            main.flag = row.optInt("flag");
            mainList.add(main);
        }
        ArrayList<Myarea> myareaList = new ArrayList<>();
        rows = reply.optJSONArray("myarea");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            Myarea myarea = new Myarea();
            myarea.id = row.optInt("id");
            // The server's field names differ from the model's: grouparea and likea here, and
            // groupcontact and number below.
            myarea.group = row.optString("grouparea");
            myarea.name = row.optString("name");
            myarea.link = row.optString("link");
            myarea.like = row.optInt("likea");
            myarea.flag = row.optInt("flag");
            myareaList.add(myarea);
        }
        ArrayList<Contacts> contactsList = new ArrayList<>();
        rows = reply.optJSONArray("contacts");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            Contacts contact = new Contacts();
            contact.id = row.optInt("id");
            contact.group = row.optString("groupcontact");
            contact.name = row.optString("name");
            contact.contact = row.optString("number");
            contact.prority = row.optInt("priority");
            contact.like = row.optInt("like");
            contact.flag = row.optInt("flag");
            contactsList.add(contact);
        }
        // Three empty lists mean nothing changed since the date, reported as null just like no
        // reply.
        if (mainList.isEmpty() && myareaList.isEmpty() && contactsList.isEmpty()) {
            return null;
        }
        HashMap<String, List> tables = new HashMap<>();
        tables.put("main", mainList);
        tables.put("myarea", myareaList);
        tables.put("contacts", contactsList);
        return tables;
    }

    /**
     * The server's message when it took the contacts, else null.
     */
    public String syncContactData(String contacts, String mobile, String center) {
        JSONObject reply = post("contacts", pairs("contacts", contacts, "mobile", mobile, "center", center));
        // A refusal and no reply both give null; the message is passed on only on success.
        return reply != null && reply.optBoolean("success") ? reply.optString("message") : null;
    }

    public Boolean syncOfflineTables(String myarea, String main, String contacts) {
        JSONObject reply = post("offline", pairs("myarea", myarea, "main", main, "contacts", contacts));
        // false covers both a refusal and a server that cannot be reached.
        return reply != null && reply.optBoolean("success");
    }

    /**
     * The server's whole answer ("success" and "message") as JSON text, or null.
     */
    public String syncRegistrationData(String contacts, String mobile, String date, String registration) {
        JSONObject reply = post("registration", pairs("contacts", contacts, "mobile", mobile, "date", date, "registration", registration));
        // The whole reply is returned as text so the caller can read both success and message
        // itself.
        return reply == null ? null : reply.toString();
    }

    private static ArrayList<NameValuePair> pairs(String... namesAndValues) {
        ArrayList<NameValuePair> pairs = new ArrayList<>();
        // Arguments alternate name and value: pairs("a", "1", "b", "2") gives a=1 and b=2, and an
        // odd count throws at i + 1.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            pairs.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
        }
        return pairs;
    }

    /**
     * Posts the pairs with a value as a form to BASE_URL + path; the reply's JSON object, or null.
     */
    public static JSONObject post(String path, List<NameValuePair> pairs) {
        try {
            StringBuilder body = new StringBuilder();
            for (NameValuePair pair : pairs) {
                // A pair with a null value is skipped entirely, so the server sees that field as
                // absent.
                if (pair.getValue() != null) {
                    // Names and values are URL-encoded and joined by &, so name "A B" and mobile
                    // "123" give name=A+B&mobile=123.
                    body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(pair.getName(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
            // Ten seconds to connect and thirty to read, after which the timeout's IOException
            // ends in null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // setDoOutput makes the request a POST that carries the body written below.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // An HTTP error status makes getInputStream throw, which also ends in null.
            return General.streamToJson(connection.getInputStream());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
