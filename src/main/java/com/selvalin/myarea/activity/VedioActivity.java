/*
 * Lists the videos read through DataBaseHelper in a plain text list under drawer entry 11's title.
 * A tap hands the video's id to General.watchYoutubeVideo, and a long press flips the stored like
 * and rebuilds the list from the database.
 */
package com.selvalin.myarea.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.content.YouTubeContent;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.General;

/**
 * The videos of the main table by title. A tap plays one; a long press likes or unlikes it, which
 * the next sync uploads.
 */
public class VedioActivity extends ActivityHomeMenu implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private ListView listView;
    private DataBaseHelper mDataBaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        setTitle(getResources().getStringArray(R.array.nevigation_items)[11]);
        mDataBaseHelper = new DataBaseHelper(this);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        updateList();
    }

    /**
     * A new adapter re-reads the rows, which is how a changed like becomes visible.
     */
    private void updateList() {
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mDataBaseHelper.getVedioArrayList("")));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        General.watchYoutubeVideo(this, ((YouTubeContent.YouTubeVideo) parent.getItemAtPosition(position)).id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        YouTubeContent.YouTubeVideo video = (YouTubeContent.YouTubeVideo) parent.getItemAtPosition(position);
        // A like of 0 becomes 1, and any other value becomes 0.
        int like = video.like == 0 ? 1 : 0;
        // Stored by the video's o_id, not by its list position.
        mDataBaseHelper.likeVedio(video.o_id, like);
        General.showToast(this, (like == 1 ? "Liked: " : "Unliked: ") + video.title);
        updateList();
        // Returning true consumes the long press, so onItemClick does not also play the video.
        return true;
    }
}
