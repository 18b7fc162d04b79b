/*
 * Draws a tinted bitmap into a real bitmap using Robolectric's native graphics and checks where
 * the colour lands, and checks that a source with no intrinsic size is refused when it is
 * constructed.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TintedDrawableTest {

	@Test
	public void drawsTheSourceRecolouredCentredAcrossAndThreeQuartersDown() {
		Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		square.eraseColor(Color.BLUE);
		TintedDrawable tinted = new TintedDrawable(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), square));
		// A 100x100 source in 200x400 bounds: centring it across gives x 50 to 149, and centring
		// it three quarters down, at y 300, gives y 250 to 349.
		tinted.setBounds(0, 0, 200, 400);
		tinted.setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

		Bitmap out = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
		tinted.draw(new Canvas(out));
		// The pixels read plain red rather than blue, so the tint takes the place of the source
		// colour.
		assertEquals(Color.RED, out.getPixel(50, 250));
		assertEquals(Color.RED, out.getPixel(149, 349));
		assertEquals(Color.TRANSPARENT, out.getPixel(49, 250));
		assertEquals(Color.TRANSPARENT, out.getPixel(50, 249));
		assertEquals(Color.TRANSPARENT, out.getPixel(150, 350));
	}

	@Test(expected = IllegalArgumentException.class)
	public void aSourceWithNoIntrinsicSizeIsRefused() {
		new TintedDrawable(new ColorDrawable(Color.BLUE));
	}
}
