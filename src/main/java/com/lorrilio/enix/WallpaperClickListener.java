package com.lorrilio.enix;

import android.view.View;

/**
 * Click handler that opens the live wallpaper preview for this app's wallpaper service.
 */
class WallpaperClickListener implements View.OnClickListener {
	private final WallpaperActivity wallpaper;

	WallpaperClickListener(WallpaperActivity wallpaper) {
		this.wallpaper = wallpaper;
	}

	@Override
	public void onClick(View view) {
		WallpaperActivity.setLiveWallpaper(wallpaper, wallpaper.getPackageName(),
				wallpaper.getServiceClassName(), null);
	}
}
