package com.lorrilio.enix;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

  /**
   * Only createSavedState and newSavedStateArray build objects. The Parcelable.Creator methods
   * return null, so unparceling through this creator yields null.
   */
  class SavedStateCreator implements  Parcelable.Creator{
  	              public Preference.BaseSavedState createSavedState(Parcel source) {
  	                  return new Preference.BaseSavedState(source);
  	              }
  	              public Preference.BaseSavedState[] newSavedStateArray(int size) {
  	                  return new Preference.BaseSavedState[size];
  	              }
  	              @Override
  	              public Object createFromParcel(Parcel in) {
  	                  return null;
  	              }
  	              @Override
  	              public Object[] newArray(int size) {
  	                  return null;
  	              }
  	          }
