/*
 * Lays out one model's interleaved vertex: computeOffsets gives each attribute present in the
 * ModelData an offset and adds its size to stride, leaving -1 for absent attributes. prepare skips
 * models without a name and computes normals first when indexedOn is set and the model has none,
 * so they get an offset and enter the build. It then computes offsets and builds the interleaved
 * array with compact tangents.
 */
package com.lorrilio.enix;

import com.google.android.gms.drive.internal.ag;
import com.google.android.gms.internal.bc;

import java.nio.Buffer;
import java.util.LinkedHashMap;

public class VertexLayout extends ag {

    private static final Buffer nullBuffer = null;

    private int stride = 0;
    private int positionOffset = -1;
    private int tangentOffset = -1;
    private int uvOffset = -1;
    private int colorOffset = -1;
    private int extraColorOffset = -1;
    private int weightOffset = -1;
    private int normalOffset = -1;
    private int attributeCount;
    private int program;


    // Offsets of each vertex attribute within one interleaved vertex
    private void computeOffsets( final ModelData model, final boolean indexedOn, final boolean shortFormat )
    {
        this.stride = 0;
        // Every offset is reset first so attributes of a previously laid-out model do not remain.
        this.positionOffset = this.tangentOffset = this.uvOffset = this.colorOffset = -1;
        this.extraColorOffset = this.weightOffset = this.normalOffset = -1;
        // Attributes follow the order buildInterleaved writes them; positions, tangents and uvs
        // alone give offsets 0, 6 and 12 and a stride of 16, and computed normals then sit at 16
        // with stride 24.
        if ( model.positions != null ) {
            this.positionOffset = this.stride;
            this.stride += 6;
        }
        if ( model.tangents != null ) {
            this.tangentOffset = this.stride;
            this.stride += 6;
        }
        if ( model.uvs != null ) {
            this.uvOffset = this.stride;
            this.stride += 4;
        }
        if ( model.colors != null ) {
            this.colorOffset = this.stride;
            this.stride += 8;
        }
        if ( model.boneWeights != null ) {
            this.weightOffset = this.stride;
            this.stride += 8;
        }
        if ( model.secondaryColors != null ) {
            this.extraColorOffset = this.stride;
            this.stride += 8;
        }
        if ( model.normals != null ) {
            this.normalOffset = this.stride;
            this.stride += 8;
        }
    }

    public void prepare( final ModelData model, final boolean indexedOn )
    {
        if (model.name == null)
        {
            return;
        }
        final String meshName = model.name;
        final LinkedHashMap attributeInfo = model.attributes;
        final int vertexCount = model.getVertexCount();
        if ( indexedOn && model.normals == null ) {
            model.computeNormals();
        }
        final boolean shortFormat = false;
        this.computeOffsets( model, indexedOn, shortFormat );
        final float[] interleaved = model.getInterleaved( true );
        final int length = interleaved.length;
    }

    public void bindAttribute( final bc shader, final int attributeIndex, final int size, final float scale )
    {
        if ( attributeIndex < this.attributeCount && attributeIndex < 0 ) {
        }
    }
}
