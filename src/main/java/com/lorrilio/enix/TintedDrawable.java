/*
 * Draws a source drawable recoloured with one tint colour. The constructor renders the source once
 * into a bitmap at its intrinsic size; each draw clears a second bitmap, copies the source in,
 * paints the tint with SRC_ATOP so only the source's opaque pixels change colour, and draws the
 * result. setColorFilter(int, mode) stores the colour the next draw uses.
 */
package com.lorrilio.enix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.InterstitialAd;

class TintedDrawable extends Drawable {
	private Bitmap sourceBitmap;
	private Bitmap tintedBitmap;
	private Canvas tintCanvas;
	private int tintColor;
	InterstitialAd interstitialAds ; 

	public TintedDrawable(Drawable source) {
		// A source without an intrinsic size reports -1, and createBitmap throws
		// IllegalArgumentException for sizes of zero or less.
		this.sourceBitmap = Bitmap.createBitmap(
				source.getIntrinsicWidth(), source.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		source.setBounds(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		source.draw(new Canvas(sourceBitmap));
		
		this.tintedBitmap = Bitmap.createBitmap(
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		this.tintCanvas = new Canvas(tintedBitmap);
	}

	@Override
	public void draw(Canvas canvas) {
		final Rect r = getBounds();
		// Centres the bitmap horizontally with its middle at three quarters of the height: in 200
		// by 400 bounds a 100 by 50 bitmap lands at left 50, top 300 - 25 = 275.
		final float tintLeft = (r.width() - sourceBitmap.getWidth()) / 2.0f;
		final float tintTop = 0.75f * r.height() - sourceBitmap
				.getHeight() / 2.0f;
		tintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		tintCanvas.drawBitmap(sourceBitmap, 0, 0, null);
		tintCanvas.drawColor(tintColor, PorterDuff.Mode.SRC_ATOP);
		canvas.drawBitmap(tintedBitmap, tintLeft, tintTop, null);
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setColorFilter(int color, PorterDuff.Mode filterMode) {
		tintColor = color;

	}

}
