/*
 * Checks, under Robolectric, that SavedStateCreator reads back a Preference.BaseSavedState written
 * to a Parcel, keeping the shared empty super state, and that newArray makes a BaseSavedState
 * array of the asked length.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.preference.Preference;
import android.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateCreatorTest {

	@Test
	public void unparcelsSavedStatesAndMakesArrays() {
		Parcel parcel = Parcel.obtain();
		new Preference.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
		// Rewinds the parcel so that reading starts where writing began.
		parcel.setDataPosition(0);

		Preference.BaseSavedState state = (Preference.BaseSavedState) new SavedStateCreator().createFromParcel(parcel);
		assertSame(AbsSavedState.EMPTY_STATE, state.getSuperState());
		assertEquals(3, ((Preference.BaseSavedState[]) new SavedStateCreator().newArray(3)).length);
		parcel.recycle();
	}
}
