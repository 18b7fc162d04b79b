/*
 * Swipes the background chooser left and right and checks, after each swipe, which image is shown
 * and which number is stored. The shared static SlidePosition.POSITION is reset first, so the
 * starting image does not depend on earlier tests.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorrilio.enix.WallpaperActivityTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSlideActivityTest {

	/**
	 * A swipe is down, move and up within 20 ms on the row y = 300, so its travel is purely
	 * horizontal; in SwipeTouchListener a fling from x 400 to 50 has dx = -350 and moves to the
	 * next image.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	/** Asserts the image shown and the background stored (1-based). */
	private static void shows(ImageSlideActivity activity, int image, int stored) {
		ImageView img = (ImageView) shown(activity.findViewById(R.id.imageView1));
		assertEquals(image, shadowOf(img.getDrawable()).getCreatedFromResId());
		assertEquals(stored, Preferences.getBackground(activity));
	}

	@Test
	public void swipesMoveThroughTheBackgroundsAndStopAtTheEnds() {
		SlidePosition.POSITION = 0;
		ImageSlideActivity activity = Robolectric.setupActivity(ImageSlideActivity.class);
		View slide = shown(activity.findViewById(R.id.rel_layout));
		// The first image, main_bg0, is stored as 1, as stored numbers are 1-based.
		shows(activity, R.drawable.main_bg0, 1);

		swipe(slide, 400, 50);
		shows(activity, R.drawable.main_bg1, 2);
		swipe(slide, 50, 400);
		shows(activity, R.drawable.main_bg0, 1);
		// At the first image, another left-to-right swipe changes nothing.
		swipe(slide, 50, 400);
		shows(activity, R.drawable.main_bg0, 1);

		// Five forward swipes from main_bg0 end on main_bg4, so the last of them finds no further
		// image and is ignored.
		for (int i = 0; i < 5; i++) {
			swipe(slide, 400, 50);
		}
		shows(activity, R.drawable.main_bg4, 5);

		// The OK button closes the chooser.
		shown(activity.findViewById(R.id.btn_ok)).performClick();
		assertTrue(activity.isFinishing());
	}
}
