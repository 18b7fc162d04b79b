package com.lorrilio.enix;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a horizontal fling on the slide into the next image (right to left) or the previous one
 * (left to right).
 */
class SwipeTouchListener implements View.OnTouchListener {
	private final ImageSlideActivity activity;
	private final GestureDetector detector;
	private View view;

	SwipeTouchListener(ImageSlideActivity slide) {
		this.activity = slide;
		this.detector = new GestureDetector(slide, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				float dx = e2.getX() - e1.getX();
				if (Math.abs(dx) <= Math.abs(e2.getY() - e1.getY())) {
					return false;
				}
				if (dx < 0) {
					activity.right2left(view);
				} else {
					activity.left2right(view);
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		view = v;
		return detector.onTouchEvent(event);
	}
}
