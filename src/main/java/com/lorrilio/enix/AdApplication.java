/*
 * Application subclass whose static fields hold the banner and interstitial ad unit IDs that the
 * activities read.
 */
package com.lorrilio.enix;

import android.app.Application;

public class AdApplication extends Application{
    public static String bannerid="YOUR_BANNER_AD_UNIT_ID";
    public static String bannerid1="YOUR_SECOND_BANNER_AD_UNIT_ID";
    public static String interid="YOUR_INTERSTITIAL_AD_UNIT_ID";
}
