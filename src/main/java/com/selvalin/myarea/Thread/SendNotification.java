/*
 * Downloads an image on a worker thread, saves it as a JPEG file and stores the message, date,
 * image bytes and link through the database helper, then posts a big-picture notification on the
 * UI thread. The execute arguments must come in a fixed order: message, link, image URL, date.
 * doInBackground fills the fields that onPostExecute reads, so the two steps share state through
 * them. If the download throws, nothing is saved and the notification still posts, with a null
 * picture.
 */
package com.selvalin.myarea.Thread;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.selvalin.myarea.R;
import com.selvalin.myarea.activity.HomeActivityNotification;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SendNotification extends AsyncTask<String, Void, Bitmap> {

	Context ctx;
	DataBaseHelper dbHelper;
	String img_url;
	String message;
	String hyper_url;
	String strDate;
	String time;

	public SendNotification(Context ctx) {
		super();
		this.ctx = ctx;
		dbHelper = new DataBaseHelper(ctx);
	}

	@Override
	protected Bitmap doInBackground(String... params) {

		// Index 0 is the message, 1 the link, 2 the image URL and 3 the date; fewer than four
		// arguments throws ArrayIndexOutOfBoundsException.
		img_url = params[2];
		message=params[0];
		hyper_url=params[1];
		strDate = params[3];

		Bitmap b = null;

		try {
			Log.d("TAG","IMNG USRL "+params[2]);
			URL url = new URL(params[2]);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream in = connection.getInputStream();
			b = BitmapFactory.decodeStream(in);
			in.close();
			connection.disconnect();

			//----------- save file in mobile-------------------------
			saveFile(b);
			
			//--------------- save message in db to open it later also in local---------
			byte[] img = Utils.getImageBytes(b);

			// Reached only if the connection and read succeed; a MalformedURLException or
			// IOException skips the save and returns null.
			dbHelper.SaveMessage(message, strDate, img,hyper_url);

			return b;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	
	
	
	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);

		Intent resultIntent=null;
		
		// A non-empty link opens it with ACTION_VIEW, for example a web address goes to whatever
		// app handles it; an empty link opens HomeActivityNotification instead.
		if(!hyper_url.isEmpty())
		{
		  resultIntent = new Intent(Intent.ACTION_VIEW);
		    resultIntent.setData(Uri.parse(hyper_url));

		}
		else
		{
		  resultIntent = new Intent(ctx, HomeActivityNotification.class);
		}
		
		// Extras are added in both branches, so the in-app screen receives the message and date.
		resultIntent.putExtra("msg",message);
		resultIntent.putExtra("DATE",strDate);
		
		
		// Request code 100 with FLAG_ONE_SHOT means the pending intent can fire only once.
		PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 100, resultIntent, PendingIntent.FLAG_ONE_SHOT);
		
	
		NotificationManager notificationManager = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Notification.Builder builder = new Notification.Builder(ctx);
		
		builder.setContentIntent(pendingIntent)
		.setSmallIcon(R.drawable.myarealogo)
		.setAutoCancel(true)
		.setContentTitle("Myarea")
		.setContentText(message)
		.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(),R.drawable.home_attach))
		.setStyle(new Notification.BigPictureStyle().bigPicture(result));
		
		
		Notification n = builder.build();
		
		// The bit flags are OR-ed in so defaults already set by the builder are kept.
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		n.defaults |= Notification.DEFAULT_VIBRATE;
		n.defaults |= Notification.DEFAULT_SOUND;
		
		// Fixed id 1 means a new notification replaces an earlier one still showing rather than
		// stacking.
		notificationManager.notify(1,n );
		
	}

	/**
	 * Writes the bitmap into a Myarea folder on external storage, named from Utils.getDateTime()
	 * plus .jpg, at JPEG quality 100. Any exception is printed and swallowed, so the caller
	 * carries on.
	 */
	private void saveFile(Bitmap bitmap) {

	FileOutputStream fOut = null;
		try {
		    String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Myarea/";        
		    File dir = new File(file_path);
		    // mkdirs also creates missing parent folders.
		    if(!dir.exists()){
		        dir.mkdirs();
		    }
		    File file = new File(dir, Utils.getDateTime() + ".jpg");
		    fOut = new FileOutputStream(file);
		    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		           
		    fOut.flush();
		    fOut.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
