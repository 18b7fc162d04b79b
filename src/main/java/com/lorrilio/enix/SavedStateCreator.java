/*
 * Rebuilds Preference.BaseSavedState objects from a Parcel for Android's raw Parcelable.Creator
 * interface, whose methods return Object.
 */
package com.lorrilio.enix;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

  /**
   * createSavedState and newSavedStateArray build the objects; the Parcelable.Creator methods
   * hand on to them.
   */
  class SavedStateCreator implements  Parcelable.Creator{
  	              /**
  	               * The parcel is read by BaseSavedState's own Parcel constructor.
  	               */
  	              public Preference.BaseSavedState createSavedState(Parcel source) {
  	                  return new Preference.BaseSavedState(source);
  	              }
  	              /**
  	               * Returns an array of the given size with every slot null.
  	               */
  	              public Preference.BaseSavedState[] newSavedStateArray(int size) {
  	                  return new Preference.BaseSavedState[size];
  	              }
  	              @Override
  	              public Object createFromParcel(Parcel in) {
  	                  return createSavedState(in);
  	              }
  	              @Override
  	              public Object[] newArray(int size) {
  	                  return newSavedStateArray(size);
  	              }
  	          }
