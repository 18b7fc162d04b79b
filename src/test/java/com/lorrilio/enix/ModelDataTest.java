/*
 * Checks ModelData's normal computation and its interleaved vertex layout. A model holds one base
 * set of three vertices repeated repeatCount times: positions give a set for each copy, as
 * tangents do in the last test, while the UVs and colours are given once for the base vertices.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModelDataTest {
	private static final float[] UVS = {0.5f, 0.25f, 0, 1, 1, 0};
	private static final byte[] TANGENTS = {127, 0, 0, 127, 0, 0, 127, 0, 0};

	/**
	 * Nine floats, three vertices of x, y, z, for each copy, numbered from 1, so vertex 3, the
	 * first of the second copy, starts at 10.
	 */
	private static float[] positions(int repeatCount) {
		float[] positions = new float[9 * repeatCount];
		for (int i = 0; i < positions.length; i++) {
			positions[i] = i + 1;
		}
		return positions;
	}

	@Test
	public void computeNormalsGivesFourBytesAVertexARepeat() {
		ModelData model = new ModelData(positions(2), TANGENTS, null, null, null, UVS, null, new short[] {0, 1, 2}, 2);
		// The vertex count is that of one copy, 3, though the positions hold 6 vertices.
		assertEquals(3, model.getVertexCount());
		model.computeNormals();
		// 4 bytes × 3 vertices × 2 copies = 24; each vertex's fourth byte is -127 and the others
		// 0.
		assertEquals(24, model.normals.length);
		for (int i = 0; i < 24; i++) {
			assertEquals(i % 4 == 3 ? -127 : 0, model.normals[i]);
		}
	}

	@Test
	public void interleavesPositionTangentUvColourThenNormal() {
		byte[] colours = new byte[12];
		colours[0] = -1;
		colours[1] = 51;
		ModelData model = new ModelData(positions(1), TANGENTS, null, null, null, UVS, colours, new short[] {0, 1, 2}, 1);
		model.computeNormals();
		float[] vertex = new float[16];
		System.arraycopy(model.getInterleaved(true), 0, vertex, 0, 16);
		// One vertex is 16 floats: position 1, 2, 3; tangent byte 127 as 1; UV 0.5, 0.25; colour
		// bytes -1 and 51 read unsigned as 255/255 = 1 and 51/255 = 0.2; then the normal with its
		// -127 as -1.
		assertArrayEquals(new float[] {1, 2, 3, 1, 0, 0, 0.5f, 0.25f, 1, 0.2f, 0, 0, 0, 0, 0, -1}, vertex, 1e-6f);
		// Three vertices of 3 + 3 + 2 + 4 + 4 floats make 48.
		assertEquals(9 + 9 + 6 + 12 + 12, model.getInterleaved(true).length);
		// Without tangents the compact mode leaves them out.
		assertEquals(9 + 6 + 12, new ModelData(positions(1), null, null, null, null, UVS, colours, new short[] {0, 1, 2}, 1)
				.getInterleaved(true).length);
	}

	@Test
	public void everyRepeatSharesTheBaseVertexAttributes() {
		byte[] four = {-1, 0, 0, 0, 0, -1, 0, 0, 0, 0, -1, 0};
		byte[] tangents = new byte[18];
		tangents[10] = 127;
		// tangents[10] = 127 is the y tangent of vertex 3, the first vertex of the second copy.
		ModelData model = new ModelData(positions(2), tangents, null, four, four, UVS, four, new short[] {0, 1, 2}, 2);
		float[] interleaved = model.getInterleaved(true);
		// Vertex 3 is the first vertex of the second copy, with its own tangent: 20 floats a vertex.
		assertArrayEquals(new float[] {10, 11, 12, 0, 1, 0, 0.5f, 0.25f, 1, 0, 0, 0, -1, 0, 0, 0, 1, 0, 0, 0},
				java.util.Arrays.copyOfRange(interleaved, 3 * 20, 4 * 20), 1e-6f);
		// Six vertices, two copies of three, at 20 floats each.
		assertEquals(6 * 20, interleaved.length);
	}
}
