/*
 * Static getters and setters over one private SharedPreferences file named after the app's
 * package. The file holds a sound flag, two speed values and the chosen background. Each setter
 * writes with commit, which saves synchronously before it returns.
 */
package com.lorrilio.enix;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    /**
     * Keys are non-final statics; reassigning one leaves values stored under the old key unread.
     */
    private static String SOUND_PREF = "sound_pref";
	
	
	public static boolean getSoundPref(Context context){
		
		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// Returns false until setSoundPref has stored a value.
		return preferences.getBoolean(SOUND_PREF, false);
	}
	
	public static void setSoundPref(Context context, boolean pref){
		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putBoolean(SOUND_PREF, pref).commit();
	}
	
	  private static String aSpeedKey = "a";

	  private static String bSpeedKey = "b";

	  private static String BACKGROUND = "background";

	  
	  public static void setAspeed(Context context, int aspeed) {
	    SharedPreferences preferences = context.getSharedPreferences(
	    		context.getPackageName(), Context.MODE_PRIVATE);
	    preferences.edit().putInt(aSpeedKey, aspeed).commit();
	  }

	  public static int getAspeed(Context context) {
	    SharedPreferences preferences = context.getSharedPreferences(
	    		context.getPackageName(), Context.MODE_PRIVATE);
	    // Both speeds read as 1 when nothing has been stored.
	    return preferences.getInt(aSpeedKey, 1);
	  }
	  public static void setBspeed(Context context, int bspeed) {
		    SharedPreferences preferences = context.getSharedPreferences(
		    		context.getPackageName(), Context.MODE_PRIVATE);
		    preferences.edit().putInt(bSpeedKey, bspeed).commit();
		  }
	  public static int getBspeed(Context context) {
		  
		    SharedPreferences preferences = context.getSharedPreferences(
		    		context.getPackageName(), Context.MODE_PRIVATE);
		    return preferences.getInt(bSpeedKey, 1);
		  }
	  /**
	   * ImageSlideActivity stores 1..5 here, one per slide, or 4 for any other position.
	   */
	  public static void setBackground(Context context, int background) {
		    SharedPreferences preferences = context.getSharedPreferences(
		    		context.getPackageName(), Context.MODE_PRIVATE);
		    preferences.edit().putInt(BACKGROUND, background).commit();
		  }
	  public static int getBackground(Context context) {

		    SharedPreferences preferences = context.getSharedPreferences(
		    		context.getPackageName(), Context.MODE_PRIVATE);
		    // Returns 0 until a background has been stored, a value ImageSlideActivity never
		    // writes.
		    return preferences.getInt(BACKGROUND, 0);
		  }

}
