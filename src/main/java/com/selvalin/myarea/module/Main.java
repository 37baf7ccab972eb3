package com.selvalin.myarea.module;

/**
 * One row of the main table: a page of the Main category, a link of a category screen or a video.
 */
public class Main {

    public int id, fix, flag;
    public String code, category, name, link;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCategory() {
        return category;
    }

    public int getFix() {
        return fix;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getFlag() {
        return flag;
    }
}
