/*
 * Lists stored notification messages from the database and lets the user delete one by
 * long-pressing it. onCreate loads a banner ad, wires the list listeners and calls SetAdapter,
 * which queries the messages into a cursor and binds it through CursorAdapter. A confirmed delete
 * removes the row and calls SetAdapter again to swap in a fresh cursor. The activity owns the
 * current cursor and closes it in onDestroy.
 */
package com.selvalin.myarea.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.adapter.CursorAdapter;
import com.selvalin.myarea.database.DataBaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeActivityNotification extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private String strdate, strmessage;
    private DataBaseHelper dbHelper;
    private ListView lv_msg;
    /**
     * Cursor currently bound to lv_msg; it is replaced on each SetAdapter call and closed when
     * replaced or in onDestroy.
     */
    private Cursor cursor;
    private CursorAdapter cursorAdapter;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("D2FCBD2B88CC58D65C2D46659FE1C1CE")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);

        strmessage = getIntent().getStringExtra("msg");
        strdate = getIntent().getStringExtra("DATE");
        setTitle(R.string.str_notify);
        lv_msg = findViewById(R.id.activity_home_msg_list);
        dbHelper = new DataBaseHelper(this);
        lv_msg.setOnItemClickListener(this);
        lv_msg.setOnItemLongClickListener(this);
        SetAdapter();

    }

    /**
     * Builds the new adapter on a fresh query before closing the previous cursor, so the list is
     * never left bound to a closed cursor; the first call has no old cursor to close.
     */
    private void SetAdapter() {
        Cursor old = cursor;
        cursor = dbHelper.Getdata();
        String[] from = {"pName", "pDate", "pLink"};
        // from and the id array pair up by index: pName to lay_message_date, pDate to
        // lay_message_msg and pLink to txtLink. CursorAdapter.bindView then sets these views again
        // from its own columns.
        cursorAdapter = new CursorAdapter(this, R.layout.lay_message, cursor, from, new int[]{R.id.lay_message_date, R.id.lay_message_msg, R.id.txtLink});
        lv_msg.setAdapter(cursorAdapter);
        if (old != null) old.close();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View arg1, int postion, long rowId) {
        // The adapter returns its cursor moved to the pressed row, so _id is read from that row; a
        // result without an _id column throws here.
        Cursor item = (Cursor) parent.getAdapter().getItem(postion);
        int columnIndexOrThrow = item.getColumnIndexOrThrow("_id");
        OpenDialog(item.getInt(columnIndexOrThrow));
        // Returning true consumes the long press so a normal click is not also delivered.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int postion, long rowId) {
        // Only looks up the two columns, which throws if either is missing; nothing is shown or
        // opened.
        Cursor item = (Cursor) parent.getAdapter().getItem(postion);
        item.getColumnIndexOrThrow("pName");
        item.getColumnIndexOrThrow("pDate");

    }

    /* Asks before deleting the message with the given id */
    private void OpenDialog(final int messageId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Delete Record");
        alertDialog.setMessage("Are you sure you want to delete message?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The id is passed as a string, and the list is then rebuilt from a new query so
                // the deleted row disappears.
                dbHelper.DeleteMessage(messageId + "");
                SetAdapter();
            }

        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });


        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Opens MainActivity without finishing this screen; any other item is left to the
        // superclass.
        if (item.getItemId() == R.id.menu_item_home) {
            Intent notificatn = new Intent(HomeActivityNotification.this, MainActivity.class);
            startActivity(notificatn);
            handled = true;
        } else
            handled = super.onOptionsItemSelected(item);
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Closes the cursor bound by the last SetAdapter call, which this activity owns.
        cursor.close();
        super.onDestroy();
    }


}
