/*
 * Drives the main menu's controls and checks each against the stored preferences. The rotate
 * button starts from the stored SoundPref and flips it on each click, changing its label and icon
 * with it. Each speed dialog shows its stored speed as "n/10" with the bar at n × 10 and stores
 * the speed the bar is released at; speedDialog runs the same steps for both dialogs with their
 * own view ids. The background button starts ImageSlideActivity, and the adapter rows pair each
 * background name with its image.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lorrilio.enix.WallpaperActivityTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuActivityTest {

	/**
	 * Index 0 of getCompoundDrawables is the left drawable; its shadow tells which resource id it
	 * came from.
	 */
	private static int icon(Button button) {
		return shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void rotateButtonFollowsAndFlipsTheStoredPreference() {
		// Storing true before the activity is created checks that the button starts from the
		// stored value.
		Preferences.setSoundPref(RuntimeEnvironment.getApplication(), true);
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		Button rotate = (Button) shown(activity.findViewById(R.id.button1));
		assertEquals("Rotate On", rotate.getText().toString());
		assertEquals(R.drawable.rotate_on, icon(rotate));

		rotate.performClick();
		assertFalse(Preferences.getSoundPref(activity));
		assertEquals("Rotate Off", rotate.getText().toString());
		assertEquals(R.drawable.rotate_off, icon(rotate));

		rotate.performClick();
		assertTrue(Preferences.getSoundPref(activity));
		assertEquals("Rotate On", rotate.getText().toString());
	}

	/** Opens a speed dialog, checks the stored speed it shows, releases its bar unmoved and at 37 and closes it. */
	private static void speedDialog(MainMenuActivity activity, int button, int text, int bar, int close) {
		shown(activity.findViewById(button)).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView speed = (TextView) shown(dialog.findViewById(text));
		SeekBar seekBar = (SeekBar) shown(dialog.findViewById(bar));
		assertEquals("4/10", speed.getText().toString());
		assertEquals(40, seekBar.getProgress());

		// Released where it was restored, the bar keeps the stored speed.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		assertEquals("4/10", speed.getText().toString());

		// Progress 37 is released as speed 3, since 37 / 10 truncates to 3.
		seekBar.setProgress(37);
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		assertEquals("3/10", speed.getText().toString());

		shown(dialog.findViewById(close)).performClick();
		// Clicking the close view dismisses the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aSpeedDialogStoresTheReleasedSpeed() {
		Preferences.setAspeed(RuntimeEnvironment.getApplication(), 4);
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		speedDialog(activity, R.id.A_speed, R.id.txtPercentage, R.id.brightbar, R.id.close);
		// The A dialog stores only its own speed; the B speed, not set in this test, reads 1.
		assertEquals(3, Preferences.getAspeed(activity));
		assertEquals(1, Preferences.getBspeed(activity));
	}

	@Test
	public void bSpeedDialogStoresTheReleasedSpeed() {
		Preferences.setBspeed(RuntimeEnvironment.getApplication(), 4);
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		speedDialog(activity, R.id.B_speed, R.id.txtPercentage1, R.id.brightbar1, R.id.close1);
		assertEquals(3, Preferences.getBspeed(activity));
		assertEquals(1, Preferences.getAspeed(activity));
	}

	@Test
	public void backgroundOpensTheChooser() {
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		shown(activity.findViewById(R.id.B_background)).performClick();
		assertEquals(new ComponentName(activity, ImageSlideActivity.class),
				shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void adapterRowShowsTheBackgroundsNameAndImage() {
		MainMenuActivity activity = Robolectric.setupActivity(MainMenuActivity.class);
		// MyAdapter is an inner class, so it is built on the activity instance and given the
		// activity's own list of names.
		MainMenuActivity.MyAdapter adapter = activity.new MyAdapter(activity, R.layout.n, activity.backgroundNames);
		LinearLayout parent = new LinearLayout(activity);
		// The closed row and the drop-down row are built alike, so position 2 gives the same name
		// and main_bg2 in each.
		for (View row : new View[] {adapter.getView(2, null, parent), adapter.getDropDownView(2, null, parent)}) {
			assertEquals("Dark Yellow Golden Apple", ((TextView) row.findViewById(R.id.name)).getText().toString());
			ImageView image = row.findViewById(R.id.image);
			assertEquals(R.drawable.main_bg2, shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}
}
