package com.selvalin.myarea.module;

/**
 * One row of the myarea table: a link of the user's area, in a group, with its like.
 */
public class Myarea {

    public int id, priority, like, flag;
    public String group, name, link;

    public int getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getLike() {
        return like;
    }

    public int getFlag() {
        return flag;
    }
}
