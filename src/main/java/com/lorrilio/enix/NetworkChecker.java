/*
 * Reports whether the device has an active Wi-Fi or mobile connection through one shared instance.
 * getInstance stores the given Context in a static field on every call, replacing the previous
 * one, and isOnline asks the ConnectivityManager of the Context passed to it.
 */
package com.lorrilio.enix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker {
    static Context context;
    ConnectivityManager connectivityManager;
    boolean connected = false;

    private static NetworkChecker instance = new NetworkChecker();

    public static NetworkChecker getInstance(Context context){
        NetworkChecker.context = context;
        return instance;
    }

    /**
     * Counts only Wi-Fi or mobile networks that are connected or connecting; other network types
     * give false.
     */
    public Boolean isOnline(Context con) {
        // Cleared first so a true left by an earlier call cannot carry over.
        connected = false;
        try {
            connectivityManager = (ConnectivityManager) con
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null result means no active network, so the method returns false.
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        && networkInfo.isConnectedOrConnecting()) { // Wifi
                    connected = true;
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                        && networkInfo.isConnectedOrConnecting()) { // Mobile network
                    connected = true;
                }
            }

        } catch (Exception e) {
            // Exceptions are printed and logged instead of thrown.
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        return connected;

    }
}
