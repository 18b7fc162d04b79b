/*
 * Checks that GlApi.initialize reads the GL's vendor, renderer, limits, compressed formats and
 * extension list and keeps them where later queries can read them. CallerGl subclasses GlApi,
 * answers only those queries with fixed values and does nothing on every other call, so each
 * result can be traced straight to its answers. The cached vendor, renderer and limits are read
 * through static members, so what one initialize stores is seen by every later caller; the
 * half-float test initializes twice and checks that the second extension list replaces the first.
 */
package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlApiTest {

	/** A caller's GL: answers the queries of initialize; every other call does nothing. */
	private static final class CallerGl extends GlApi {
		/**
		 * The extension list this GL reports, given as space-separated names in the tests below.
		 */
		private final String extensions;

		CallerGl(String extensions) {
			this.extensions = extensions;
		}

		@Override
		public String glGetString(int name) {
			// Vendor, renderer and extensions are the only names answered; any other name gets
			// null.
			return name == GLES20.GL_VENDOR ? "Vendor" : name == GLES20.GL_RENDERER ? "Renderer" : name == GLES20.GL_EXTENSIONS ? extensions : null;
		}

		@Override
		public void glGetIntegerv(int pname, IntBuffer params) {
			// Each query writes by absolute index, so the buffer's position is left alone, and a
			// name not listed leaves the buffer as it was.
			if (pname == GLES20.GL_MAX_VERTEX_ATTRIBS) params.put(0, 16);
			if (pname == GLES20.GL_MAX_TEXTURE_SIZE) params.put(0, 4096);
			// The count of 2 matches the two codes written for GL_COMPRESSED_TEXTURE_FORMATS,
			// which fill indexes 0 and 1, so the buffer passed for that query must hold at least
			// two ints or put throws.
			if (pname == GLES20.GL_NUM_COMPRESSED_TEXTURE_FORMATS) params.put(0, 2);
			if (pname == GLES20.GL_COMPRESSED_TEXTURE_FORMATS) params.put(0, 0x8D64).put(1, 0x9274);
		}

		/**
		 * From here on each GL call is a no-op, so initialize may make any of them without
		 * changing what the tests read.
		 */
		@Override public void glActiveTexture(int texture) { }
		@Override public void glAttachShader(int program, int shader) { }
		@Override public void glBindBuffer(int target, int buffer) { }
		@Override public void glBindTexture(int target, int texture) { }
		@Override public void glBlendFunc(int sfactor, int dfactor) { }
		@Override public void glBufferData(int target, int size, Buffer data, int usage) { }
		@Override public void glClear(int mask) { }
		@Override public void glClearColor(float red, float green, float blue, float alpha) { }
		@Override public void glClearDepthf(float depth) { }
		@Override public void glClearStencil(int s) { }
		@Override public void glColorMask(boolean red, boolean green, boolean blue, boolean alpha) { }
		@Override public void glCompileShader(int shader) { }
		@Override public void glCompressedTexImage2D(int target, int level, int internalformat, int width, int height, int border, int imageSize, Buffer data) { }
		/**
		 * Creating calls answer 0 and generating calls write nothing, so no real object handle is
		 * ever produced.
		 */
		@Override public int glCreateProgram() { return 0; }
		@Override public int glCreateShader(int type) { return 0; }
		@Override public void glCullFace(int mode) { }
		@Override public void glDeleteBuffers(int n, IntBuffer buffers) { }
		@Override public void glDeleteProgram(int program) { }
		@Override public void glDeleteShader(int shader) { }
		@Override public void glDeleteTextures(int n, IntBuffer textures) { }
		@Override public void glDepthFunc(int func) { }
		@Override public void glDepthMask(boolean flag) { }
		@Override public void glDetachShader(int program, int shader) { }
		@Override public void glDisable(int cap) { }
		@Override public void glDisableVertexAttribArray(int index) { }
		@Override public void glDrawElements(int mode, int count, int type, int offset) { }
		@Override public void glEnable(int cap) { }
		@Override public void glEnableVertexAttribArray(int index) { }
		@Override public void glFinish() { }
		@Override public void glFrontFace(int mode) { }
		@Override public void glGenBuffers(int n, IntBuffer buffers) { }
		@Override public void glGenTextures(int n, IntBuffer textures) { }
		@Override public int glGetAttribLocation(int program, String name) { return 0; }
		/**
		 * An error query answers 0, which GL defines as GL_NO_ERROR, so no call looks failed.
		 */
		@Override public int glGetError() { return 0; }
		/**
		 * Info logs come back null.
		 */
		@Override public String glGetProgramInfoLog(int program) { return null; }
		@Override public void glGetProgramiv(int program, int pname, IntBuffer params) { }
		@Override public String glGetShaderInfoLog(int shader) { return null; }
		@Override public void glGetShaderiv(int shader, int pname, IntBuffer params) { }
		@Override public int glGetUniformLocation(int program, String name) { return 0; }
		@Override public void glLineWidth(float width) { }
		@Override public void glLinkProgram(int program) { }
		@Override public void glPolygonOffset(float factor, float units) { }
		@Override public void glShaderSource(int shader, String string) { }
		@Override public void glStencilMask(int mask) { }
		@Override public void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) { }
		@Override public void glTexParameterf(int target, int pname, float param) { }
		@Override public void glUniform1f(int location, float x) { }
		@Override public void glUniform3f(int location, float x, float y, float z) { }
		@Override public void glUniform4f(int location, float x, float y, float z, float w) { }
		@Override public void glUniformMatrix4fv(int location, int count, boolean transpose, FloatBuffer value) { }
		@Override public void glUseProgram(int program) { }
		@Override public void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int offset) { }
		@Override public void glViewport(int x, int y, int width, int height) { }
	}

	@Test
	public void initializeCachesWhatTheGlAnswers() {
		// Only initialize is called; every assertion after it reads what it cached.
		new CallerGl("GL_OES_depth24").initialize();
		assertTrue(GlApi.isInitialized());
		assertEquals("Vendor", GlApi.vendor);
		assertEquals("Renderer", GlApi.renderer);
		// 16 and 4096 are the integers CallerGl wrote for those two queries.
		assertEquals(16, GlApi.getMaxVertexAttribs());
		assertEquals(4096, GlApi.getMaxTextureSize());
		// 0x9274 is one of the two codes CallerGl lists as compressed formats; 0x8C00 is not among
		// them, so hasFormat answers false.
		assertTrue(GlApi.hasFormat(0x9274));
		assertFalse(GlApi.hasFormat(0x8C00));
	}

	@Test
	public void halfFloatIsSupportedOnlyWhenTheExtensionListNamesIt() {
		// The name must be found inside a list of two space-separated names.
		GlApi gl = new CallerGl("GL_OES_depth24 GL_OES_vertex_half_float");
		gl.initialize();
		assertTrue(gl.supportsHalfFloat());
		gl = new CallerGl("GL_OES_depth24");
		// Initializing again with a list that lacks the name turns support off, so the answer
		// follows the latest initialize.
		gl.initialize();
		assertFalse(gl.supportsHalfFloat());
	}
}
