/*
 * Static helpers that screens call directly, without creating instances. They read device and app
 * details through system services and check connectivity and permissions. They launch other apps
 * through ACTION_VIEW, ACTION_SEND or ACTION_SENDTO intents, and convert between date strings in
 * several fixed SimpleDateFormat patterns. They also turn streams into text or JSON, convert
 * bitmaps to and from Base64, post notifications and load an interstitial ad. Several launchers
 * first try an intent pinned to one package and, on ActivityNotFoundException, retry without the
 * package or open the in-app LoadUrlActivity through openBrowser. The only shared state is
 * constants; DoDelayedCall runs a callback after a background sleep and delivers it back on the
 * main thread.
 */
package com.selvalin.myarea.general;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.selvalin.myarea.R;
import com.selvalin.myarea.activity.LoadUrlActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holds only static members and nested types, so it is used through the
 * class name and never instantiated.
 */
public abstract class General {

    /**
     * Codes accepted by setFont to pick an asset font; any other value falls back to the regular
     * font.
     */
    public static final int TYPE_FONT_REGULAR = 1;
    public static final int TYPE_FONT_LIGHT = 2;
    public static final int TYPE_FONT_SEMI_BOLD = 3;
    /**
     * Request code constant; requestPermission below uses its own local code instead of this one.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;



    /**
     * Returns the Android software version. For example: 4.3.1 - 18 (incremental)
     *
     * @return The Android software version.
     */
    public static String getDeviceSoftwareVersionString(Context context) {
        // Joins release name, API level and incremental build in the form "4.3.1 - 18
        // (incremental)"; the context argument is not read.
        return Build.VERSION.RELEASE + " - " + Build.VERSION.SDK_INT + " (" + Build.VERSION.INCREMENTAL + ")";
    }

    /**
     * Returns the version name of this app.
     *
     * @return The app version name, or an empty string if it cannot be found.
     */
    public static String getAppVersionString(Context context) {
        // Starts empty so that a failed package lookup returns "" rather than null.
        String version = "";
        try {
            // Looks up this app's own package with flags 0, which is enough to read versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Returns the unique device ID.
     * for example,the IMEI for GSM and the MEID or ESN for CDMA phones.
     *
     * @return the unique device ID as reported by the TelephonyManager.
     */
    public static String getDeviceImei(Context context) {
        String deviceId = null;
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the identifier from the TelephonyManager; the platform requires the
        // READ_PHONE_STATE permission for this call at runtime.
        deviceId = mTelephonyMgr.getDeviceId();
        return deviceId;
    }



    /**
     * The Number To String.
     *
     * @param value the double value
     * @return the number string
     */
    public static String parse(double value) {
        // A double with no fractional part prints without ".0": 3.0 gives "3" while 3.5 gives
        // "3.5". Values outside int range fail the comparison because the cast clamps, so 1e10
        // goes to String.valueOf as "1.0E10", and NaN gives "NaN".
        if ((int) value == value) {
            return Integer.toString((int) value);
        } else {
            return String.valueOf(value);
        }

    }

    /**
     * Get the SIM phone number with first priority and IMEI id with second priority.
     *
     * @param context the context
     * @return device id
     */
    public static String getDeviceID(Context context) {
        // Prefers the SIM line number; only a null or empty number falls through to the identifier
        // from getDeviceImei.
        String deviceID = getDeviceNumber(context);
        if (deviceID == null || deviceID.isEmpty()) {
            deviceID = getDeviceImei(context);
        }else{
            // Reads the line number again and returns that second reading.
            deviceID=getDeviceNumber(context);
        }
        return deviceID;
    }

    /**
     * Returns the SIM card's phone number.
     *
     * @return the phone number as reported by the TelephonyManager.
     */
    public static String getDeviceNumber(Context context) {
        String number = null;
        TelephonyManager mTelephonyMgr = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number can return null or an empty string when the SIM holds no number, which is
        // the case getDeviceID checks for.
        number = mTelephonyMgr.getLine1Number();
        return number;
    }

    /**
     * Check Internet Connection.
     *
     * @param context the context
     * @return internet connectivity status
     */
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            // Walks every network the ConnectivityManager reports and returns true on the first
            // one in the CONNECTED state; a missing service or a null array gives false.
            NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++)
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
            }
        }
        return false;
    }

    /**
     * The state of the given network type, or UNKNOWN on a device without it, e.g. mobile on a
     * Wi-Fi-only tablet.
     */
    public static NetworkInfo.State getNetworkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        // getNetworkInfo returns null for a type the device lacks, which is mapped to UNKNOWN so
        // callers never get null.
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    public static void openUrl(Context context, String url) {
        // Hands the URL to any app registered for ACTION_VIEW; with no handler, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }





    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.+[a-zA-Z]+");

    /**
     * Checks whether the given email address format is valid.
     *
     * @param email the email address
     * @return <code>true</code> if emailAddress format is valid,otherwise return <code>false</code>.
     */
    public static boolean isValidEmail(String email) {
        // matches() anchors both ends, so the whole string must fit the pattern; a null email
        // makes matcher() throw NullPointerException.
        final Matcher matcher = EMAIL_PATTERN.matcher(email);
        return matcher.matches();
    }

    /**
     * @param spinner This method will set a spinner item by the given id
     * @param id      item id
     */
    public static void setSpinnerSelectedItem(Spinner spinner, long id) {
        // Scans positions from 0 and selects the first one whose item id equals id; with no match
        // the current selection is left unchanged.
        int count = spinner.getCount();
        for (int i = 0; i < count; i++) {
            if (spinner.getItemIdAtPosition(i) == id) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    public static void _openFacebookPage(Context mycontext, final String facebookUrl) {

        try {
            // Reads the installed app's versionCode; when the package is absent, getPackageInfo
            // throws NameNotFoundException and the catch opens the plain URL instead.
            int versionCode = mycontext.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            // At or above this versionCode the whole page URL is passed through a facewebmodal
            // link; below it only a page id is passed.
            if (versionCode >= 3002850) { //newer versions of fb app
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                mycontext.startActivity(new Intent(Intent.ACTION_VIEW, uri));


            } else { //older versions of fb app
                String[] result = facebookUrl.split("/");
                mycontext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + result[result.length - 1])));


            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mycontext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));

        }
    }


    public static void watchYoutubeVideo(Context mContext, String id) {

        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
        try {
            // Sends id as the data Uri to the watch activity, named by explicit class, so id is
            // treated as a URL in both branches; if that app or activity is missing, the catch
            // loads the same value in LoadUrlActivity under the str_youtube title.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(id));
            intent.setClassName("com.google.android.youtube",
                    "com.google.android.youtube.WatchActivity");
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            openBrowser(mContext, id, mContext.getString(R.string.str_youtube));
        }

    }

    public static void OpenGooglePlus(Context mContext, String url) {
        String[] urlArray = url.split("/");
        String id = urlArray[urlArray.length - 2];
        try {

            // Tries any handler for the URL first; only when none exists is a posts URL built from
            // the id and opened in LoadUrlActivity.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            String url2 = "https://plus.google.com/" + id + "/posts";
            openBrowser(mContext, url2, mContext.getString(R.string.str_googleplus));

        }


    }

    public static void openLinkdin(Context mContext, String id, String url) {
        // Whether or not the package probe below succeeds, the same ACTION_VIEW intent on url is
        // built; the id argument is not read.
        Intent intent = null;
        try {

            try {
                mContext.getPackageManager()
                        .getPackageInfo("com.linkedin.android", 0);//throws if the app is not installed

                // to be executed if app is installed
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            } catch (Exception e) {

                //to be executed if app is not installed
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            }

        } finally {
            // Runs in the finally block after either branch has assigned intent.
            mContext.startActivity(intent);
        }
    }

    public static void OpenTwitter(Context mContext, String id, String twitter_id) {
        Intent intent;
        try {
            // get the Twitter app if possible
            mContext.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + id));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // no Twitter app, revert to browser
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitter_id));
        }
        mContext.startActivity(intent);
    }

    public static void openMapLoaction(Context mContext, double lat, double lng) {

        // Reverse-geocodes the point to an address line that labels the map pin; this is a
        // blocking Geocoder lookup on the calling thread.
        String location_name =  getAddress(mContext, lat, lng);
        // With lat 12.5, lng 77.25 and address "Main Street" this builds
        // "geo:12.5,77.25?q=Main%20Street", since Uri.encode escapes the space.
        Uri gmmIntentUri = Uri.parse("geo:" + lat + "," + lng + "?q=" + Uri.encode(location_name));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Pins the Maps app; if it is missing, the catch retries the same geo Uri with any
        // handler.
        mapIntent.setPackage("com.google.android.apps.maps");
        try {
            mContext.startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mContext.startActivity(unrestrictedIntent);
        }

    }

    public static void openGooglePhotos(Context mContext, String originPlace) {
        Uri gmmIntentUri = Uri.parse(originPlace);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Same pinned-then-open pattern as openMapLoaction, for the Photos app; the fallback
        // launch is not caught, so with no handler at all it throws.
        mapIntent.setPackage("com.google.android.apps.photos");
        try {
            mContext.startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mContext.startActivity(unrestrictedIntent);
        }
    }

    public static void openPlayStore(Context mContext, String url, String weburl) {
        String appPackageName = mContext.getPackageName();
        try {
            // Tries the store link in url first; when no app handles it, weburl is opened in
            // whatever app accepts it.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));


        } catch (ActivityNotFoundException e) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(weburl)));
        }

    }

    public static void setSpinnerSelectedItem(Spinner spinner, int id) {
        // Widens the int id to long and reuses the id search above.
        setSpinnerSelectedItem(spinner, (long) id);
    }

    public static void setSpinnerSelectedItem(Spinner spinner, SpinnerAdapter spinnerAdapter, String item) {
        // Compares adapter items by string equality after casting each one to String, so an
        // adapter holding non-String items throws ClassCastException; null items are skipped and
        // the first match wins.
        int count = spinnerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            String selItem = (String) spinnerAdapter.getItem(i);
            if (selItem != null && selItem.equals(item)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    public static String getAddress(Context mContext, Double lat, Double lng) {
        String add = null;
        // Uses the default locale, so the returned address line is in the device language where
        // the geocoder supports it.
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            // Asks for at most one result; boxed lat or lng that are null would throw
            // NullPointerException when unboxed here.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            // Returns the first address line of the closest match, or null when there is no result
            // or the geocoder throws IOException, which is logged and swallowed.
            if (addresses != null && addresses.size() > 0) {
                Address obj = addresses.get(0);
                add = obj.getAddressLine(0);
            }
        } catch (IOException e) {
            Log.e("GeoCoder", "Unable connect to Geocoder", e);
        }

        return add;
    }


    /**
     * This method will set a spinner item by the given item string
     *
     * @param spinner The spinner to set the selected item
     * @param item    The string to be set as selected item
     */
    public static void setSpinnerSelectedItem(Spinner spinner, String item) {
        // With an adapter present, delegates to the adapter-based overload; otherwise scans the
        // spinner's own items with the same string match and first-wins rule.
        SpinnerAdapter spinnerAdapter = spinner.getAdapter();
        if (spinnerAdapter == null) {
            int count = spinner.getCount();
            for (int i = 0; i < count; i++) {
                String selItem = (String) spinner.getItemAtPosition(i);
                if (selItem != null && selItem.equals(item)) {
                    spinner.setSelection(i);
                    break;
                }
            }
            return;
        }
        setSpinnerSelectedItem(spinner, spinnerAdapter, item);
    }





    public static String getTimeFrom(String str_currentDate) {


        // Stays null for null input or any parse failure, since every Throwable is swallowed
        // below.
        String formattedDate = null;

        if (str_currentDate != null) {
            String strDateFormat = "yyyy-MM-dd HH:mm:ss";
            String strDateFormat2 = "hh:mm a";

            try {
                SimpleDateFormat serverFormatter = new SimpleDateFormat(strDateFormat);
                SimpleDateFormat displayFormatter = new SimpleDateFormat(strDateFormat2);

                // Parses the "yyyy-MM-dd HH:mm:ss" form and keeps only the clock time in 12-hour
                // form, e.g. a time part of 14:07:00 becomes "02:07 PM"; the AM/PM text follows
                // the default locale.
                formattedDate = displayFormatter.format(serverFormatter.parse(str_currentDate));

            } catch (Throwable t) {

            }
        }
        return formattedDate;
    }

    public static void hideKeyboard(Context ctx) {
        // The context must be an Activity, because the cast below throws ClassCastException
        // otherwise.
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = ((Activity) ctx).getCurrentFocus();
        // With no focused view there is no window token to pass, so the method returns without
        // hiding anything.
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Convert Milliseconds into date formate
     *
     * @param milliseconds long time
     * @return date string
     */
    public static String millisToString(long milliseconds) {

        // Locale.ENGLISH fixes the month abbreviations and the AM/PM marker whatever the device
        // locale is; the default time zone is still used.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Do call.
     *
     * @param context     the activity
     * @param phoneNumber the phone number
     */
    public static void doCall(Context context, String phoneNumber) {
        {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no CALL_PHONE permission is needed.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(phoneIntent);
        }
    }

    /**
     * Share the given text
     *
     * @param context the context
     * @param title   the text to share
     */
    public static void share(Context context, String title) {


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.setType("text/plain");
        // Wraps the send intent in a chooser titled "Share", so the user picks the target app even
        // when a default handler exists.
        context.startActivity(Intent.createChooser(intent, "Share"));

    }

    public static void sendNotification(Context context, String title, String message, PendingIntent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Default vibration, lights and sound; auto-cancel removes the notification when it is
        // tapped.
        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        // BigTextStyle shows the whole message when expanded, while setContentText gives the
        // collapsed one-line form.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setContentText(message);
        builder.setTicker(title + " - " + message);
        builder.setContentIntent(intent);


        // Uses the current time truncated to int as the id, so each call normally posts a new
        // notification rather than replacing the previous one; ids repeat only within the same
        // millisecond or once the low 32 bits wrap, about every 49.7 days.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Convert InputStream to String
     *
     * @param inputStream inputStream string
     * @return String
     * @throws IOException
     */

    public static String streamToString(InputStream inputStream) throws IOException {
        String bufferedStrChunk = null;
        // Decodes with the platform default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();

        try {
            // Reads line by line and appends "\n" after each line, so non-empty output always ends
            // in a newline and "\r\n" endings become "\n".
            while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                stringBuilder.append(bufferedStrChunk + "\n");
            }
        } finally {
            try {
                bufferedReader.close();

            } catch (IOException e) {

            }
        }
        return stringBuilder.toString();
    }

    /**
     * Convert InputStream to JSONObject Object
     *
     * @param inputStream inputStream of Object
     * @return JsonObject
     * @throws IOException
     */
    public static JSONObject streamToJson(InputStream inputStream) throws IOException, JSONException {
        // JSONException from an empty or non-object body is passed on to the caller along with any
        // IOException from reading.
        return new JSONObject(streamToString(inputStream));
    }

    /**
     * Convert String to base64
     *
     * @param str the String to encode
     * @return String
     */
    public static String getbase64Encoded(String str) {
        // Encodes the default-charset bytes with NO_WRAP, so the output has no line breaks and
        // fits in a single header value, e.g. "abc" becomes "YWJj".
        String base64EncodedCredentials = Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
        return base64EncodedCredentials;
    }

    /**
     * Reads an InputStream line by line into a StringBuffer
     *
     * @param inputStream the stream to read
     * @return the read content
     */
    public static StringBuffer streamToRAW(InputStream inputStream) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        StringBuffer buffer = new StringBuffer();
        try {
            // Same line joining as streamToString, but a read error is printed and swallowed, and
            // whatever was read so far is returned.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Reached after both the normal and the caught-error path, so the reader is closed
            // either way.
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }



    public static void showToast(Context context, String msg) {
        // Toasts need a thread with a Looper, in practice the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean checkPermissionForApp(Context context) {
        int writeStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int phoneState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        int writeContacts = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS);
        int sendSms = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS);

        // True only when all five permissions are granted; this set and the one requestPermission
        // asks for are not the same, so a caller should not assume one covers the other.
        return writeStorage == PackageManager.PERMISSION_GRANTED &&
                phoneState == PackageManager.PERMISSION_GRANTED &&
                readStorage == PackageManager.PERMISSION_GRANTED &&
                writeContacts == PackageManager.PERMISSION_GRANTED &&
                sendSms == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void requestPermission(Activity activity) {
        int PERMISSION_REQUEST_CODE = 101;

        // Asks for storage read and write, SMS sending and fine location in one request; the
        // outcome arrives in the activity's onRequestPermissionsResult under request code 101.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    public static String getCityName(Context context, double lat, double lng) {
        String name = null;

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(lat, lng, 1);
            // An empty result list makes get(0) throw IndexOutOfBoundsException, which is caught
            // along with every other Throwable, so the method then returns null.
            name = addresses.get(0).getAddressLine(0);
        } catch (Throwable e) {
        }
        return name;
    }

    public static String ServerStringToDatetime(String str_currentDate) {
        String formattedDate = null;

        if (str_currentDate != null) {
            String strDateFormat = "yyyy-MM-dd HH:mm:ss";
            String strDateFormat2 = "dd-MM-yyyy hh:mm a";

            try {
                SimpleDateFormat serverFormatter = new SimpleDateFormat(strDateFormat);
                SimpleDateFormat displayFormatter = new SimpleDateFormat(strDateFormat2);

                // Turns "yyyy-MM-dd HH:mm:ss" into "dd-MM-yyyy hh:mm a"; parse reads only as much
                // input as the pattern needs, so trailing text is ignored, and a failure gives
                // null.
                formattedDate = displayFormatter.format(serverFormatter.parse(str_currentDate));

            } catch (Throwable t) {

            }
        }
        return formattedDate;
    }

    public static Date ServerStringToDateFormat(String str_currentDate) {
        Date date = null;

        if (str_currentDate != null) {
            String strDateFormat = "yyyy-MM-dd HH:mm:ss";


            try {
                SimpleDateFormat serverFormatter = new SimpleDateFormat(strDateFormat);

                // Returns the parsed Date itself, read in the default time zone, instead of a
                // display string; null on null input or parse failure.
                date = serverFormatter.parse(str_currentDate);

            } catch (Throwable t) {

            }
        }
        return date;
    }

    public static String ServerStringToDateFormat2(String str_currentDate) {
        String formattedDate = null;

        if (str_currentDate != null) {
            String strDateFormat = "yyyy-MM-dd";
            String strDateFormat2 = "dd-MM-yyyy";

            try {
                SimpleDateFormat serverFormatter = new SimpleDateFormat(strDateFormat);
                SimpleDateFormat displayFormatter = new SimpleDateFormat(strDateFormat2);

                // Date-only variant from "yyyy-MM-dd" to "dd-MM-yyyy"; a full timestamp also
                // parses, since the text after the date is ignored.
                formattedDate = displayFormatter.format(serverFormatter.parse(str_currentDate));

            } catch (Throwable t) {

            }
        }
        return formattedDate;
    }
    public static String ServerStringToDateFormat3(String str_currentDate) {
        String formattedDate = null;

        if (str_currentDate != null) {
            String strDateFormat = "yyyy-MM-dd";
            String strDateFormat2 = "dd-MMM";

            try {
                SimpleDateFormat serverFormatter = new SimpleDateFormat(strDateFormat);
                SimpleDateFormat displayFormatter = new SimpleDateFormat(strDateFormat2);

                // Keeps only the day and the abbreviated month, whose text follows the default
                // locale.
                formattedDate = displayFormatter.format(serverFormatter.parse(str_currentDate));

            } catch (Throwable t) {

            }
        }
        return formattedDate;
    }

    public static String DatetimeToServerString(Date dt) {
        String datetime = null;

        if (dt != null) {
            try {
                // Formats with the same pattern as millisToString, but month and AM/PM text follow
                // the default locale rather than English.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
                datetime = formatter.format(dt);

            } catch (Throwable t) {

            }
        }
        return datetime;
    }

    public static Date ServerStringToDate(String strdate) {
        Date date = null;

        if (strdate != null) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                // Parses "dd-MM-yyyy", the output form of ServerStringToDateFormat2, back into a
                // Date.
                date = formatter.parse(strdate);
            } catch (Throwable t) {

            }
        }
        return date;
    }
    public static Date ServerStringToDayMonth(String strdate) {
        Date date = null;

        if (strdate != null) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM");
                // The pattern has no year, so the year comes from SimpleDateFormat's defaults
                // rather than from the current date.
                date = formatter.parse(strdate);
            } catch (Throwable t) {

            }
        }
        return date;
    }

    public static String DateToServerString(Date dt) {
        String datetime = null;

        if (dt != null) {

            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                // Date-only counterpart of DatetimeToServerString, in "dd-MMM-yyyy".
                datetime = formatter.format(dt);

            } catch (Throwable t) {

            }

        }
        return datetime;
    }

    public static String formatToYesterdayOrToday(String date1) throws ParseException {
        // Parses the leading "yyyy-MM-dd"; unparsable input throws ParseException to the caller
        // rather than returning null.
        Date dateTime = new SimpleDateFormat("yyyy-MM-dd").parse(date1);
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Comparing year and day-of-year against now and against now minus one day handles year
        // boundaries: on the first day of a year, the last day of the previous year still counts
        // as yesterday. Other dates return the input unchanged, and both labels carry a trailing
        // space.
        if (c.get(Calendar.YEAR) == today.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return "Today ";
        } else if (c.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday ";
        } else {
            return date1;
        }
    }

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        // Current local time in the "yyyy-MM-dd HH:mm:ss" form the parsers above accept, so the
        // result can feed getTimeFrom, ServerStringToDatetime or calculateDiff.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = null;
        try {
            datetime = formatter.format(c.getTime());
        } catch (Throwable t) {

        }
        return datetime;

    }

    public static String getCurrentDateOnly() {
        Calendar c = Calendar.getInstance();
        // Date part only, the form formatToYesterdayOrToday parses.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String datetime = null;
        try {
            datetime = formatter.format(c.getTime());
        } catch (Throwable t) {

        }
        return datetime;

    }

    public static String getCurrentTimeOnly() {
        Calendar c = Calendar.getInstance();
        // 12-hour clock with AM/PM marker, the same pattern as getTimeFrom's output.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        String datetime = null;
        try {
            datetime = formatter.format(c.getTime());
        } catch (Throwable t) {

        }
        return datetime;

    }

    public static void saveContactAndWhatsapp(Context mycontext, String smsno, String no) {
        ContentResolver resolver;
        Intent intent;
        Cursor mycursor;
        resolver = mycontext.getContentResolver();
        // Looks up smsno through PhoneLookup, which matches stored numbers whether or not they are
        // formatted.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(smsno));

        mycursor = resolver.query(uri, new String[]{
                ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER
        }, null, null, null);

        System.out.print("Cursor" + mycursor);

        // A cursor with at least one row means a contact already has this number, and the chat for
        // that number is opened right away.
        if (mycursor != null && mycursor.moveToFirst()) {
            // contact already exists: open WhatsApp directly
            Uri chatUri = Uri.parse("smsto:" + smsno);
            intent = new Intent(Intent.ACTION_SENDTO, chatUri);
            intent.setPackage("com.whatsapp");
            mycontext.startActivity(Intent.createChooser(intent, ""));

        } else {

            // Otherwise a contact named ".C " followed by no is inserted through the legacy
            // Contacts.People provider, and its mobile number is then added under the new person's
            // phones directory.
            Toast.makeText(mycontext, "Contact saving...", Toast.LENGTH_SHORT).show();
            // create contact data
            ContentValues cv = new ContentValues();

            cv.put(Contacts.People.NUMBER, smsno);
            cv.put(Contacts.People.LABEL, "");
            cv.put(Contacts.People.NAME, ".C " + no);
            cv.put(ContactsContract.CommonDataKinds.Email.ADDRESS, "info@mail.example");
            // save the new contact data to the Contacts Content Provider
            Uri baseUri = mycontext.getContentResolver().insert(
                    Contacts.People.CONTENT_URI, cv);
            // now add the entry to the phone numbers table
            // also use the Contacts.Phones helper class
            Uri phoneUri = Uri.withAppendedPath(baseUri,
                    Contacts.People.Phones.CONTENT_DIRECTORY);
            // Cleared so that the phone row carries only type and number, not the person fields
            // set above.
            cv.clear();
            cv.put(Contacts.People.Phones.TYPE,
                    Contacts.People.Phones.TYPE_MOBILE);
            cv.put(Contacts.People.Phones.NUMBER, smsno);
            Uri rawContactUri = mycontext.getContentResolver().insert(
                    phoneUri, cv);

            resolver.insert(ContactsContract.RawContacts.CONTENT_URI, cv);

            Toast.makeText(mycontext, "New Contact added .CS " + no + smsno, Toast.LENGTH_SHORT).show();

            Uri chatUri = Uri.parse("smsto:" + "info@mail.example");
            intent = new Intent(Intent.ACTION_SENDTO, chatUri);
            intent.setPackage("com.whatsapp");
            mycontext.startActivity(Intent.createChooser(intent, ""));

        }
        // Closed after either branch; when query returned null there is nothing to close.
        if (mycursor != null) mycursor.close();

    }

    public static String BitmapToBase64String(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        // DEFAULT flags insert a line break every 76 characters; Base64StringToBitmap decodes with
        // the same flags and accepts them.
        String img = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);

        return img;
    }

    public static Bitmap Base64StringToBitmap(String b64) {
        if (b64 == null) {
            return null;
        }
        // Malformed Base64 throws IllegalArgumentException, while bytes that decode but are not an
        // image make decodeByteArray return null.
        byte[] imageAsBytes = Base64.decode(b64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    //Send item detail using external email app
    public static void sendEmail(Context context, String SUBJECT, String TEXT, String TO) {
        Intent intentEmail = new Intent(Intent.ACTION_VIEW);
        // The mailto Uri carries the recipient; subject and body travel as extras.
        intentEmail.setData(Uri.parse("mailto:" + TO));
        intentEmail.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
        intentEmail.putExtra(Intent.EXTRA_TEXT, TEXT);
        intentEmail.putExtra(Intent.EXTRA_EMAIL, TO);

        try {
            // check if there is a email client installed.
            if (intentEmail.resolveActivity(context.getPackageManager()) != null) {
                // Launches only when resolveActivity finds a handler; when none is found, nothing
                // is launched and no toast is shown.
                context.startActivity(intentEmail);
            }
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    //Send item detail using external messageing app
    public static void sendMessageing(Context context, String TEXT) {
        Intent intentSMS = new Intent(Intent.ACTION_VIEW);
        intentSMS.setData(Uri.parse("smsto:"));
        // setType clears the smsto: data set on the line before, since setData and setType each
        // reset the other; the intent reaches the messaging app through the type alone.
        intentSMS.setType("vnd.android-dir/mms-sms");
        intentSMS.putExtra("sms_body", TEXT);
        try {
            context.startActivity(intentSMS);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //Send item detail using external messageing app
    public static void sendMessageing(Context context, String TEXT,String number) {
        Intent intentSMS = new Intent(Intent.ACTION_VIEW);
        intentSMS.setData(Uri.parse("smsto:"+number));
        intentSMS.setType("vnd.android-dir/mms-sms");
        intentSMS.putExtra("sms_body", TEXT);
        // Because setType wiped the smsto: number, the number is also put in the "address" extra
        // so the recipient can still be prefilled.
        intentSMS.putExtra("address", new String(number));

        try {
            context.startActivity(intentSMS);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, "SMS faild, please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //Send item detail using external whatsApp app
    public static void sendWhatsApp(Context context, String TEXT) {
        Intent intentWhatsApp = new Intent();
        // Pinned to one package with ACTION_SEND and text/plain; if that app is missing, the
        // launch fails and the error is ignored.
        intentWhatsApp.setPackage("com.whatsapp");
        intentWhatsApp.setAction(Intent.ACTION_SEND);
        intentWhatsApp.putExtra(Intent.EXTRA_TEXT, TEXT);
        intentWhatsApp.setType("text/plain");
        try {
            context.startActivity(intentWhatsApp);
        } catch (android.content.ActivityNotFoundException e) {
            // WhatsApp is not installed; ignore
        }
    }

    //Open a WhatsApp chat with the given number
    public static void sendWhatsApp(Context context, String TEXT, String smsno) {
        Uri chatUri = Uri.parse("smsto:" + smsno);
        // Opens a chat for smsno through ACTION_SENDTO pinned to the WhatsApp package; TEXT is not
        // attached to the intent.
        Intent intent = new Intent(Intent.ACTION_SENDTO, chatUri);
        intent.setPackage("com.whatsapp");
        try {
            context.startActivity(Intent.createChooser(intent, ""));
        } catch (android.content.ActivityNotFoundException e) {
            // no app can handle the intent; ignore
        }


    }

    //Send item detail using external facebook app
    public static void sendFacebook(Context context, String TEXT) {
        Intent intentFacebook = new Intent();
        intentFacebook.setAction(Intent.ACTION_SEND);
        intentFacebook.putExtra(Intent.EXTRA_TEXT, TEXT);
        intentFacebook.setType("text/plain");
        // Pinned to the Messenger package; without it the launch fails and the error is ignored.
        intentFacebook.setPackage("com.facebook.orca");
        try {
            context.startActivity(intentFacebook);
        } catch (android.content.ActivityNotFoundException e) {
            // Messenger is not installed; ignore
        }
    }

    /**
     * Sets the font.
     *
     * @param context  the context
     * @param typeFont the type font
     */
    public static Typeface setFont(final Context context, int typeFont) {
        // The regular font is loaded before the switch as the default, so an unknown typeFont
        // returns it; every call reads the asset afresh, with no caching.
        Typeface font = Typeface.createFromAsset(context.getAssets(),
                "fonts/fira_sans_regular.ttf");
        switch (typeFont) {
            case TYPE_FONT_REGULAR:
                font = Typeface.createFromAsset(context.getAssets(),
                        "fonts/fira_sans_regular.ttf");
                break;
            case TYPE_FONT_LIGHT:
                font = Typeface.createFromAsset(context.getAssets(),
                        "fonts/fira_sans_light.ttf");
                break;
            case TYPE_FONT_SEMI_BOLD:
                font = Typeface.createFromAsset(context.getAssets(),
                        "fonts/fira_sans_semi_bold.ttf");
                break;
        }

        return font;

    }

    /**
     * Set title
     *
     * @param mActivity the activity
     * @param titleName the title name
     */
    public static void setTitle(final FragmentActivity mActivity, String titleName) {
        mActivity.setTitle(titleName);
    }

    /**
     * Do delayed call.
     *
     * @param context          the context
     * @param mills            the mills
     * @param delayedCallback the delayed callback
     */
    public static void DoDelayedCall(Context context, long mills, final DelayedCallback delayedCallback) {
        // execute() must be called on the main thread, so that onPostExecute, and with it the
        // callback, also runs there after the sleep.
        AsyncDelayedCall asyncDelayedCall = new AsyncDelayedCall(context, mills, delayedCallback);
        asyncDelayedCall.execute();
    }

    /**
     * Sleeps millis on a worker thread, then calls DelayedCompleted on the main thread; on current
     * platforms execute() runs tasks one at a time on a shared serial executor, so overlapping
     * delays queue up behind each other.
     */
    static class AsyncDelayedCall extends AsyncTask<Void, Void, Void> {
        private Context context;
        private long millis;
        private DelayedCallback delayedCallback;

        AsyncDelayedCall(Context context, long millis, DelayedCallback delayedCallback) {
            this.context = context;
            this.millis = millis;
            this.delayedCallback = delayedCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // An interrupt or any other error ends the sleep early and is ignored, so the
                // callback still fires, just sooner.
                Thread.sleep(millis);
            } catch (Throwable t) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The callback held from the constructor is invoked once per task; a null callback
            // would throw here on the main thread.
            this.delayedCallback.DelayedCompleted();
        }
    }

    /**
     * The interface Delayed callback.
     */
    public interface DelayedCallback {
        /**
         * Delayed completed.
         */
        void DelayedCompleted();
    }

    public static long calculateDiff(String _currentDate, String _startDate) {
        long day = 0;

        // Reads year, month and day from fixed positions in "yyyy-MM-dd..." strings, so both
        // inputs need at least ten characters in that layout; shorter strings throw
        // StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
        final long _cYear = Long.parseLong(_currentDate.substring(0, 4));
        final long _cDay = Long.parseLong(_currentDate.substring(8, 10));
        final long _cMonth = Long.parseLong(_currentDate.substring(5, 7));

        final long _sYear = Long.parseLong(_startDate.substring(0, 4));
        final long _sDay = Long.parseLong(_startDate.substring(8, 10));
        final long _sMonth = Long.parseLong(_startDate.substring(5, 7));

        final long dYear = _cYear - _sYear;
        final long dDay = _cDay - _sDay;
        final long dMonth = _cMonth - _sMonth;

        // Counts every year as 365 days and every month as 30, so the result is an estimate: a
        // start of month 1 day 31 and a current date of month 3 day 1 in the same year gives 0*365
        // + (1 - 31) + 2*30 = 30. A start after the current date gives a negative result.
        day = (dYear * 365) + dDay + (dMonth * 30);


        return day;
    }

    public static void openInstagram(Context mContext, String Url_instagram) {
        Uri gmmIntentUri = Uri.parse(Url_instagram);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Pins the Instagram app; if it is absent, every "_u/" is removed from the URL before it
        // is loaded in LoadUrlActivity, so a path ending in "_u/name" ends in "name".
        likeIng.setPackage("com.instagram.android");
        try {
            mContext.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            openBrowser(mContext, Url_instagram.replace("_u/",""), mContext.getString(R.string.str_instagram));
        }
    }

    private static void openBrowser(Context mContext, String url, String title) {
        // Opens the app's own LoadUrlActivity rather than an external browser; the "url" and
        // "title" keys must match what that activity reads.
        final Intent intent = new Intent(mContext, LoadUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }


    public static void showInterstitianAdd(Context context) {
        boolean screenOn;
        InterstitialAd mInterstitialAd;
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // Samples the screen state once, before loading: isInteractive from API 20 (KITKAT_WATCH)
        // and isScreenOn before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            screenOn = pm.isInteractive();
        } else {
            screenOn = pm.isScreenOn();
        }
        mInterstitialAd = new InterstitialAd(context);
        // The ad unit id comes from a string resource.
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // new Handler() binds to the Looper of the thread running this callback; one
                // second after loading, the ad is shown only if the screen was on when the method
                // began and the ad is still loaded.
                Handler handler = new Handler();
                   handler.postDelayed(new Runnable() {
                             public void run() {
                                 if (screenOn && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                }
            }, 1000);

            }
        });
    }



}
