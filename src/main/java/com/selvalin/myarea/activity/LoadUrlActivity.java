package com.selvalin.myarea.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvalin.myarea.R;
import com.selvalin.myarea.database.DataBaseHelper;

/**
 * Shows the page of extra "url" titled by extra "title". A subclass that sets mainCode shows
 * that page of the Main category instead, titled by its drawer entry.
 */
public class LoadUrlActivity extends ActivityHomeMenu {

    protected String mainCode;
    protected int drawerIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mainCode != null) {
            getIntent().putExtra("url", new DataBaseHelper(this).getMainArrayList(mainCode, "Main"));
            getIntent().putExtra("title", getResources().getStringArray(R.array.nevigation_items)[drawerIndex]);
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        // Links of the page open in this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
