package com.lorrilio.enix;

import android.view.View;

/**
 * Click handler that only forwards to ResourceUtils.finish, which finishes the activity handed to
 * ResourceUtils.init.
 */
class FinishClickListener implements View.OnClickListener {
	FinishClickListener(WallpaperActivity wallpaper) {
	}
	@Override
	public void onClick(View view) {
		ResourceUtils.finish();
	}
}
