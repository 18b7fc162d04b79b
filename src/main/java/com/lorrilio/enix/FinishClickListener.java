package com.lorrilio.enix;

import android.view.View;

/**
 * Click handler that only forwards to ResourceUtils.finish.
 */
class FinishClickListener implements View.OnClickListener {
	private FinishClickListener(WallpaperActivity wallpaper) {
	}
	@Override
	public void onClick(View view) {
		ResourceUtils.finish();
	}
}
