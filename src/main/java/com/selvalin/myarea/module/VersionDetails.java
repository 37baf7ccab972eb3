package com.selvalin.myarea.module;

/**
 * The newest version of the app that the server knows.
 */
public class VersionDetails {

    public double mVersionCode;
}
