/*
 * Fills the state spinner from the database, reloads districts when a state is picked and centers
 * when a district is picked, then checks the form and posts it through ThreadSyncRegistration with
 * the contacts sync data, the mobile and the current date. The reply is read as JSON: a refusal
 * shows its message, while success saves the session with the center code and replaces this screen
 * with MainActivity.
 */
package com.selvalin.myarea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.selvalin.myarea.R;
import com.selvalin.myarea.Thread.ThreadSyncRegistration;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.General;
import com.selvalin.myarea.general.MySharedPreference;
import com.selvalin.myarea.module.Center;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the user: name, mobile and a center chosen by state and district. The server decides;
 * once it accepts, the session is saved and MainActivity opens.
 */
public class ActivityRegistration extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private EditText edtName, edtMobile;
    private Spinner spinnerState, spinnerDistrict, spinnerCenter;
    private DataBaseHelper mDataBaseHelper;
    /**
     * Starts empty so a click before any district is chosen fails the bounds check in onClick
     * instead of indexing a null list.
     */
    private ArrayList<Center> centers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        edtName = findViewById(R.id.edtName);
        edtMobile = findViewById(R.id.edtMobile);
        spinnerState = findViewById(R.id.spinnerState);
        spinnerDistrict = findViewById(R.id.spinnerDistrict);
        spinnerCenter = findViewById(R.id.spinnerCenter);
        mDataBaseHelper = new DataBaseHelper(this);
        spinnerState.setAdapter(adapter(mDataBaseHelper.getStateArrayList("")));
        spinnerState.setOnItemSelectedListener(this);
        spinnerDistrict.setOnItemSelectedListener(this);
        findViewById(R.id.btnRegister).setOnClickListener(this);
    }

    private ArrayAdapter<String> adapter(List<String> items) {
        return new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both spinners; only a state change reloads the districts, while
        // either change rebuilds the centers from the district selected now.
        if (parent == spinnerState) {
            spinnerDistrict.setAdapter(adapter(mDataBaseHelper.getDistrictArrayList((String) spinnerState.getSelectedItem())));
        }
        // Position 0 of the districts is "Select": no district, so no center
        centers = spinnerDistrict.getSelectedItemPosition() > 0
                ? mDataBaseHelper.getCenterArrayList((String) spinnerDistrict.getSelectedItem()) : new ArrayList<Center>();
        // The center spinner shows area names, while centers keeps the full rows at the same
        // positions, so onClick can map the chosen position back to a center code.
        ArrayList<String> areas = new ArrayList<>();
        for (Center center : centers) {
            areas.add(center.area);
        }
        spinnerCenter.setAdapter(adapter(areas));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View view) {
        final String name = edtName.getText().toString().trim();
        final String mobile = edtMobile.getText().toString().trim();
        // An empty center spinner reports -1, and the upper bound keeps the position inside
        // centers, so both cases end at the toast.
        int position = spinnerCenter.getSelectedItemPosition();
        if (name.isEmpty() || mobile.isEmpty() || position < 0 || position >= centers.size()) {
            General.showToast(this, "Please enter your name and mobile and choose your center");
            return;
        }
        final Center center = centers.get(position);
        JSONObject registration = new JSONObject();
        try {
            // State and district go in as the spinners' selected items, and the center as both its
            // area and its code.
            registration.put("name", name).put("mobile", mobile).put("state", spinnerState.getSelectedItem())
                    .put("district", spinnerDistrict.getSelectedItem()).put("area", center.area).put("center", center.center);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ThreadSyncRegistration(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // A null result becomes the text "null", which JSONObject rejects, so no reply
                    // ends at the network toast below.
                    JSONObject reply = new JSONObject(String.valueOf(msg.obj));
                    // optBoolean gives false when "success" is missing, so an unexpected reply
                    // counts as a refusal.
                    if (!reply.optBoolean("success")) {
                        General.showToast(ActivityRegistration.this, reply.optString("message"));
                        return;
                    }
                    // The session stores the center code, not the area name shown in the spinner.
                    new MySharedPreference(ActivityRegistration.this).createLoginSession(name, mobile, center.center);
                    startActivity(new Intent(ActivityRegistration.this, MainActivity.class));
                    // Finishing keeps Back from returning to the form after registration.
                    finish();
                } catch (JSONException e) {
                    General.showToast(ActivityRegistration.this, "Check your network connection");
                }
            }
        }, mDataBaseHelper.getSyncDataForContacts(), mobile, General.getCurrentDate(), registration.toString()).execute();
    }
}
