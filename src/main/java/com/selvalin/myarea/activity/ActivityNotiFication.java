/*
 * Declares a class with no fields, methods or behavior of its own.
 */
package com.selvalin.myarea.activity;

public class ActivityNotiFication {
}
