/*
 * Uploads three locally stored data strings through syncOfflineTables on a worker thread, behind a
 * non-cancelable upload dialog. It reports the Boolean outcome to the caller's Handler.
 */
package com.selvalin.myarea.Thread;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.selvalin.myarea.webutils.WebUtilLogin;

public class ThreadSyncOffLine extends AsyncTask<Object, Object, Boolean> {

	/**
	 * Handed to syncOfflineTables in this same order: myarea, main, contact.
	 */
	private String myarea, main, contact;
	private ProgressDialog mProgressDialog;
	private WebUtilLogin mWebUtilLogin;
	private Handler mHandler;
	private Context mContext;
	private int userID;

	public ThreadSyncOffLine(Context mContext, Handler mHandler,
			String myarea, String main, String contact) {
		super();
		this.mContext = mContext;
		this.mHandler = mHandler;
		this.myarea = myarea;
		this.main = main;
		this.contact = contact;

		mWebUtilLogin = new WebUtilLogin();

	}

	@Override
	protected void onPreExecute() {

		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setMessage("Please wait uploading local data...");
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();

		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Object... params) {

		return mWebUtilLogin.syncOfflineTables(myarea, main, contact);	
		
	}

	@Override
	protected void onPostExecute(Boolean result) {
		Log.d("LoginThread", "postExecute " + result);
		mProgressDialog.dismiss();

		Message msg = new Message();
		// The receiver gets a Boolean in msg.obj and must cast it. The dialog was dismissed just
		// before, so it cannot outlive the upload.
		msg.obj = result;

		mHandler.sendMessage(msg);

		super.onPostExecute(result);
	}

}
