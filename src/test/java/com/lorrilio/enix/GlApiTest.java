package com.lorrilio.enix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
		private final String extensions;

		CallerGl(String extensions) {
			this.extensions = extensions;
		}

		@Override
		public String glGetString(int name) {
			return name == 7936 ? "Vendor" : name == 7937 ? "Renderer" : name == 7939 ? extensions : null;
		}

		@Override
		public void glGetIntegerv(int name, IntBuffer params) {
			if (name == 34921) params.put(0, 16);
			if (name == 3379) params.put(0, 4096);
			if (name == 34466) params.put(0, 2);
			if (name == 34467) params.put(0, 0x8D64).put(1, 0x9274);
		}

		@Override public void glActiveTexture(int paramInt) { }
		@Override public void glAttachShader(int paramInt1, int paramInt2) { }
		@Override public void glBindBuffer(int paramInt1, int paramInt2) { }
		@Override public void glBindTexture(int paramInt1, int paramInt2) { }
		@Override public void glBlendFunc(int paramInt1, int paramInt2) { }
		@Override public void glBufferData(int paramInt1, int paramInt2, Buffer paramBuffer, int paramInt3) { }
		@Override public void glClear(int paramInt) { }
		@Override public void glClearColor(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) { }
		@Override public void glClearDepthf(float paramFloat) { }
		@Override public void glClearStencil(int paramInt) { }
		@Override public void glColorMask(boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4) { }
		@Override public void glCompileShader(int paramInt) { }
		@Override public void glCompressedTexImage2D(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, Buffer paramBuffer) { }
		@Override public int glCreateProgram() { return 0; }
		@Override public int glCreateShader(int paramInt) { return 0; }
		@Override public void glCullFace(int paramInt) { }
		@Override public void glDeleteBuffers(int paramInt, IntBuffer paramIntBuffer) { }
		@Override public void glDeleteProgram(int paramInt) { }
		@Override public void glDeleteShader(int paramInt) { }
		@Override public void glDeleteTextures(int paramInt, IntBuffer paramIntBuffer) { }
		@Override public void glDepthFunc(int paramInt) { }
		@Override public void glDepthMask(boolean paramBoolean) { }
		@Override public void glDetachShader(int paramInt1, int paramInt2) { }
		@Override public void glDisable(int paramInt) { }
		@Override public void glDisableVertexAttribArray(int paramInt) { }
		@Override public void glDrawElements(int paramInt1, int paramInt2, int paramInt3, int paramInt4) { }
		@Override public void glEnable(int paramInt) { }
		@Override public void glEnableVertexAttribArray(int paramInt) { }
		@Override public void glFinish() { }
		@Override public void glFrontFace(int paramInt) { }
		@Override public void glGenBuffers(int paramInt, IntBuffer paramIntBuffer) { }
		@Override public void glGenTextures(int paramInt, IntBuffer paramIntBuffer) { }
		@Override public int glGetAttribLocation(int paramInt, String paramString) { return 0; }
		@Override public int glGetError() { return 0; }
		@Override public String glGetProgramInfoLog(int paramInt) { return null; }
		@Override public void glGetProgramiv(int paramInt1, int paramInt2, IntBuffer paramIntBuffer) { }
		@Override public String glGetShaderInfoLog(int paramInt) { return null; }
		@Override public void glGetShaderiv(int paramInt1, int paramInt2, IntBuffer paramIntBuffer) { }
		@Override public int glGetUniformLocation(int paramInt, String paramString) { return 0; }
		@Override public void glLineWidth(float paramFloat) { }
		@Override public void glLinkProgram(int paramInt) { }
		@Override public void glPolygonOffset(float paramFloat1, float paramFloat2) { }
		@Override public void glShaderSource(int paramInt, String paramString) { }
		@Override public void glStencilMask(int paramInt) { }
		@Override public void glTexImage2D(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Buffer paramBuffer) { }
		@Override public void glTexParameterf(int paramInt1, int paramInt2, float paramFloat) { }
		@Override public void glUniform1f(int paramInt, float paramFloat) { }
		@Override public void glUniform3f(int paramInt, float paramFloat1, float paramFloat2, float paramFloat3) { }
		@Override public void glUniform4f(int paramInt, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) { }
		@Override public void glUniformMatrix4fv(int paramInt1, int paramInt2, boolean paramBoolean, FloatBuffer paramFloatBuffer) { }
		@Override public void glUseProgram(int paramInt) { }
		@Override public void glVertexAttribPointer(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean, int paramInt4, int paramInt5) { }
		@Override public void glViewport(int paramInt1, int paramInt2, int paramInt3, int paramInt4) { }
	}

	@Test
	public void initializeCachesWhatTheGlAnswers() {
		new CallerGl("GL_OES_depth24").initialize();
		assertTrue(GlApi.isInitialized());
		assertEquals("Vendor", GlApi.vendor);
		assertEquals("Renderer", GlApi.renderer);
		assertEquals(16, GlApi.getMaxVertexAttribs());
		assertEquals(4096, GlApi.getMaxTextureSize());
		assertTrue(GlApi.hasFormat(0x9274));
		assertFalse(GlApi.hasFormat(0x8C00));
	}

	@Test
	public void halfFloatIsSupportedOnlyWhenTheExtensionListNamesIt() {
		GlApi gl = new CallerGl("GL_OES_depth24 GL_OES_vertex_half_float");
		gl.initialize();
		assertTrue(gl.supportsHalfFloat());
		gl = new CallerGl("GL_OES_depth24");
		gl.initialize();
		assertFalse(gl.supportsHalfFloat());
	}
}
