package com.selvalin.myarea.module;

/**
 * One row of the Contacts table: a phone number of the area, in a group, with its like.
 */
public class Contacts {

    public int id, prority, like, flag;
    public String group, name, contact;

    public int getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public int getPrority() {
        return prority;
    }

    public int getLike() {
        return like;
    }

    public int getFlag() {
        return flag;
    }
}
