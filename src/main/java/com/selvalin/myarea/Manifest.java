/*
 * Exposes the app's package-scoped message permission name as a nested constant.
 */
package com.selvalin.myarea;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.selvalin.myarea.permission.C2D_MESSAGE";
    } 
}
