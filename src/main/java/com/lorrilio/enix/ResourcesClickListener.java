package com.lorrilio.enix;

import android.content.res.Resources;
import android.view.View;

/**
 * Reads the resources of ResourceUtils.context, the context handed to ResourceUtils.init.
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
