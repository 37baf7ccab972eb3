/*
 * Sends registration name-value pairs through the registration web helper in the background while
 * a cancelable spinner shows. It then hands the returned string to the caller's Handler as the
 * message object.
 */
package com.selvalin.myarea.Thread;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.selvalin.myarea.general.WebUtils_Registration;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ThreadRegistration extends AsyncTask<Object, String, String> {

	private ArrayList<NameValuePair> pairs;
	private Handler handler;
	private Context context;
	private ProgressDialog progressDialog;
	public ThreadRegistration(Context context, Handler handler,
			ArrayList<NameValuePair> pairs) {
		super();
		this.context = context;
		this.handler = handler;
		this.pairs = pairs;
	}

	@Override
	protected void onPreExecute() {
		// The dialog is cancelable, so the user can close it early; onPostExecute still dismisses
		// it and still delivers the result.
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Thank you, we will soon contact you..");
		progressDialog.setCancelable(true);
		progressDialog.show();

		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {
		Log.d("in thread all date", "thread");
		return WebUtils_Registration.Registation(pairs);

	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		// The server string travels in msg.obj with what left at 0, so the receiver can only tell
		// results apart by their content.
		Message msg = new Message();
		msg.obj = result;
		handler.sendMessage(msg);
		super.onPostExecute(result);
	}

}
