/*
 * Collects a name, mobile and message, refuses to send while any of them is blank after trimming,
 * and otherwise hands the three as form pairs to ThreadRegistration. The result comes back through
 * a Handler: a null result means no reply, and anything else is shown to the user as text.
 */
package com.selvalin.myarea.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.selvalin.myarea.R;
import com.selvalin.myarea.Thread.ThreadRegistration;
import com.selvalin.myarea.general.General;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * A message to the app's team: name, mobile and message, posted to the server, whose reply is
 * shown.
 */
public class ActivityContactUs extends ActivityHomeMenu implements View.OnClickListener {

    private EditText edtName, edtMobile, edtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle(getResources().getStringArray(R.array.nevigation_items)[21]);
        edtName = findViewById(R.id.edtName);
        edtMobile = findViewById(R.id.edtMobile);
        edtMessage = findViewById(R.id.edtMessage);
        findViewById(R.id.btnSend).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String name = edtName.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        String message = edtMessage.getText().toString().trim();
        // Trimming first means a field of only spaces counts as empty, so "   " is refused.
        if (name.isEmpty() || mobile.isEmpty() || message.isEmpty()) {
            General.showToast(this, "Please enter your name, mobile and message");
            return;
        }
        ArrayList<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("name", name));
        pairs.add(new BasicNameValuePair("mobile", mobile));
        pairs.add(new BasicNameValuePair("message", message));
        // The Handler is made on the main thread during the click, so handleMessage runs there and
        // may touch the views.
        new ThreadRegistration(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj == null) {
                    General.showToast(ActivityContactUs.this, "Check your network connection");
                } else {
                    // Only the message is cleared; name and mobile stay filled for a further
                    // message.
                    edtMessage.setText("");
                    General.showToast(ActivityContactUs.this, (String) msg.obj);
                }
            }
        }, pairs).execute();
    }
}
