package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

	@Test
	public void setWallpaperOpensThePreviewAndBackFinishes() {
		WallpaperActivity activity = Robolectric.setupActivity(WallpaperActivity.class);

		activity.findViewById(R.id.set_wallpaper).performClick();
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName("com.lorrilio.enix", "com.lorrilio.enix.ClockWallpaperService"),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}
}
