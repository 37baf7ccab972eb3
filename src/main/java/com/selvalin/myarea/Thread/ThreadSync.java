/*
 * Syncs the given ContentValues through the login web helper on a worker thread, behind a
 * non-cancelable wait dialog. It posts the returned map of lists to the caller's Handler.
 */
package com.selvalin.myarea.Thread;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.selvalin.myarea.webutils.WebUtilLogin;

import java.util.List;
import java.util.Map;

public class ThreadSync extends
		AsyncTask<Object, Object, Map<String, List>> {

	private ProgressDialog mProgressDialog;
	private WebUtilLogin mWebUtilLogin;
	private Handler mHandler;
	private Context mContext;
	/**
	 * Passed unchanged to syncData; the task keeps the caller's reference.
	 */
	private ContentValues contentValues;

	public ThreadSync(Context context, Handler syncHandler, ContentValues contentValues) {
		mContext = context;
		this.contentValues = contentValues;
		mWebUtilLogin = new WebUtilLogin();
		this.mHandler = syncHandler;

	}

	@Override
	protected void onPreExecute() {

		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setMessage("Please wait...");
		// Non-cancelable, so the user cannot dismiss the wait screen before the sync result
		// arrives.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();

		super.onPreExecute();
	}

	@Override
	protected Map<String, List> doInBackground(
			Object... params) {

		return mWebUtilLogin.syncData(contentValues);
	}

	@Override
	protected void onPostExecute(Map<String, List> result) {
		Log.d("LoginThread", "postExecute " + result);
		// Dismissing before sending means the dialog is gone when the receiver reacts. The
		// receiver must cast msg.obj back to Map<String, List>.
		mProgressDialog.dismiss();

		Message msg = new Message();
		msg.obj = result;

		mHandler.sendMessage(msg);

		super.onPostExecute(result);
	}

}
