/*
 * Keeps a sprite's rotation, opacity and enabled flag: a new sprite starts disabled at zero
 * opacity, reset zeroes only rotation, and canUpdate returns true for any argument.
 */
package com.lorrilio.enix;

import com.google.android.gms.drive.internal.ag;
import com.google.android.gms.drive.internal.ax;
import com.google.android.gms.internal.bc;
import com.google.android.gms.internal.bn;

public class Sprite
{
    public float rotation;
    private float opacity;
    public boolean enabled;

    public Sprite( final Animator animator )
    {
        this.opacity = 0.0f;
        this.enabled = false;
    }

    void reset()
    {
        this.rotation = 0.0f;
    }

    public void render( final ax v, final bc heartShader, final ag heartTexture )
    {
    }

    public boolean canUpdate( final float n )
    {
        return true;
    }

    public bn getShape()
    {
        return null;
    }
}
