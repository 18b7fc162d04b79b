package com.lorrilio.enix;

import android.content.res.Resources;
import android.view.View;

/**
 * Reads ResourceUtils.context, which ResourceUtils.init leaves unassigned.
 */
class ResourcesClickListener implements View.OnClickListener 
{
	private ResourcesClickListener(WallpaperActivity wallpaper)
	{
	}

	@Override
	public void onClick(View view) 
	{
		Resources resource = ResourceUtils.context.getResources();
	}
}
