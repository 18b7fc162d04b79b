/*
 * Stand-in for a Google Play services internal type that the app names but calls no member of.
 */
package com.google.android.gms.drive.internal;

public class ag {
}
