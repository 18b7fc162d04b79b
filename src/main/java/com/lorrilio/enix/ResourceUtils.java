/*
 * Static holder for one context plus its application context, resources and assets, all set by
 * init. init must run before any other method, because the fields start null and would throw
 * NullPointerException; WallpaperActivity calls it from onCreate with itself. Raw files are found
 * by name through getIdentifier and then opened as a stream or memory-mapped.
 */
package com.lorrilio.enix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ResourceUtils
{
	private static Context applicationContext = null;
	private static Resources appResources = null;
	private static AssetManager appAssets = null;
	/**
	 * Kept apart from applicationContext: the context that init was given, which finish ends.
	 */
	public static Context context ;
	
	/**
	 * getIdentifier returns 0 when no resource matches the name and type, so openRawFile then
	 * throws Resources.NotFoundException while mapRawFile returns null.
	 */
	public static int getResourceId(final String name, final String classname)
	{
		return appResources.getIdentifier(name, classname, applicationContext.getPackageName());
	}

	public static Context getContext()
	{
		return applicationContext;
	}

	public static InputStream openRawResource(int resource)
	{
		return appResources.openRawResource(resource);
	}

	public static InputStream openAsset(String resource) throws IOException
	{
		return appAssets.open(resource);
	}

	public static void init(Context context)
	{
		// Lookups go through the application context; the one passed in is kept apart for finish.
		ResourceUtils.context = context;
		applicationContext = context.getApplicationContext();
		appResources = applicationContext.getResources();
		appAssets = applicationContext.getAssets();
	}

	public static InputStream openRawFile(String fileName)
	{
		return openRawResource(getResourceId(fileName, "raw"));
	}

	/**
	 * Starts the activity from the context given to init, not from the application context.
	 */
	public static void startActivity(Intent intent)
	{
		context.startActivity(intent);
	}

	// Maps the resource's range read-only; the result is null when it cannot be opened.
	public static ByteBuffer mapRawResource(int resource)
	{
		try
		{
			final AssetFileDescriptor descriptor = appResources.openRawResourceFd(resource);
			final FileInputStream inStream = descriptor.createInputStream();
			final ByteBuffer buffer = inStream.getChannel().map(FileChannel.MapMode.READ_ONLY,
					descriptor.getStartOffset(), descriptor.getLength());
			// Closing the stream after mapping leaves the buffer usable, because a mapping stays
			// valid until it is garbage collected.
			inStream.close();
			return buffer;
		}
		catch(Exception e)
		{
		}
		return null;
	}

	public static ByteBuffer mapRawFile(String fileName)
	{
		return mapRawResource(getResourceId(fileName, "raw"));
	}

	/**
	 * Casts the context given to init to Activity; a non-activity context there throws
	 * ClassCastException.
	 */
	public static void finish()
	{
		((Activity) context).finish();
	}
}
