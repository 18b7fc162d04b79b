/*
 * Checks that WallpaperActivity's set-wallpaper button starts the system live wallpaper preview
 * for this app's ClockWallpaperService, and that its back button finishes the activity, after each
 * button is shown to be visible on a phone-sized screen.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActivityTest {

	/** Asserts that a user sees the view: laid out with a height, inside its window. Returns it. */
	static View shown(View view) {
		// Runs pending main-thread work, such as layout, so that heights and visible rects are
		// final before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.getHeight() > 0);
		// This is false when no part of the view falls inside its window.
		assertTrue(view.getGlobalVisibleRect(new Rect()));
		return view;
	}

	@Test
	public void setWallpaperOpensThePreviewAndBackFinishes() {
		WallpaperActivity activity = Robolectric.setupActivity(WallpaperActivity.class);

		shown(activity.findViewById(R.id.set_wallpaper)).performClick();
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName("com.lorrilio.enix", "com.lorrilio.enix.ClockWallpaperService"),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		shown(activity.findViewById(R.id.back)).performClick();
		assertTrue(activity.isFinishing());
	}
}
