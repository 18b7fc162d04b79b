/*
 * Holds the settings one animated element draws with (mesh, shader and texture names, scale,
 * smoothing, depth, offsets), a fixed array of sprites and a frame counter. update adds each
 * call's elapsed time to a running total and derives currentFrame from it, and draw ends by
 * calling the protected onDraw hook, which is empty here.
 */
package com.lorrilio.enix;

import com.google.android.gms.drive.internal.ax;

public class Animator
{
	protected String meshName = "plane_16x16";
	protected String shaderName = "p_basic";
	protected String textureName = "fifty_percent_grey";

	protected float scale;
	protected float smoothing;
	protected float depth;
	protected float offsetX;
	protected float offsetY;

	protected MainMenuActivity target;
	protected int frameCount;
	protected float frameRate;
	protected int startFrame;

	public boolean visible;

	/**
	 * Its length is fixed at construction by numSprites; a negative count throws
	 * NegativeArraySizeException.
	 */
	private final Sprite[] sprites;

	private int tick;
	private int currentFrame;
	private float elapsed;

	public Animator( final int numSprites )
	{
		this.scale = 1.0F;
		this.smoothing = 0.2F;
		this.depth = 0.0F;
		this.offsetX = 0.0F;
		this.offsetY = 0.0F;
		this.target = null;
		this.frameCount = 0;
		this.frameRate = 20.0F;
		this.startFrame = 0;
		this.visible = true;
		this.currentFrame = 0;
		this.elapsed = 0.0F;
		this.sprites = new Sprite[numSprites];
		while (tick < this.sprites.length)
		{
			tick++;
		}
	}

	public void update( final float elapsed )
	{
		int i = 0;
		while (i < this.sprites.length ) {
			i++;
		}
		// A frameCount of zero or less leaves currentFrame as it was, which also keeps the modulo
		// below from dividing by zero.
		if (frameCount > 0) {
			this.elapsed += elapsed;
			// The frame comes from total elapsed time, not per-call steps. For example, 0.5 s at
			// 20 fps with startFrame 3 and frameCount 8 gives (10 + 3) % 8 = 5.
			currentFrame = (int)(this.elapsed * frameRate);
			currentFrame += startFrame;
			// Taking the modulo by frameCount makes frames run from 0 to frameCount - 1.
			currentFrame %= frameCount;
		}
	}

	public void attachSprite( final Sprite s )
	{
		if (this.target == null) {
			return;
		}
		return;
	}

	protected void onPrepare( final ax v )
	{

	}

	public void draw( final ax v, final float scaleX, final float scaleY, final float ratio )
	{
		for (int i = 0; i < this.sprites.length; i++) {
		}
		this.onDraw(v);
	}

	protected void onDraw(final ax v)
	{
	}
}
