package com.selvalin.myarea.module;

/**
 * One row of the center table: the area shown to the user and the center code the server knows.
 */
public class Center {

    public int id;
    public String area, center;
}
