/*
 * Asks the login web helper for the version details of one app name on a worker thread. It then
 * passes the result to the main activity's update check on the UI thread.
 */
package com.selvalin.myarea.Thread;

import android.os.AsyncTask;
import android.util.Log;

import com.selvalin.myarea.activity.MainActivity;
import com.selvalin.myarea.module.VersionDetails;
import com.selvalin.myarea.webutils.WebUtilLogin;

/**
 * Fetches version details for the given app in the background and hands them to the activity.
 */
public class ThreadCheckAppVersion extends AsyncTask<Object, VersionDetails, VersionDetails> {

	private WebUtilLogin mWebUtilLogin;
	private MainActivity mActivity;
	private String mAppName;

	public ThreadCheckAppVersion(MainActivity activity, String appName) {
		mActivity = activity;
		mAppName = appName;
		mWebUtilLogin = new WebUtilLogin();
	}

	@Override
	protected VersionDetails doInBackground(Object... params) {

		// The execute arguments are ignored; the app name given to the constructor is what gets
		// sent.
		return mWebUtilLogin.checkVersion(mAppName);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(VersionDetails result) {
		Log.d("LoginThread", "postExecute " + result);
		// Runs on the UI thread, so checkUpdatedApp can touch views directly.
		mActivity.checkUpdatedApp(result);
		super.onPostExecute(result);
	}

}
