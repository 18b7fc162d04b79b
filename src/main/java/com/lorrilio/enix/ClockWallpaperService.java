/*
 * Runs an animated live wallpaper: gear and ring bitmaps turn at speeds taken from preferences, a
 * selectable background is drawn over them, and a clock dial's hands follow the current time.
 * onCreateEngine stores the service as context and builds the engine. The engine's constructor
 * decodes every bitmap into the service's fields, sets up the paint and posts the first frame to a
 * Handler. Each frame locks the surface canvas, advances the rotation angles, paints the layers,
 * unlocks the canvas and reposts itself after timeshedule milliseconds while visible. Visibility
 * and surface-destroyed callbacks start or cancel that posted runnable. onSurfaceChanged swaps in
 * surface-sized backgrounds, which draw also uses to place the gears.
 */
package com.lorrilio.enix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.Calendar;

public class ClockWallpaperService extends WallpaperService {

	/**
	 * Gear, ring and background bitmaps shared with the engine; the constructor fills them all,
	 * and the five backgrounds are replaced with surface-sized copies on each surface change.
	 */
	Bitmap bitmap, bitmap1, bitmap2, bitmap3, bitmap4, chkr1, Gear, SGear,
			SSGear, Chkr, Left, Cring, Cring1, Cring2;

	int Second;
	int defStyle;
	AttributeSet attrs;
	/**
	 * Delay in milliseconds passed to postDelayed between frames; at 1 the next frame is queued
	 * almost at once, so the frame rate is bounded mainly by how long draw takes.
	 */
	int timeshedule = 1;
	/**
	 * Assigned in onCreateEngine before any engine exists, so draw can read it; it and mContext
	 * both refer to this service.
	 */
	private Context context;

	private Context mContext = this;

	Bitmap _dial, _hhand, _mhand, _shand,_dial1;
	Calendar calendar = Calendar.getInstance();
	Animation rotateimage;

	public void startAnimation(Animation anim2) {
		// Intentionally does nothing.
	}

	/**
	 * Returns null whatever arguments it gets.
	 */
	public Bitmap CreateBitmap(Bitmap source, int x, int y, int width,
			int height, Matrix m, boolean filter) {
		return null;
	}

	@Override
	public Engine onCreateEngine() {
		context = this;
		return new MyWallpaperEngine();

	}

	/**
	 * Owns the frame loop: a single Runnable on a Handler redraws the whole scene and reposts
	 * itself while visible.
	 */
	private class MyWallpaperEngine extends Engine {
		/**
		 * Bound to the looper of the thread that constructs the engine, so draw runs on that
		 * thread.
		 */
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable() {

			@Override
			public void run() {
				draw();
			}
		};

		/**
		 * Per-frame speed steps read from preferences in draw; both are forced to zero when the
		 * sound preference is true, which freezes the gears.
		 */
		float Aspeed, Bspeed;
		private Paint paint = new Paint();
		private int width;
		private int height;
		/**
		 * Starts true so the first post from the constructor keeps rescheduling until a visibility
		 * or surface callback says otherwise.
		 */
		private boolean visible = true;
		ArrayList<Particals> arrParticals = new ArrayList<Particals>();

		public MyWallpaperEngine() {

			// Decodes every bitmap at its resource size; the backgrounds are decoded again and
			// scaled in onSurfaceChanged.
			try {
				Chkr = BitmapFactory.decodeResource(getResources(),
						R.drawable.ckr);
				chkr1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.chkr1);
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg0);
				bitmap1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg1);
				bitmap2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg2);
				bitmap3 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg3);
				bitmap4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg4);
				Gear = BitmapFactory.decodeResource(getResources(),
						R.drawable.image);
				SGear = BitmapFactory.decodeResource(getResources(),
						R.drawable.image1);
				SSGear = BitmapFactory.decodeResource(getResources(),
						R.drawable.image2);
				Left = BitmapFactory.decodeResource(getResources(),
						R.drawable.left);
				Cring = BitmapFactory.decodeResource(getResources(),
						R.drawable.cring);
				Cring1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.cring1);
				Cring2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.cring2);

				_dial = BitmapFactory.decodeResource(getResources(),
						R.drawable.dial_1);
				_dial1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.dial_11);
				_hhand = BitmapFactory.decodeResource(getResources(),
						R.drawable.hhand_1);
				_mhand = BitmapFactory.decodeResource(getResources(),
						R.drawable.mhand_1);
				_shand = BitmapFactory.decodeResource(getResources(),
						R.drawable.shand_1);

			} catch (OutOfMemoryError e) {

				// On an OutOfMemoryError, releases the first background's pixels and asks for
				// garbage collection before decoding everything again.
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
					System.gc();
				}
				// RGB_565 stores two bytes per pixel instead of four for ARGB_8888, and
				// inSampleSize 1 keeps full resolution; these options go only to the Gear decode
				// below.
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inSampleSize = 1;
				opt.inPurgeable = true;

				Chkr = BitmapFactory.decodeResource(getResources(),
						R.drawable.ckr);
				chkr1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.chkr1);
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg0);
				bitmap1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg1);
				bitmap2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg2);
				bitmap3 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg3);
				bitmap4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg4);
				Gear = BitmapFactory.decodeResource(getResources(),
						R.drawable.image, opt);
				SGear = BitmapFactory.decodeResource(getResources(),
						R.drawable.image1);
				SSGear = BitmapFactory.decodeResource(getResources(),
						R.drawable.image2);
				Left = BitmapFactory.decodeResource(getResources(),
						R.drawable.left);
				Cring = BitmapFactory.decodeResource(getResources(),
						R.drawable.cring);
				Cring1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.cring1);
				Cring2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.cring2);

				_dial = BitmapFactory.decodeResource(getResources(),
						R.drawable.dial_1);
				_dial1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.dial_11);
				_hhand = BitmapFactory.decodeResource(getResources(),
						R.drawable.hhand_1);
				_mhand = BitmapFactory.decodeResource(getResources(),
						R.drawable.mhand_1);
				_shand = BitmapFactory.decodeResource(getResources(),
						R.drawable.shand_1);
			}

			// Paint object for painting drawable resource
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Join.ROUND);

			paint.setStrokeWidth(2);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			// Starts the frame loop; if the surface is not ready yet, lockCanvas returns null,
			// nothing is drawn, and draw still reposts because visible is true.
			handler.post(drawRunner);

		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Stored so draw can decide whether to reschedule itself.
			this.visible = visible;
			if (visible) {

				handler.post(drawRunner);
			} else {

				// Cancels the pending frame; a draw already running still checks visible before
				// reposting.
				handler.removeCallbacks(drawRunner);
			}

		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing visible here keeps a draw in progress from reposting after the surface is
			// gone.
			this.visible = false;
			handler.removeCallbacks(drawRunner);

		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width2, int height2) {
			// Scales the backgrounds to the surface so drawing them at 0,0 fills it. Gear
			// positions in draw are fractions of bitmap's size, so they follow the surface too.
			// Each call scales freshly decoded backgrounds, not the copies from the previous call.
			bitmap = Bitmap
					.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.main_bg0), width2, height2, false);
			bitmap1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.main_bg1), width2, height2, false);
			bitmap2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.main_bg2), width2, height2, false);
			bitmap3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.main_bg3), width2, height2, false);
			bitmap4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.main_bg4), width2, height2, false);

			super.onSurfaceChanged(holder, format, width2, height2);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			// Every action falls to the default branch, so touches only reach the superclass
			// handler.
			switch (event.getAction()) {
			default:
				break;
			}
		}

		/**
		 * Accumulated rotation in degrees; angleA grows by Aspeed/2 each frame, so Aspeed 4 gives
		 * 2 degrees per frame and 120 after 60 frames.
		 */
		float angleA = 0f;
		float angleB = 0f;

		/**
		 * Draws one frame and schedules the next. The layer order is tint, gears, background, then
		 * clock, so each later layer covers the earlier ones wherever it has opaque pixels.
		 */
		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				// lockCanvas returns null when the surface is unavailable; that frame is skipped,
				// but rescheduling below still runs.
				canvas = holder.lockCanvas();

				if (canvas != null) {

					// The sound preference is read through context and the speeds through
					// mContext; both are this service.
					if (Preferences.getSoundPref(context)) {
						Aspeed = 0f;
						Bspeed = 0f;
					} else {
						Aspeed = Preferences.getAspeed(mContext);
						Bspeed = Preferences.getBspeed(mContext);
					}

					angleA += Aspeed / 2;
					angleB += Bspeed / 5;

					canvas.drawColor(Color.BLACK);
					// A translucent brown (alpha 100 of 255) over black gives the base tint.
					canvas.drawARGB(100, 0x44, 0x37, 0x12); // Color
					
					
					canvas.save();
					canvas.translate(0, 0);
					// The left wheel turns at twice angleA and in the negative direction, against
					// the gears that use +angleA.
					float leftWheelAngle=angleA+angleA;
					canvas.rotate(-leftWheelAngle, Left.getHeight(),
							Left.getWidth());
					canvas.drawBitmap(Left, 0, 0, paint);
					canvas.restore();

					canvas.save();
					// Gear positions are fractions of the background size; on a 1080x1920 surface
					// this translate moves down 1080/4 = 270 px, and integer division truncates.
					canvas.translate(0, bitmap.getWidth() / 4);
					canvas.rotate(-leftWheelAngle, Left.getHeight(),
							Left.getWidth());
					canvas.drawBitmap(Left, Left.getHeight() / 2,
							Left.getWidth() / 2, paint);
					canvas.restore();

					canvas.save();

					// On a 1080x1920 surface this offset is (108, 192).
					canvas.translate(bitmap.getWidth() / 10,
							bitmap.getHeight() / 10);
					canvas.rotate(angleA, Cring.getWidth(),
							Cring.getHeight());

					canvas.drawBitmap(Cring, Cring.getWidth() / 2,
							Cring.getHeight() / 2, paint);
					canvas.restore();

					canvas.save();

					// _dial1 turns at twice angleA about the point given by its own width and
					// height.
					canvas.rotate(angleA + angleA, _dial1.getWidth(),
							_dial1.getHeight());
					canvas.drawBitmap(_dial1, width / 2 - _dial.getWidth() / 2,
							height / 2 - _dial.getHeight() / 2, paint);
					canvas.restore();

					canvas.save();
					canvas.translate(bitmap.getWidth() / 9,
							bitmap.getHeight() / 3);
					canvas.rotate(-angleA, Chkr.getHeight(),
							Chkr.getWidth());

					canvas.drawBitmap(Chkr, Chkr.getHeight() / 2,
							Chkr.getWidth() / 2, paint);
					canvas.restore();

					canvas.save();
					canvas.translate(bitmap.getWidth() / 2,
							bitmap.getHeight() / 3);
					canvas.rotate(-angleA, chkr1.getHeight(),
							chkr1.getWidth());

					canvas.drawBitmap(chkr1, chkr1.getHeight() / 2,
							chkr1.getWidth() / 2, paint);
					canvas.restore();

					canvas.save();
					canvas.translate(bitmap.getWidth() / 2,
							bitmap.getHeight() / 2);
					canvas.rotate(angleA, chkr1.getHeight(),
							chkr1.getWidth());

					canvas.drawBitmap(chkr1, chkr1.getHeight() / 2,
							chkr1.getWidth() / 2, paint);
					canvas.restore();

					canvas.save();
					canvas.translate(bitmap.getWidth() / 7,
							bitmap.getHeight() / 2);
					canvas.rotate(angleA, Chkr.getHeight(),
							Chkr.getWidth());

					canvas.drawBitmap(Chkr, Chkr.getHeight() / 2,
							Chkr.getWidth() / 2, paint);
					canvas.restore();

					// There are two saves here: the first is popped by the restore that ends the
					// Gear block drawn without its own save further down.
					canvas.save();
					canvas.save();
					canvas.translate(bitmap.getWidth() / 3,
							bitmap.getHeight() / 2);
					canvas.rotate(-angleA, chkr1.getHeight(),
							chkr1.getWidth());

					canvas.drawBitmap(chkr1, chkr1.getHeight() / 2,
							chkr1.getWidth() / 2, paint);
					canvas.restore();

					canvas.save();
					canvas.translate(bitmap.getWidth() / 4,
							bitmap.getHeight() / 2);
					canvas.rotate(-angleA, SSGear.getHeight(),
							SSGear.getWidth());

					canvas.drawBitmap(SSGear, SSGear.getHeight() / 2,
							SSGear.getWidth() / 2, paint);
					canvas.restore();

					canvas.save();
					canvas.translate(bitmap.getWidth() / 4,
							bitmap.getHeight() / 3);
					canvas.rotate(-angleA, SGear.getHeight(),
							SGear.getWidth());

					canvas.drawBitmap(SGear, SGear.getHeight() / 2,
							SGear.getWidth() / 2, paint);
					canvas.restore();

					canvas.save();
					canvas.translate(bitmap.getWidth() / 2,
							bitmap.getHeight() / 2);
					canvas.rotate(-angleA, SGear.getHeight(),
							SGear.getWidth());

					canvas.drawBitmap(SGear, SGear.getHeight() / 2,
							SGear.getWidth() / 2, paint);
					canvas.restore();
					// No save precedes this translate, so it stacks on the outer saved state, and
					// the restore below returns to the state before the chkr1 block.
					canvas.translate(bitmap.getWidth() / 4,
							bitmap.getHeight() / 3);
					canvas.rotate(-angleA, Gear.getHeight(),
							Gear.getWidth());

					canvas.drawBitmap(Gear, Gear.getHeight() / 2,
							Gear.getWidth() / 2, paint);
					canvas.restore();
					
					
					canvas.save();
					canvas.translate(bitmap.getWidth() / 4,
							bitmap.getHeight() / 3);
					canvas.rotate(angleA, Gear.getHeight(),
							Gear.getWidth());

					canvas.drawBitmap(Gear, Gear.getHeight() / 2,
							Gear.getWidth() / 2, paint);
					canvas.restore();

					canvas.save();
					// Preference values 1 to 5 select bitmap through bitmap4, and any other value
					// draws bitmap3, the same as 4. Backgrounds are drawn at 0,0 with a null
					// paint.
					if (Preferences.getBackground(mContext) == 1) {
						canvas.drawBitmap(bitmap, 0, 0, null);
					} else if (Preferences.getBackground(mContext) == 2) {
						canvas.drawBitmap(bitmap1, 0, 0, null);
					} else if (Preferences.getBackground(mContext) == 3) {
						canvas.drawBitmap(bitmap2, 0, 0, null);
					} else if (Preferences.getBackground(mContext) == 4) {
						canvas.drawBitmap(bitmap3, 0, 0, null);
					} else if (Preferences.getBackground(mContext) == 5) {
						canvas.drawBitmap(bitmap4, 0, 0, null);
					} else {
						canvas.drawBitmap(bitmap3, 0, 0, null);
					}
					canvas.restore();

					// Draw the bitmap on the canvas before Clock
					canvas.save();

					// Calendar.HOUR runs from 0 to 11, so the hour hand formula below wraps at
					// noon.
					Calendar cal = Calendar.getInstance();
					int hour = cal.get(Calendar.HOUR);
					int minute = cal.get(Calendar.MINUTE);
					int second = cal.get(Calendar.SECOND);

					canvas.translate(bitmap.getWidth() / 4,
							bitmap.getHeight() / 5);
					canvas.save();
					// Rotates about the translated origin, which is (w/4, h/5) on screen; Cring1
					// and Cring2 turn opposite ways at angleA.
					canvas.rotate(-angleA, 0, 0);
					canvas.drawBitmap(Cring1, width / 2 - _dial.getWidth() / 2,
							height / 2 - _dial.getHeight() / 2, paint);
					canvas.restore();

					canvas.save();
					canvas.rotate(angleA, 0, 0);
					canvas.drawBitmap(Cring2, width / 2 - _dial.getWidth() / 2,
							height / 2 - _dial.getHeight() / 2, paint);
					canvas.restore();

					canvas.drawBitmap(_dial, width / 2 - _dial.getWidth() / 2,
							height / 2 - _dial.getHeight() / 2, paint);

					// Gives 30 degrees per hour plus half a degree per minute, truncated: at
					// 3:40:30 this is 90 + 20 = 110.
					int h_angle = hour * 30 + minute / 2;

					canvas.rotate(h_angle, width / 2, height / 2);
					canvas.drawBitmap(_hhand, width / 2 - _hhand.getWidth() / 2,
							height / 2 - _hhand.getHeight() / 2, paint);

					// Rotations accumulate on the canvas, so the hour angle is subtracted to leave
					// the minute hand at minute*6 + second/10; at 3:40:30, m_angle = 240 + 3 - 110
					// = 133, and the hand sits at 243 degrees.
					int m_angle = minute * 6 + second / 10 - h_angle;
					canvas.rotate(m_angle, width / 2, height / 2);
					canvas.drawBitmap(_mhand, width / 2 - _mhand.getWidth() / 2,
							height / 2 - _mhand.getHeight() / 2, paint);

					// Subtracts both earlier rotations so the hand points at second*6; at 30
					// seconds, 180 - 133 - 110 = -63, for a total of 110 + 133 - 63 = 180.
					canvas.rotate(second * 6 - m_angle - h_angle, width / 2, height / 2);
					canvas.drawBitmap(_shand, width / 2 - _shand.getWidth() / 2,
							height / 2 - _shand.getHeight() / 2, paint);

					// Undoes the clock translate and the three hand rotations together.
					canvas.restore();

				}
			} finally {
				// Posts only a canvas that was actually locked, and runs even if drawing throws.
				if (canvas != null)
					holder.unlockCanvasAndPost(canvas);
			}
			// Removing first leaves at most one pending frame, even if onVisibilityChanged posted
			// another.
			handler.removeCallbacks(drawRunner);

			if (visible) {
				handler.postDelayed(drawRunner, timeshedule);
			}
		}

	}

	/**
	 * Holds a position, two counters and a touch flag, plus a static list shared by every
	 * instance; the engine keeps its own separate list.
	 */
	static class Particals {
		/**
		 * Static, so one list is shared across all engines in the process, and setArrParticals
		 * replaces it for all of them.
		 */
		public static ArrayList<Particals> arrParticals = new ArrayList<Particals>();
		int x = 0;
		int y = 0;
		int anim_count = 0;
		int count = 0;
		boolean isTouched = false;

		public Particals(int x, int y, int count, boolean isTouched) {
			this.isTouched = isTouched;
			this.count = count;
			this.x = x;
			this.y = y;
		}

		public int getX() {
			return x;
		}

		public void setX(int x) {
			this.x = x;
		}

		public int getY() {
			return y;
		}

		public void setY(int y) {
			this.y = y;
		}

		public boolean isTouched() {
			return isTouched;
		}

		public int getAnim_count() {
			return anim_count;
		}

		public void setAnim_count(int anim_count) {
			this.anim_count = anim_count;
		}

		public void setTouched(boolean isTouched) {
			this.isTouched = isTouched;
		}

		public static ArrayList<Particals> getArrParticals() {
			return arrParticals;
		}

		public static void setArrParticals(ArrayList<Particals> arrParticals) {
			Particals.arrParticals = arrParticals;
		}

	}

	
}
