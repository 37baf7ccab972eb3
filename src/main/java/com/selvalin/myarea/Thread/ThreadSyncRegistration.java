/*
 * Sends registration details (contacts, mobile number, date and registration value) to the login
 * web helper on a worker thread. A non-cancelable dialog shows a localized message meanwhile, and
 * the reply string goes to the caller's Handler.
 */
package com.selvalin.myarea.Thread;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.selvalin.myarea.R;
import com.selvalin.myarea.webutils.WebUtilLogin;

public class ThreadSyncRegistration extends AsyncTask<Object, Object, String> {

	private String mobioleno,Contacts,Date,registration;

	private ProgressDialog mProgressDialog;
	private WebUtilLogin mWebUtilLogin;
	private Handler mHandler;
	private Context mContext;

	public ThreadSyncRegistration(Context mContext, Handler mHandler,String Contacts,String mobileno,String DATE,String registration) {

		this.mContext = mContext;
		this.mHandler = mHandler;
		this.Contacts = Contacts;
		this.mobioleno = mobileno;
		this.Date =  DATE;
		this.registration = registration;
		mWebUtilLogin = new WebUtilLogin();
	}

	@Override
	protected void onPreExecute() {

		mProgressDialog = new ProgressDialog(mContext);
		// The text comes from the string resource regi_info_sec, so it follows the device
		// language.
		mProgressDialog.setMessage(mContext.getString(R.string.regi_info_sec));
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();

		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {

		// The constructor's DATE argument, stored in the field Date, is passed third.
		return mWebUtilLogin.syncRegistrationData(Contacts,mobioleno,Date,registration);
	}

	@Override
	protected void onPostExecute(String result) {
		
		// Checked before dismissing, unlike the sibling tasks, so a dialog that is already closed
		// is left alone.
		if (mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		
		Message msg = new Message();
		msg.obj = result;

		mHandler.sendMessage(msg);

		super.onPostExecute(result);
	}

}
