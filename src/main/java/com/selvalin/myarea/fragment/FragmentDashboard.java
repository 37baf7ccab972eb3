/*
 * Inflates a grid sized to show every tile and fills it from MainActivity's settingimages and the
 * drawer titles. A tapped tile is forwarded to the drawer menu, so tile and drawer share one
 * action.
 */
package com.selvalin.myarea.fragment;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.activity.MainActivity;
import com.selvalin.myarea.adapter.AdapterDashboard;
import com.selvalin.myarea.general.StaticGridView;

/**
 * The home screen: a tile for each drawer entry, with its icon and name.
 */
public class FragmentDashboard extends Fragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        StaticGridView gridView = view.findViewById(R.id.home_gridview);
        // The cast needs this fragment to be hosted in MainActivity; icons and titles pair up by
        // index, so both arrays must follow the drawer's order.
        gridView.setAdapter(new AdapterDashboard(getActivity(), ((MainActivity) getActivity()).settingimages,
                getResources().getStringArray(R.array.nevigation_items)));
        gridView.setOnItemClickListener(this);
        return view;
    }

    /**
     * A tile does what the drawer entry of the same id (position + 1) does.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationView navigationView = getActivity().findViewById(R.id.shitstuff);
        // Tile 0 runs the item with id 1, and tile 5 runs the item with id 6.
        navigationView.getMenu().performIdentifierAction(position + 1, 0);
    }
}
