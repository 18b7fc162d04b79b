/*
 * Opens the info screen and checks that its heading and one of its text lines show the text of the
 * matching string resources.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static com.lorrilio.enix.WallpaperActivityTest.shown;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoActivityTest {

	@Test
	public void showsTheHeadingAndLinesFromTheStrings() {
		InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
		assertEquals(activity.getString(R.string.head), ((TextView) shown(activity.findViewById(R.id.hading))).getText().toString());
		assertEquals(activity.getString(R.string.ele7), ((TextView) shown(activity.findViewById(R.id.textView18))).getText().toString());
	}
}
