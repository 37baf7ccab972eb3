package com.selvalin.myarea.general;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Image and date helpers of the notification screens.
 */
public class Utils {

    public static byte[] getImageBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * The current date-time as a file name part, for example "20240315_140500".
     */
    public static String getDateTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }

    /**
     * "2024-03-15 14:05:00" gives "15-03-2024"; text in another format is returned as it is.
     */
    public static String parseDateToddMMyyyy(String time) {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd");
        server.setLenient(false);
        try {
            return new SimpleDateFormat("dd-MM-yyyy").format(server.parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
