/*
 * Holds a 4x4 float matrix in a 16-entry column-major array and builds the transforms a renderer
 * needs on it: translation, rotation, scale, orthographic and perspective projections, look-at
 * views, products, inverses and transposes. Most instance methods forward to static versions that
 * take raw float arrays or other Matrix4 objects and overwrite the target in place. Inversion goes
 * through two lazily created static scratch arrays that every call reuses. The projection setters
 * check their bounds and throw IllegalArgumentException before writing anything.
 */
package com.lorrilio.enix;

import android.opengl.Matrix;

import java.io.Serializable;
import java.nio.FloatBuffer;

public class Matrix4 implements Serializable
{

	/**
	 * Sixteen entries in column-major order, index = column * 4 + row, so 12, 13 and 14 hold the
	 * translation that translate adds to.
	 */
	public final float[] values = new float[16];
	/**
	 * Shares storage with values, so writes to either one are seen through the other. It is not
	 * serialized; readResolve wraps the read values again.
	 */
	public final transient FloatBuffer buffer = FloatBuffer.wrap(values);
	/**
	 * Column-major identity; loadIdentity copies it and isIdentity compares against it entry by
	 * entry.
	 */
	private static final float[] IDENTITY = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
	/**
	 * Scratch arrays for invertInto, allocated on first use and shared by every later call from
	 * any instance, so each call overwrites what the previous one left there.
	 */
	private static float[] invInput;
	private static float[] invOutput;

	public Matrix4()
	{
		this.loadIdentity();
	}

	/**
	 * Serialization stores only values; this substitutes a fresh instance holding the same sixteen
	 * numbers, and that new object has a buffer over its own array.
	 */
	private Object readResolve()
	{
		Matrix4 copy = new Matrix4();
		System.arraycopy( this.values, 0, copy.values, 0, 16 );
		return copy;
	}

	/**
	 * Adds the offsets straight to the translation entries; for an affine matrix (entries 3, 7 and
	 * 11 zero, 15 one) this equals left-multiplying by a translation, so the offset is not rotated
	 * or scaled by what the matrix already holds.
	 */
	public void translate(float x, float y, float z)
	{
		translate( values, x, y, z );
	}

	/**
	 * Replaces all sixteen entries with a rotation about (x, y, z), dropping any earlier
	 * translation or scale instead of composing with them; the axis is used as given, so it must
	 * be unit length for a pure rotation.
	 */
	public void rotate(float degreeAngle, float x, float y, float z)
	{
		rotate( values, degreeAngle, x, y, z );
	}

	public void setOrtho(float left, float right, float bottom, float top, float near, float far)
	{
		setOrtho( values, left, right, bottom, top, near, far );
	}

	public void setLookAt(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ)
	{
		setLookAt( values, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ );
	}

	/**
	 * Uses exact float equality, so a matrix that is identity only up to rounding, such as one
	 * rotated 360 degrees about the z axis, gives false.
	 */
	public boolean isIdentity()
	{
		return this.values[0] == IDENTITY[0] && this.values[1] == IDENTITY[1] && this.values[2] == IDENTITY[2] && this.values[3] == IDENTITY[3] && this.values[4] == IDENTITY[4] && this.values[5] == IDENTITY[5] && this.values[6] == IDENTITY[6] && this.values[7] == IDENTITY[7] && this.values[8] == IDENTITY[8] && this.values[9] == IDENTITY[9] && this.values[10] == IDENTITY[10] && this.values[11] == IDENTITY[11] && this.values[12] == IDENTITY[12] && this.values[13] == IDENTITY[13] && this.values[14] == IDENTITY[14] && this.values[15] == IDENTITY[15];
	}

	public void loadIdentity()
	{
		System.arraycopy( IDENTITY, 0, this.values, 0, 16 );
	}

	/**
	 * Multiplies the first three columns by the factors, which matches right-multiplying by a
	 * scale matrix while entries 3, 7 and 11 are zero; the translation column is untouched.
	 * Example: on the identity, scale(2, 3, 1) leaves 2 at index 0 and 3 at index 5.
	 */
	public void scale(float scaleX, float scaleY, float scaleZ)
	{
		this.values[0] *= scaleX;
		this.values[4] *= scaleY;
		this.values[8] *= scaleZ;
		this.values[1] *= scaleX;
		this.values[5] *= scaleY;
		this.values[9] *= scaleZ;
		this.values[2] *= scaleX;
		this.values[6] *= scaleY;
		this.values[10] *= scaleZ;
	}

	public void setPerspective(float fieldOfViewAngleY, float aspectRatio, float near, float far)
	{
		setPerspective( this, fieldOfViewAngleY, aspectRatio, near, far );
	}

	/**
	 * The angle is the full vertical field of view in degrees; 0.017453292 turns degrees into
	 * radians and the half angle gives top = zNear * tan(fov / 2), widened by the aspect ratio for
	 * right. Example: 90 degrees, aspect 2, zNear 1 gives top 1 and right 2. zFar equal to zNear
	 * passes these checks but setFrustum then throws.
	 */
	public static void setPerspective(Matrix4 resultInOut, float fieldOfViewAngleY, float aspectRatio, float zNear, float zFar)
	{
		if(zNear <= 0.0F)
		{
			throw new IllegalArgumentException("znear <= 0 isn't a good idea");
		}
		else if(zFar < zNear)
		{
			throw new IllegalArgumentException("zfar shouldn't be lower than znear");
		}
		else
		{
			float top = zNear * (float)Math.tan(fieldOfViewAngleY * 0.017453292F * 0.5F);
			float right = top * aspectRatio;
			setFrustum( resultInOut.values, -right, right, -top, top, zNear, zFar );
		}
	}

	/**
	 * inOut is only read and may be the same object as result, since invertInto copies it to
	 * scratch first. The success flag is dropped, so for a singular input result keeps its
	 * previous values.
	 */
	public static void invert(Matrix4 result, Matrix4 inOut)
	{
		invertInto( result.values, 0, inOut.values, 0 );
	}

	/**
	 * Each printed line holds four consecutive entries, which in this layout is one column, so the
	 * matrix appears transposed with the translation on the last line.
	 */
	@Override
	public String toString()
	{
		return "\n" + this.values[0] + " " + this.values[1] + " " + this.values[2] + " " + this.values[3] + "\n" + this.values[4] + " " + this.values[5] + " " + this.values[6] + " " + this.values[7] + "\n" + this.values[8] + " " + this.values[9] + " " + this.values[10] + " " + this.values[11] + "\n" + this.values[12] + " " + this.values[13] + " " + this.values[14] + " " + this.values[15];
	}

	/**
	 * Computes mata times matb, so with column vectors matb's transform applies first. result may
	 * be either operand, because multiplyInto loads every input before writing.
	 */
	public static void multiply(Matrix4 result, Matrix4 mata, Matrix4 matb)
	{
		multiplyInto( result.values, mata.values, matb.values );
	}

	/**
	 * Only indices 12 to 14 change; the other entries are neither read nor written.
	 */
	public static void translate(float[] matrix, float x, float y, float z)
	{
		matrix[12] += x;
		matrix[13] += y;
		matrix[14] += z;
	}

	private static void rotate(float[] resultInOut, float degreeAngle, float x, float y, float z)
	{
		// 57.295776 is 180 / pi, converting degrees to radians.
		float radians = degreeAngle / 57.295776F;
		float sin = (float)Math.sin(radians);
		float cos = (float)Math.cos(radians);
		float oneMinusCos = 1.0F - cos;
		// Axis-angle formula. Example: 90 degrees about (0, 0, 1) gives sin 1 and cos about 0, so
		// m0 = 0, m1 = 1, m4 = -1, m5 = 0, m10 = 1, turning the x axis onto the y axis.
		float m0 = cos + x * x * oneMinusCos;
		float m1 = z * sin + y * x * oneMinusCos;
		float m2 = -y * sin + z * x * oneMinusCos;
		float m4 = -z * sin + x * y * oneMinusCos;
		float m5 = cos + y * y * oneMinusCos;
		float m6 = x * sin + z * y * oneMinusCos;
		float m8 = y * sin + x * z * oneMinusCos;
		float m9 = -x * sin + y * z * oneMinusCos;
		float m10 = cos + z * z * oneMinusCos;
		resultInOut[0] = m0;
		resultInOut[4] = m4;
		resultInOut[8] = m8;
		resultInOut[12] = 0.0F;
		resultInOut[1] = m1;
		resultInOut[5] = m5;
		resultInOut[9] = m9;
		resultInOut[13] = 0.0F;
		resultInOut[2] = m2;
		resultInOut[6] = m6;
		resultInOut[10] = m10;
		resultInOut[14] = 0.0F;
		resultInOut[3] = 0.0F;
		resultInOut[7] = 0.0F;
		resultInOut[11] = 0.0F;
		resultInOut[15] = 1.0F;
	}

	public static void setOrtho(float[] result, float left, float right, float bottom, float top, float near, float far)
	{
		// Each check guards a reciprocal below that would otherwise be infinite; reversed bounds
		// pass and mirror that axis.
		if(left == right)
		{
			throw new IllegalArgumentException("matrixArrayOrtho: left == right");
		}
		else if(bottom == top)
		{
			throw new IllegalArgumentException("matrixArrayOrtho: bottom == top");
		}
		else if(near == far)
		{
			throw new IllegalArgumentException("matrixArrayOrtho: near == far");
		}
		else
		{
			// Example: left 0, right 2 gives rWidth 0.5, xScale 1 and xTran -1, mapping x = 0 to
			// -1 and x = 2 to 1. With zScale negative, eye-space z = -near maps to -1 and z = -far
			// to 1.
			float rWidth = 1.0F / (right - left);
			float rHeight = 1.0F / (top - bottom);
			float rDepth = 1.0F / (far - near);
			float xScale = 2.0F * rWidth;
			float yScale = 2.0F * rHeight;
			float zScale = -2.0F * rDepth;
			float xTran = -(right + left) * rWidth;
			float yTran = -(top + bottom) * rHeight;
			float zTran = -(far + near) * rDepth;
			result[0] = xScale;
			result[5] = yScale;
			result[10] = zScale;
			result[12] = xTran;
			result[13] = yTran;
			result[14] = zTran;
			result[15] = 1.0F;
			result[1] = 0.0F;
			result[2] = 0.0F;
			result[3] = 0.0F;
			result[4] = 0.0F;
			result[6] = 0.0F;
			result[7] = 0.0F;
			result[8] = 0.0F;
			result[9] = 0.0F;
			result[11] = 0.0F;
		}
	}

	/**
	 * No check is made: eye equal to center, or up parallel to the view direction, makes a length
	 * zero and fills the matrix with NaN. Matrix.translateM right-multiplies by a translation of
	 * -eye, so the stored translation is the rotated negative eye position.
	 */
	public static void setLookAt(float[] result, float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ)
	{
		float Zx = centerX - eyeX;
		float Zy = centerY - eyeY;
		float Zz = centerZ - eyeZ;
		float rZ = 1.0F / Matrix.length( Zx, Zy, Zz );
		Zx *= rZ;
		Zy *= rZ;
		Zz *= rZ;
		float Xx = Zy * upZ - Zz * upY;
		float Xy = Zz * upX - Zx * upZ;
		float Xz = Zx * upY - Zy * upX;
		float rX = 1.0F / Matrix.length( Xx, Xy, Xz );
		Xx *= rX;
		Xy *= rX;
		Xz *= rX;
		// X and Z are orthogonal unit vectors, so their cross product is already unit length and
		// needs no normalizing.
		float Yx = Xy * Zz - Xz * Zy;
		float Yy = Xz * Zx - Xx * Zz;
		float Yz = Xx * Zy - Xy * Zx;
		// Indices 0, 4 and 8 receive X, so each basis vector lands in a row, giving the transposed
		// and therefore inverse rotation; storing -Z sends the view direction to negative z.
		result[0] = Xx;
		result[1] = Yx;
		result[2] = -Zx;
		result[3] = 0.0F;
		result[4] = Xy;
		result[5] = Yy;
		result[6] = -Zy;
		result[7] = 0.0F;
		result[8] = Xz;
		result[9] = Yz;
		result[10] = -Zz;
		result[11] = 0.0F;
		result[12] = 0.0F;
		result[13] = 0.0F;
		result[14] = 0.0F;
		result[15] = 1.0F;
		Matrix.translateM( result, 0, -eyeX, -eyeY, -eyeZ );
	}

	private static void multiplyInto(float[] result, float[] mata, float[] matb)
	{
		// Result entry column * 4 + row is the dot product of that row of mata with that column of
		// matb; loading all 32 inputs into locals first is what lets result alias mata or matb.
		float a00 = mata[0];
		float a01 = mata[1];
		float a02 = mata[2];
		float a03 = mata[3];
		float a04 = mata[4];
		float a05 = mata[5];
		float a06 = mata[6];
		float a07 = mata[7];
		float a08 = mata[8];
		float a09 = mata[9];
		float a10 = mata[10];
		float a11 = mata[11];
		float a12 = mata[12];
		float a13 = mata[13];
		float a14 = mata[14];
		float a15 = mata[15];
		float b00 = matb[0];
		float b01 = matb[1];
		float b02 = matb[2];
		float b03 = matb[3];
		float b04 = matb[4];
		float b05 = matb[5];
		float b06 = matb[6];
		float b07 = matb[7];
		float b08 = matb[8];
		float b09 = matb[9];
		float b10 = matb[10];
		float b11 = matb[11];
		float b12 = matb[12];
		float b13 = matb[13];
		float b14 = matb[14];
		float b15 = matb[15];
		result[0] = a00 * b00 + a04 * b01 + a08 * b02 + a12 * b03;
		result[4] = a00 * b04 + a04 * b05 + a08 * b06 + a12 * b07;
		result[8] = a00 * b08 + a04 * b09 + a08 * b10 + a12 * b11;
		result[12] = a00 * b12 + a04 * b13 + a08 * b14 + a12 * b15;
		result[1] = a01 * b00 + a05 * b01 + a09 * b02 + a13 * b03;
		result[5] = a01 * b04 + a05 * b05 + a09 * b06 + a13 * b07;
		result[9] = a01 * b08 + a05 * b09 + a09 * b10 + a13 * b11;
		result[13] = a01 * b12 + a05 * b13 + a09 * b14 + a13 * b15;
		result[2] = a02 * b00 + a06 * b01 + a10 * b02 + a14 * b03;
		result[6] = a02 * b04 + a06 * b05 + a10 * b06 + a14 * b07;
		result[10] = a02 * b08 + a06 * b09 + a10 * b10 + a14 * b11;
		result[14] = a02 * b12 + a06 * b13 + a10 * b14 + a14 * b15;
		result[3] = a03 * b00 + a07 * b01 + a11 * b02 + a15 * b03;
		result[7] = a03 * b04 + a07 * b05 + a11 * b06 + a15 * b07;
		result[11] = a03 * b08 + a07 * b09 + a11 * b10 + a15 * b11;
		result[15] = a03 * b12 + a07 * b13 + a11 * b14 + a15 * b15;
	}

	// Transposes the source into a scratch buffer, then inverts it via cofactors.
	public static boolean invertInto(float[] result, int offset, float[] src, int srcOffset)
	{
		float[] m;
		float[] invOut;
		if(invInput == null)
		{
			invInput = new float[16];
		}

		m = invInput;
		// Nothing is written to result until the end, so result may be src itself.
		transposeInto( m, 0, src, srcOffset );
		float m00 = m[0];
		float m01 = m[1];
		float m02 = m[2];
		float m03 = m[3];
		float m10 = m[4];
		float m11 = m[5];
		float m12 = m[6];
		float m13 = m[7];
		float m20 = m[8];
		float m21 = m[9];
		float m22 = m[10];
		float m23 = m[11];
		float m30 = m[12];
		float m31 = m[13];
		float m32 = m[14];
		float m33 = m[15];
		// Pairwise products of the lower two rows of m; each 2x2 minor below is a difference of
		// two of them, shared by the cofactors in entries 0 to 7.
		float v0 = m22 * m33;
		float v1 = m23 * m32;
		float v2 = m21 * m33;
		float v3 = m23 * m31;
		float v4 = m21 * m32;
		float v5 = m22 * m31;
		float v6 = m20 * m33;
		float v7 = m23 * m30;
		float v8 = m20 * m32;
		float v9 = m22 * m30;
		float v10 = m20 * m31;
		float v11 = m21 * m30;
		if(invOutput == null)
		{
			invOutput = new float[16];
		}

		invOut = invOutput;
		invOutput[0] = v0 * m11 + v3 * m12 + v4 * m13 - (v1 * m11 + v2 * m12 + v5 * m13);
		invOut[1] = v1 * m10 + v6 * m12 + v9 * m13 - (v0 * m10 + v7 * m12 + v8 * m13);
		invOut[2] = v2 * m10 + v7 * m11 + v10 * m13 - (v3 * m10 + v6 * m11 + v11 * m13);
		invOut[3] = v5 * m10 + v8 * m11 + v11 * m12 - (v4 * m10 + v9 * m11 + v10 * m12);
		invOut[4] = v1 * m01 + v2 * m02 + v5 * m03 - (v0 * m01 + v3 * m02 + v4 * m03);
		invOut[5] = v0 * m00 + v7 * m02 + v8 * m03 - (v1 * m00 + v6 * m02 + v9 * m03);
		invOut[6] = v3 * m00 + v6 * m01 + v11 * m03 - (v2 * m00 + v7 * m01 + v10 * m03);
		invOut[7] = v4 * m00 + v9 * m01 + v10 * m02 - (v5 * m00 + v8 * m01 + v11 * m02);
		// The same twelve products, now from the upper two rows, feeding the cofactors in entries
		// 8 to 15.
		v0 = m02 * m13;
		v1 = m03 * m12;
		v2 = m01 * m13;
		v3 = m03 * m11;
		v4 = m01 * m12;
		v5 = m02 * m11;
		v6 = m13 * m00;
		v7 = m03 * m10;
		v8 = m12 * m00;
		v9 = m02 * m10;
		v10 = m11 * m00;
		v11 = m10 * m01;
		invOut[8] = v0 * m31 + v3 * m32 + v4 * m33 - (v1 * m31 + v2 * m32 + v5 * m33);
		invOut[9] = v1 * m30 + v6 * m32 + v9 * m33 - (v0 * m30 + v7 * m32 + v8 * m33);
		invOut[10] = v2 * m30 + v7 * m31 + v10 * m33 - (v3 * m30 + v6 * m31 + m33 * v11);
		invOut[11] = v5 * m30 + v8 * m31 + v11 * m32 - (m30 * v4 + m31 * v9 + v10 * m32);
		invOut[12] = v2 * m22 + v5 * m23 + v1 * m21 - (v4 * m23 + v0 * m21 + v3 * m22);
		invOut[13] = v8 * m23 + v0 * m20 + v7 * m22 - (v6 * m22 + v9 * m23 + v1 * m20);
		invOut[14] = v6 * m21 + v11 * m23 + v3 * m20 - (m23 * v10 + v2 * m20 + v7 * m21);
		invOut[15] = v10 * m22 + v4 * m20 + v9 * m21 - (v8 * m21 + v11 * m22 + v5 * m20);
		// Expands the determinant along the first row of m. Example: for a scale by 2 on x, y and
		// z with 1 in the corner, invOut[0] is 4 and det is 8, so result[0] becomes 0.5.
		float det = invOutput[0] * m00 + invOutput[1] * m01 + invOutput[2] * m02 + invOutput[3] * m03;
		// Only exactly zero counts as singular; result stays untouched, while a nearly singular
		// matrix passes and yields very large entries.
		if (det == 0.0F) return false;
		det = 1.0F / det;

		// Writes result[offset] through result[offset + 15], so result needs that many entries
		// past offset.
		for(int i = 0; i < 16; ++i)
		{
			result[i + offset] = invOutput[i] * det;
		}

		return true;
	}

	private static void setFrustum(float[] result, float left, float right, float bottom, float top, float near, float far)
	{
		// All checks run before any write, so a throw leaves result unchanged. Because near must
		// be positive, far equal to near is already caught above.
		if(left == right)
		{
			throw new IllegalArgumentException("matrixArrayFrustum: left == right");
		}
		else if(top == bottom)
		{
			throw new IllegalArgumentException("matrixArrayFrustum: top == bottom");
		}
		else if(near == far)
		{
			throw new IllegalArgumentException("matrixArrayFrustum: near == far");
		}
		else if(near <= 0.0F)
		{
			throw new IllegalArgumentException("matrixArrayFrustum: near <= 0.0f");
		}
		else if(far <= 0.0F)
		{
			throw new IllegalArgumentException("matrixArrayFrustum: far <= 0.0f");
		}
		else
		{
			// With symmetric bounds, as setPerspective passes, A and B are 0. Example: near 1, far
			// 3 gives rDepth -0.5, C = -2 and D = -3, so eye-space z = -1 lands at depth -1 and z
			// = -3 at 1 after division by w.
			float rWidth = 1.0F / (right - left);
			float rHeight = 1.0F / (top - bottom);
			float rDepth = 1.0F / (near - far);
			float x = 2.0F * (near * rWidth);
			float y = 2.0F * (near * rHeight);
			float A = 2.0F * ((right + left) * rWidth);
			float B = (top + bottom) * rHeight;
			float C = (far + near) * rDepth;
			float D = 2.0F * (far * near * rDepth);
			result[0] = x;
			result[5] = y;
			result[8] = A;
			result[9] = B;
			result[10] = C;
			result[14] = D;
			// This -1 with 0 at index 15 makes clip w equal to -z, the value the perspective
			// divide uses.
			result[11] = -1.0F;
			result[1] = 0.0F;
			result[2] = 0.0F;
			result[3] = 0.0F;
			result[4] = 0.0F;
			result[6] = 0.0F;
			result[7] = 0.0F;
			result[12] = 0.0F;
			result[13] = 0.0F;
			result[15] = 0.0F;
		}
	}

	/**
	 * Copies the four entries starting at srcOffset + 4i into positions i, i + 4, i + 8 and i +
	 * 12, swapping rows and columns. result must not overlap the source range: done in place, it
	 * would overwrite entries of later groups before reading them.
	 */
	public static void transposeInto(float[] result, int offset, float[] mat, int srcOffset)
	{
		for(int i = 0; i < 4; ++i)
		{
			int srcRow = srcOffset + i * 4;
			result[i + offset] = mat[srcRow];
			result[i + 4 + offset] = mat[srcRow + 1];
			result[i + 8 + offset] = mat[srcRow + 2];
			result[i + 12 + offset] = mat[srcRow + 3];
		}
	}
}
