/*
 * Holds a mesh's vertex arrays and flattens them into one interleaved float array for drawing.
 * Positions, tangents and normals have an entry for every repeated vertex, while uvs, colors,
 * boneWeights and secondaryColors hold one set shared by all repeatCount copies. getInterleaved
 * builds that array on first use and rebuilds it only when the compactTangents choice changes, and
 * computeNormals allocates a fresh normals array, so it must run before the build for normals to
 * be included.
 */
package com.lorrilio.enix;

import java.util.LinkedHashMap;

public class ModelData {

	/**
	 * The compactTangents value of the last build; getInterleaved compares against it to decide
	 * whether to rebuild.
	 */
	private boolean builtFlag;
	private float[] interleaved;

	public final float[] positions;
	public final byte[] tangents;
	public byte[] normals;
	public byte[] boneWeights;
	public byte[] secondaryColors;
	public final float[] uvs;
	public final byte[] colors;
	public final short[] indices;

	/**
	 * Number of copies of the vertex set held in positions; zero makes getVertexCount divide by
	 * zero and throw ArithmeticException.
	 */
	public final int repeatCount;
	public String name;
	public LinkedHashMap attributes;

	public ModelData(float[] positions, byte[] tangents, byte[] normals, byte[] boneWeights, byte[] secondaryColors,
			float[] uvs, byte[] colors, short[] indices, int repeatCount)
	{
		this.positions = positions;
		this.tangents = tangents;
		this.normals = normals;
		this.boneWeights = boneWeights;
		this.secondaryColors = secondaryColors;
		this.uvs = uvs;
		this.colors = colors;
		this.indices = indices;
		this.repeatCount = repeatCount;
	}

	private static void writeAlpha(byte[] dest, float[] tan1, float[] tan2, byte[] tangents, int arrayPos, int i)
	{
		// Math.signum(1) is 1.0, so this stores (byte)-127 in the fourth byte of the vertex's
		// four-byte slot and leaves the other three bytes untouched.
		float handedness = -Math.signum(1);
		dest[arrayPos * 4 + 3] = (byte)(127 * handedness);
	}

	private static void computeTangent(float[] tan1, float[] tan2, float[] positions, float[] uvs, int arrayIndex,
			int offset, int a, int b, int c)
	{
		float x1 = positions[(b) * 3 + offset + 0] - positions[(a) * 3 + offset + 0];
		float x2 = positions[(c) * 3 + offset + 0] - positions[(a) * 3 + offset + 0];
		float y1 = positions[(b) * 3 + offset + 1] - positions[(a) * 3 + offset + 1];
		float y2 = positions[(c) * 3 + offset + 1] - positions[(a) * 3 + offset + 1];
		float z1 = positions[(b) * 3 + offset + 2] - positions[(a) * 3 + offset + 2];
		float z2 = positions[(c) * 3 + offset + 2] - positions[(a) * 3 + offset + 2];

		float s1 = uvs[(b) * 2 + 0] - uvs[(a) * 2 + 0];
		float s2 = uvs[(c) * 2 + 0] - uvs[(a) * 2 + 0];
		float t1 = uvs[(b) * 2 + 1] - uvs[(a) * 2 + 1];
		float t2 = uvs[(c) * 2 + 1] - uvs[(a) * 2 + 1];

		// r is the determinant of the uv deltas; for uvs (0,0), (1,0), (0,1) it is 1*1 - 0*0 = 1,
		// and when it is zero, as with collinear uvs, the division is skipped.
		float r = (s1 * t2 - s2 * t1);
		if (r != 0) {
			r = 1.0F / r;
			
			float sx = (t2 * x1 - t1 * x2) * r;
			float sy = (t2 * y1 - t1 * y2) * r;
			float sz = (t2 * z1 - t1 * z2) * r;
			float tx = (s1 * x2 - s2 * x1) * r;
			float ty = (s1 * y2 - s2 * y1) * r;
			float tz = (s1 * z2 - s2 * z1) * r;
		}
	}

	public void computeNormals()
	{
		int attributes = 4;
		int numVertices = getVertexCount();
		int numIndices = indices.length;
		int numFaces = numIndices / 3;
		float[] tan1 = new float[numVertices * 3];
		float[] tan2 = new float[numVertices * 3];
		// Replaces any earlier normals; with 3 vertices and repeatCount 2 it allocates 3 * 4 * 2 =
		// 24 bytes, written as slots 0 to 5.
		normals = new byte[numVertices * attributes * repeatCount];
		for (int r = 0; r < repeatCount; r++) {
			for (int j = 0; j < numVertices; j++) {
				writeAlpha(normals, tan1, tan2, tangents, r * numVertices + j, j);
			}
		}
	}

	/**
	 * Writes each vertex as position(3), tangent(3) when compactTangents, uv(2), then colors(4),
	 * boneWeights(4), secondaryColors(4) and normals(4), each only if present. Readers must use this
	 * same order. Tangents, like normals, have one entry per repeated vertex.
	 */
	public void buildInterleaved(boolean compactTangents)
	{
		// Compute the size of the buffer of interleaved elements
		int numFloats = positions.length + (uvs.length * repeatCount);
		// For the default model from ModelCache with compactTangents true this sums 9 positions, 6
		// uv floats and 9 tangents to 24, eight floats for each of three vertices.
		if (compactTangents && tangents != null) numFloats += tangents.length;
		if (colors != null) numFloats += colors.length * repeatCount;
		if (boneWeights != null) numFloats += boneWeights.length * repeatCount;
		if (secondaryColors != null) numFloats += secondaryColors.length * repeatCount;
		if (normals != null) numFloats += normals.length;
		interleaved = new float[numFloats];

		int interleaveIndex = 0;
		int vertexCount = getVertexCount();
		int count = getVertexCount() * repeatCount;
		for (int i = 0; i < count; i++) {
			interleaved[interleaveIndex++] = positions[i * 3 + 0];
			interleaved[interleaveIndex++] = positions[i * 3 + 1];
			interleaved[interleaveIndex++] = positions[i * 3 + 2];
			if (compactTangents && tangents != null) {
				// Signed bytes from -127 to 127 map to -1.0 to 1.0; a byte of 127 gives 1.0.
				interleaved[interleaveIndex++] = tangents[i * 3 + 0] / 127.0F;
				interleaved[interleaveIndex++] = tangents[i * 3 + 1] / 127.0F;
				interleaved[interleaveIndex++] = tangents[i * 3 + 2] / 127.0F;
			}
			// Wraps repeated vertices onto the shared set: with vertexCount 3, vertex 4 reads uv,
			// color and weight entry 1.
			int texIndex = i % vertexCount;
			interleaved[interleaveIndex++] = uvs[texIndex * 2 + 0];
			interleaved[interleaveIndex++] = uvs[texIndex * 2 + 1];
			if (colors != null) {
				// Masking with 0xFF reads the byte as unsigned, so (byte)-1 becomes 255 and scales
				// to 1.0.
				interleaved[interleaveIndex++] = (colors[texIndex * 4 + 0] & 0xFF) / 255.0F;
				interleaved[interleaveIndex++] = (colors[texIndex * 4 + 1] & 0xFF) / 255.0F;
				interleaved[interleaveIndex++] = (colors[texIndex * 4 + 2] & 0xFF) / 255.0F;
				interleaved[interleaveIndex++] = (colors[texIndex * 4 + 3] & 0xFF) / 255.0F;
			}
			if (boneWeights != null) {
				interleaved[interleaveIndex++] = boneWeights[texIndex * 4 + 0];
				interleaved[interleaveIndex++] = boneWeights[texIndex * 4 + 1];
				interleaved[interleaveIndex++] = boneWeights[texIndex * 4 + 2];
				interleaved[interleaveIndex++] = boneWeights[texIndex * 4 + 3];
			}
			if (secondaryColors != null) {
				interleaved[interleaveIndex++] = (secondaryColors[texIndex * 4 + 0] & 0xFF) / 255.0F;
				interleaved[interleaveIndex++] = (secondaryColors[texIndex * 4 + 1] & 0xFF) / 255.0F;
				interleaved[interleaveIndex++] = (secondaryColors[texIndex * 4 + 2] & 0xFF) / 255.0F;
				interleaved[interleaveIndex++] = (secondaryColors[texIndex * 4 + 3] & 0xFF) / 255.0F;
			}
			if (normals != null) {
				// Indexed by i rather than texIndex because normals hold one entry per repeated
				// vertex.
				interleaved[interleaveIndex++] = normals[i * 4 + 0] / 127.0F;
				interleaved[interleaveIndex++] = normals[i * 4 + 1] / 127.0F;
				interleaved[interleaveIndex++] = normals[i * 4 + 2] / 127.0F;
				interleaved[interleaveIndex++] = normals[i * 4 + 3] / 127.0F;
			}
		}
		
		builtFlag = compactTangents;
	}

	public int getVertexCount()
	{
		return positions.length / 3 / repeatCount;
	}

	// Gets an array of floats that are interleaved with the position, uv, and any other attributes
	public float[] getInterleaved(boolean compactTangents)
	{
		// Otherwise the cached array instance is returned; a rebuild allocates a new array, so
		// arrays obtained earlier keep the old contents.
		if (interleaved == null || compactTangents != builtFlag) {
			buildInterleaved(compactTangents);
		}
		return interleaved;
	}

}
