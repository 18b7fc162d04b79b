package com.lorrilio.enix;

/**
 * This class holds the position of the image in the ImageSlideActivity slide.
 */
public class SlidePosition
{
	/** The position of the image in the ImageSlideActivity slide.  */
	public static int POSITION = 0;
}
