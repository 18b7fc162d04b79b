/*
 * Drives the clock wallpaper engine under Robolectric and inspects what it draws. Each test
 * creates the service, asks it for an engine, sets the engine's drawing flag by reflection and
 * then runs the main looper, which is where the engine's frames get drawn. The helper drawn locks
 * the holder's canvas, reads the shadow's text record of the draw calls and then clears that
 * record, so each later reading holds only what was drawn after the previous one. The third test
 * swaps in a real bitmap canvas to read the transform the second hand is drawn with.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ClockWallpaperServiceTest {

	/** Creates the engine on a drawable surface, lets it draw one frame and answers what it drew. */
	private static String frame(int background) {
		// The background is stored before the engine exists and before the looper runs, so the
		// first frame cannot have been drawn with an earlier value.
		ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
		Preferences.setBackground(service, background);
		WallpaperService.Engine engine = service.onCreateEngine();
		// The engine has no host here, so its drawing flag is set by reflection before the looper
		// runs.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		// Running the queued main-looper tasks is what lets the engine draw its first frame.
		shadowOf(Looper.getMainLooper()).idle();
		return drawn(engine);
	}

	private static String drawn(WallpaperService.Engine engine) {
		SurfaceHolder holder = engine.getSurfaceHolder();
		Canvas canvas = holder.lockCanvas();
		// Reading and then resetting the history means the next call reports only draws made since
		// this one, and an empty string means nothing was drawn in between.
		String description = shadowOf(canvas).getDescription();
		shadowOf(canvas).resetCanvasHistory();
		holder.unlockCanvasAndPost(canvas);
		return description;
	}

	@Test
	public void frameDrawsTheChosenBackgroundThenTheDialAndHands() {
		String frame = frame(2);
		// The trailing space ends the resource name, so "main_bg1" cannot also match a longer name
		// such as "main_bg10"; stored background 2 draws main_bg1 and stored 9 draws main_bg3, as
		// these assertions fix.
		assertTrue(frame.contains("drawable/main_bg1 "));
		assertFalse(frame.contains("drawable/main_bg3 "));
		// The background must come before the dial in the record, so it is painted underneath it.
		assertTrue(frame.indexOf("drawable/main_bg1 ") < frame.indexOf("drawable/dial_1 "));
		for (String hand : new String[] {"hhand_1", "mhand_1", "shand_1"}) {
			assertTrue(hand, frame.contains("drawable/" + hand + " "));
		}
		assertTrue(frame(9).contains("drawable/main_bg3 "));
	}

	@Test
	public void hiddenEngineDrawsNoMoreFrames() {
		ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		shadowOf(Looper.getMainLooper()).idle();
		// This first reading discards the initial frame, so the check after 5 ms of looper time
		// sees only a redraw the engine scheduled itself.
		drawn(engine);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		assertTrue(drawn(engine).contains("dial_1"));

		// Once hidden, 50 ms of looper time must pass with no draw call at all, so the empty
		// record shows the engine stopped scheduling frames.
		engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertEquals("", drawn(engine));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void secondHandPointsAtTheSecond() {
		ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		// Receives the canvas matrix's nine values at the moment the second-hand bitmap is drawn;
		// native graphics mode gives the canvas a real matrix to read.
		float[] second = new float[9];
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				// Comparing by identity with the service's own second-hand bitmap picks out that
				// one draw among background, dial and hands.
				if (bitmap == ReflectionHelpers.getField(service, "_shand")) {
					getMatrix().getValues(second);
				}
				super.drawBitmap(bitmap, left, top, paint);
			}
		};
		// Replacing the holder's surface makes locking hand the engine this recording canvas,
		// while posting does nothing.
		ReflectionHelpers.setField(engine.getSurfaceHolder(), "mSurface", new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				return canvas;
			}

			@Override
			public void unlockCanvasAndPost(Canvas posted) {
			}
		});
		int before = Calendar.getInstance().get(Calendar.SECOND);
		shadowOf(Looper.getMainLooper()).idle();
		int after = Calendar.getInstance().get(Calendar.SECOND);
		// The angle is atan2 of the matrix's sine term over its cosine term, and each second is 6
		// degrees; at 50 seconds the hand should be at 300, atan2 gives -60, and IEEEremainder(-60
		// - 300, 360) is 0, so the wrap past 180 still passes.
		double drawn = Math.toDegrees(Math.atan2(second[Matrix.MSKEW_Y], second[Matrix.MSCALE_X]));
		// A frame that spans the turn of a second may show either one.
		assertTrue(drawn + " at " + before, Math.abs(Math.IEEEremainder(drawn - before * 6, 360)) < 0.01
				|| Math.abs(Math.IEEEremainder(drawn - after * 6, 360)) < 0.01);
	}
}
