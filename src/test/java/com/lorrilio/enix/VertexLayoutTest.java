/*
 * Checks that VertexLayout.prepare fills in normals for a named model before it interleaves, and
 * leaves a model with no name as it was.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VertexLayoutTest {

	private static ModelData triangle(String name) {
		ModelData model = new ModelData(new float[] {-1, 0, -1, 0, 0, 1, 1, 0, -1}, new byte[9], null, null, null,
				new float[] {-1, -1, 0, 1, 1, -1}, null, new short[] {0, 1, 2}, 1);
		model.name = name;
		return model;
	}

	@Test
	public void prepareComputesNormalsBeforeInterleaving() {
		ModelData model = triangle("triangle");
		new VertexLayout().prepare(model, true);
		// Three vertices with four normal values each give 12.
		assertEquals(12, model.normals.length);
		// position(3), tangent(3), uv(2), then the normal's fourth value: -127 / 127.
		assertEquals(-1f, model.getInterleaved(true)[11], 0);
	}

	@Test
	public void prepareLeavesAModelWithNoNameUntouched() {
		ModelData model = triangle(null);
		new VertexLayout().prepare(model, true);
		// Null normals show that prepare returned before computing anything.
		assertNull(model.normals);
	}
}
