package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

	@Test
	public void showsTheHeadingAndLinesFromTheStrings() {
		InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
		assertEquals(activity.getString(R.string.head), ((TextView) activity.findViewById(R.id.hading)).getText().toString());
		assertEquals(activity.getString(R.string.ele7), ((TextView) activity.findViewById(R.id.textView18)).getText().toString());
	}
}
