/*
 * Stores size poses, each a position, an up vector and a forward vector, packed as xyz triples in
 * three flat float arrays. The setters write one triple at index * 3, describeVertex formats all
 * three vectors of one pose as text, and toString shows pose 0.
 */
package com.lorrilio.enix;

import com.google.android.gms.internal.bo;

public class TagPose
{
    private String name;
    private bo[] attachments;
    private bo[] children;

    private final float[] positions;
    private final float[] ups;
    private final float[] forwards;

    public final int size;

    public TagPose( int numPoses )
    {
        this.attachments = null;
        this.children = null;
        this.size = numPoses;
        // Each array holds three floats per pose, starting at zero; a negative numPoses throws
        // NegativeArraySizeException.
        this.positions = new float[this.size * 3];
        this.ups = new float[this.size * 3];
        this.forwards = new float[this.size * 3];
    }

    public String describeVertex( int vertexIndex )
    {
        // Pose 2, for example, reads elements 6, 7 and 8 of each array; an index at or beyond size
        // throws ArrayIndexOutOfBoundsException.
        final float px = this.positions[vertexIndex * 3];
        final float py = this.positions[vertexIndex * 3 + 1];
        final float pz = this.positions[vertexIndex * 3 + 2];
        final float ux = this.ups[vertexIndex * 3];
        final float uy = this.ups[vertexIndex * 3 + 1];
        final float uz = this.ups[vertexIndex * 3 + 2];
        final float fx = this.forwards[vertexIndex * 3];
        final float fy = this.forwards[vertexIndex * 3 + 1];
        final float fz = this.forwards[vertexIndex * 3 + 2];
        return "Tag Pos " + px + " " + py + " " + pz + "   Up: " + ux + " " + uy + " " + uz + "   Fw: " + fx + " " + fy + " " + fz;
    }

    protected void setPosition( final float x, final float y, final float z, final int vertexIndex )
    {
        final int n = vertexIndex * 3;
        this.positions[n] = x;
        this.positions[n + 1] = y;
        this.positions[n + 2] = z;
    }

    protected void setName( final String name )
    {
        this.name = name;
    }

    protected void setUp( final float x, final float y, final float z, final int vertexIndex )
    {
        final int n = vertexIndex * 3;
        this.ups[n] = x;
        this.ups[n + 1] = y;
        this.ups[n + 2] = z;
    }

    protected void setForward( final float x, final float y, final float z, final int vertexIndex )
    {
        final int n = vertexIndex * 3;
        this.forwards[n] = x;
        this.forwards[n + 1] = y;
        this.forwards[n + 2] = z;
    }

    @Override
    public String toString()
    {
        // With size 0 the arrays are empty, so this throws ArrayIndexOutOfBoundsException.
        return describeVertex( 0 );
    }
}
