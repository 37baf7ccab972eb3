/*
 * Sends a contacts string, mobile number and preferred center to the login web helper in the
 * background. It passes the reply string to the caller's Handler.
 */
package com.selvalin.myarea.Thread;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.selvalin.myarea.webutils.WebUtilLogin;

public class ThreadSyncContact extends AsyncTask<Object, Object, String> {

	private String mobioleno,center,Contacts,Date,registration;

	private ProgressDialog mProgressDialog;
	private WebUtilLogin mWebUtilLogin;
	private Handler mHandler;
	private Context mContext;

	public ThreadSyncContact(Context mContext, Handler mHandler,String Contacts,String mobileno,String preferencecenter) {

		this.mContext = mContext;
		this.mHandler = mHandler;
		this.Contacts = Contacts;
		this.mobioleno = mobileno;
		this.center =  preferencecenter;
		mWebUtilLogin = new WebUtilLogin();

	}

	/**
	 * Unlike the other sync tasks, no progress dialog is created, so mProgressDialog stays null
	 * and is never used.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {
		return mWebUtilLogin.syncContactData(Contacts,mobioleno,center);	
	}

	@Override
	protected void onPostExecute(String result) {

		// The reply string goes in msg.obj with what left at 0.
		Message msg = new Message();
		msg.obj = result;

		mHandler.sendMessage(msg);
		
		super.onPostExecute(result);
	}

}
