/*
 * Checks Matrix4's builders and operations against values worked out by hand. Matrices are 16
 * floats in values, column by column, with the translation in entries 12 to 14, and apply reads a
 * transform's effect on a point by multiplying it with a matrix whose last column is that point.
 * The tests cover identity, translate, scale, rotate, orthographic and perspective projection with
 * their argument checks, inversion, transposition with offsets, look-at and serialization.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Matrix4Test {
	private static final float EPS = 1e-4f;

	/** Applies m to the point (x, y, z, 1). */
	private static float[] apply(Matrix4 m, float x, float y, float z) {
		// Translating the identity puts (x, y, z, 1) in the last column; m times that matrix then
		// holds m applied to the point in entries 12 to 15, so translate(1, 2, 3) on (4, 5, 6)
		// gives (5, 7, 9, 1).
		Matrix4 point = new Matrix4();
		point.translate(x, y, z);
		Matrix4 result = new Matrix4();
		Matrix4.multiply(result, m, point);
		return new float[] {result.values[12], result.values[13], result.values[14], result.values[15]};
	}

	@Test
	public void newMatrixIsTheIdentityAndTranslateMovesAPoint() {
		Matrix4 m = new Matrix4();
		assertTrue(m.isIdentity());
		m.translate(1, 2, 3);
		assertArrayEquals(new float[] {5, 7, 9, 1}, apply(m, 4, 5, 6), EPS);
	}

	@Test
	public void scaleScalesTheFirstThreeColumnsOnly() {
		Matrix4 m = new Matrix4();
		m.translate(1, 2, 3);
		// Scaling after a translation leaves entries 12 to 14 at 1, 2, 3, so scale multiplies only
		// the first three columns.
		m.scale(2, 3, 4);
		assertArrayEquals(new float[] {2, 3, 4, 1}, new float[] {m.values[0], m.values[5], m.values[10], m.values[15]}, EPS);
		assertArrayEquals(new float[] {1, 2, 3}, new float[] {m.values[12], m.values[13], m.values[14]}, EPS);
	}

	@Test
	public void rotateNinetyAboutZTurnsXOntoY() {
		Matrix4 m = new Matrix4();
		m.rotate(90, 0, 0, 1);
		assertArrayEquals(new float[] {0, 1, 0, 1}, apply(m, 1, 0, 0), EPS);
	}

	@Test
	public void orthoMapsItsRangeAndRejectsAnEmptyOne() {
		Matrix4 m = new Matrix4();
		m.setOrtho(0, 800, 0, 600, -1, 1);
		// For left 0 and right 800, entry 0 is 2 / (800 - 0) = 0.0025 and entry 12 is -(800 + 0) /
		// 800 = -1.
		assertEquals(0.0025f, m.values[0], 1e-7f);
		assertEquals(-1f, m.values[12], EPS);
		// Each bad set gives one axis equal bounds, which would divide by zero, so each must throw
		// IllegalArgumentException.
		for (float[] bad : new float[][] {{5, 5, 0, 1, 0, 1}, {0, 1, 5, 5, 0, 1}, {0, 1, 0, 1, 5, 5}}) {
			try {
				m.setOrtho(bad[0], bad[1], bad[2], bad[3], bad[4], bad[5]);
				throw new AssertionError("accepted an empty range");
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void perspectiveGivesItsFrustumAndChecksItsDepths() {
		Matrix4 m = new Matrix4();
		m.setPerspective(90, 1.5f, 1, 100);
		// A 90 degree field of view gives a focal term of 1 / tan(45°) = 1, so entry 0 is 1 / 1.5
		// and entry 5 is 1; with near 1 and far 100, entry 10 is (100 + 1) / (1 - 100) = -101/99
		// and entry 14 is 2 × 100 × 1 / (1 - 100) = -200/99.
		assertEquals(1 / 1.5f, m.values[0], EPS);
		assertEquals(1f, m.values[5], EPS);
		assertEquals(-101f / 99f, m.values[10], EPS);
		assertEquals(-200f / 99f, m.values[14], EPS);
		assertEquals(-1f, m.values[11], 0);
		assertEquals(0f, m.values[15], 0);
		// Rejected depths: near of 0, near beyond far, and near equal to far.
		for (float[] bad : new float[][] {{0, 100}, {10, 5}, {5, 5}}) {
			try {
				m.setPerspective(90, 1.5f, bad[0], bad[1]);
				throw new AssertionError("accepted zNear " + bad[0] + ", zFar " + bad[1]);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void aMatrixTimesItsInverseIsTheIdentity() {
		Matrix4 m = new Matrix4();
		m.rotate(30, 0, 0, 1);
		m.translate(3, -2, 5);
		Matrix4 inverse = new Matrix4();
		// Rotation plus translation makes the inverse non-trivial; m times it must equal a fresh
		// identity.
		Matrix4.invert(inverse, m);
		Matrix4 product = new Matrix4();
		Matrix4.multiply(product, m, inverse);
		assertArrayEquals(new Matrix4().values, product.values, EPS);
	}

	@Test
	public void transposeSwapsRowsAndColumns() {
		float[] m = new float[16];
		for (int i = 0; i < 16; i++) {
			m[i] = i;
		}
		float[] t = new float[17];
		// With destination offset 1, t[1 + k] holds transposed entry k: t[2] is entry 1, read from
		// m[4]; t[5] is entry 4, from m[1]; t[12] is entry 11, from m[14].
		Matrix4.transposeInto(t, 1, m, 0);
		assertEquals(4f, t[2], 0);
		assertEquals(1f, t[5], 0);
		assertEquals(14f, t[12], 0);
	}

	@Test
	public void lookAtMapsTheEyeToTheOrigin() {
		Matrix4 m = new Matrix4();
		// Eye at (1, 2, 10) looking at (1, 2, 0) with y up: the eye goes to the origin and the
		// target, 10 units ahead, to z = -10.
		m.setLookAt(1, 2, 10, 1, 2, 0, 0, 1, 0);
		assertArrayEquals(new float[] {0, 0, 0, 1}, apply(m, 1, 2, 10), EPS);
		assertArrayEquals(new float[] {0, 0, -10, 1}, apply(m, 1, 2, 0), EPS);
	}

	@Test
	public void serializedMatrixReadsBackWithItsBuffer() throws Exception {
		Matrix4 m = new Matrix4();
		m.translate(1, 2, 3);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(m);
		Matrix4 read = (Matrix4) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertArrayEquals(m.values, read.values, 0);
		// After reading back, a write to values shows in buffer, so deserialization leaves the
		// buffer backed by the restored array.
		read.values[13] = 7;
		assertEquals(7f, read.buffer.get(13), 0);
	}
}
