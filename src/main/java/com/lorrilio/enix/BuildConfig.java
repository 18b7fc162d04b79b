package com.lorrilio.enix;

public final class BuildConfig
{
	public static final boolean DEBUG = true;
}
