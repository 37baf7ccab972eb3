/*
 * Defines a video entry record with a string id, a title and two integer fields, plus one shared
 * static list of entries; toString returns the title so list displays can show an entry directly.
 */
package com.selvalin.myarea.content;

import java.util.ArrayList;
import java.util.List;

public class YouTubeContent {

    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();


    public static class YouTubeVideo {
        public String id;
        public String title;
        public int like,o_id;

        public YouTubeVideo(String id, String content,int like) {
            this.id = id;
            this.title = content;
            this.like=like;
        }
        public YouTubeVideo(){

        }

        @Override
        public String toString() {
            return title;
        }
    }
}
