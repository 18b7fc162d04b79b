package com.lorrilio.enix;

import android.os.Build;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Abstract wrapper whose methods mirror OpenGL ES 2.0 calls; subclasses supply the real calls. All
 * cached state is static, so every instance shares it.
 */
public abstract class GlApi {
	public static String renderer = null;

	public static String vendor = null;
	
    private static String extensions = null;

    private static boolean initialized = false;

    private static boolean halfFloatSupported = false;

    private static int maxVertexAttribs;

    private static int maxTextureSize;

    /**
     * Arguments pass straight through with the same meaning and order as the matching GL function.
     */
    public abstract void glActiveTexture(int paramInt);

    public abstract void glAttachShader(int paramInt1, int paramInt2);

    public abstract void glBindBuffer(int paramInt1, int paramInt2);

    public abstract void glBindTexture(int paramInt1, int paramInt2);

    public abstract void glBlendFunc(int paramInt1, int paramInt2);

    public abstract void glBufferData(int paramInt1, int paramInt2, Buffer paramBuffer, int paramInt3);

    public abstract void glClear(int paramInt);

    public abstract void glClearColor(float paramFloat1, float paramFloat2, float paramFloat3,
            float paramFloat4);

    public abstract void glClearDepthf(float paramFloat);

    public abstract void glClearStencil(int paramInt);

    public abstract void glColorMask(boolean paramBoolean1, boolean paramBoolean2,
            boolean paramBoolean3, boolean paramBoolean4);

    public abstract void glCompileShader(int paramInt);

    public abstract void glCompressedTexImage2D(int paramInt1, int paramInt2, int paramInt3,
            int paramInt4, int paramInt5, int paramInt6, int paramInt7, Buffer paramBuffer);

    public abstract int glCreateProgram();

    public abstract int glCreateShader(int paramInt);

    public abstract void glCullFace(int paramInt);

    public abstract void glDeleteBuffers(int paramInt, IntBuffer paramIntBuffer);

    public abstract void glDeleteProgram(int paramInt);

    public abstract void glDeleteShader(int paramInt);

    public abstract void glDeleteTextures(int paramInt, IntBuffer paramIntBuffer);

    public abstract void glDepthFunc(int paramInt);

    public abstract void glDepthMask(boolean paramBoolean);

    public abstract void glDetachShader(int paramInt1, int paramInt2);

    public abstract void glDisable(int paramInt);

    public abstract void glDisableVertexAttribArray(int paramInt);

    public abstract void glDrawElements(int paramInt1, int paramInt2, int paramInt3, int paramInt4);

    public abstract void glEnable(int paramInt);

    public abstract void glEnableVertexAttribArray(int paramInt);

    public abstract void glFinish();

    public abstract void glFrontFace(int paramInt);

    public abstract void glGenBuffers(int paramInt, IntBuffer paramIntBuffer);

    public abstract void glGenTextures(int paramInt, IntBuffer paramIntBuffer);

    public abstract int glGetAttribLocation(int paramInt, String paramString);

    public abstract int glGetError();

    public abstract void glGetIntegerv(int paramInt, IntBuffer paramIntBuffer);

    public abstract String glGetProgramInfoLog(int paramInt);

    public abstract void glGetProgramiv(int paramInt1, int paramInt2, IntBuffer paramIntBuffer);

    public abstract String glGetShaderInfoLog(int paramInt);

    public abstract void glGetShaderiv(int paramInt1, int paramInt2, IntBuffer paramIntBuffer);

    public abstract String glGetString(int paramInt);

    public abstract int glGetUniformLocation(int paramInt, String paramString);

    public abstract void glLineWidth(float paramFloat);

    public abstract void glLinkProgram(int paramInt);

    public abstract void glPolygonOffset(float paramFloat1, float paramFloat2);

    public abstract void glShaderSource(int paramInt, String paramString);

    public abstract void glStencilMask(int paramInt);

    public abstract void glTexImage2D(int paramInt1, int paramInt2, int paramInt3, int paramInt4,
            int paramInt5, int paramInt6, int paramInt7, int paramInt8, Buffer paramBuffer);

    public abstract void glTexParameterf(int paramInt1, int paramInt2, float paramFloat);

    public abstract void glUniform1f(int paramInt, float paramFloat);

    public abstract void glUniform3f(int paramInt, float paramFloat1, float paramFloat2,
            float paramFloat3);

    public abstract void glUniform4f(int paramInt, float paramFloat1, float paramFloat2,
            float paramFloat3, float paramFloat4);

    public abstract void glUniformMatrix4fv(int paramInt1, int paramInt2, boolean paramBoolean,
            FloatBuffer paramFloatBuffer);

    public abstract void glUseProgram(int paramInt);

    public abstract void glVertexAttribPointer(int paramInt1, int paramInt2, int paramInt3,
            boolean paramBoolean, int paramInt4, int paramInt5);

    public abstract void glViewport(int paramInt1, int paramInt2, int paramInt3, int paramInt4);

    private static void ensureInitialized()
    {
    }

    /**
     * This must run with a GL context current, because glGetString only returns values then. 7936
     * and 7937 are GL_VENDOR and GL_RENDERER. A null result makes new String throw
     * NullPointerException. 7939 is GL_EXTENSIONS; 34921 and 3379 are GL_MAX_VERTEX_ATTRIBS and
     * GL_MAX_TEXTURE_SIZE; 34466 and 34467 are GL_NUM_COMPRESSED_TEXTURE_FORMATS and
     * GL_COMPRESSED_TEXTURE_FORMATS.
     */
    public final void initialize()
    {
        vendor = new String(glGetString(7936));
        renderer = new String(glGetString(7937));
        extensions = glGetString(7939);
        final IntBuffer value = IntBuffer.allocate(1);
        glGetIntegerv(34921, value);
        maxVertexAttribs = value.get(0);
        glGetIntegerv(3379, value);
        maxTextureSize = value.get(0);
        glGetIntegerv(34466, value);
        formats = new int[value.get(0)];
        glGetIntegerv(34467, IntBuffer.wrap(formats));
        // Half-float support is a substring test on the extension list.
        halfFloatSupported = extensions.contains("GL_OES_vertex_half_float");
        // This is set last, so a true value means every cached value was assigned first.
        initialized = true;
    }

    /**
     * Reads cached state, so the result is only meaningful after initialize.
     */
    public final boolean supportsHalfFloat()
    {
        ensureInitialized();
        return halfFloatSupported;
    }

    /**
     * Returns the cached static value. It stays 0 until initialize assigns it.
     */
    public static int getMaxVertexAttribs()
    {
        ensureInitialized();
        return maxVertexAttribs;
    }

    public static int getMaxTextureSize()
    {
        ensureInitialized();
        return maxTextureSize;
    }

    /**
     * Does not trigger initialization; it only reports it.
     */
    public static boolean isInitialized()
    {
        return initialized;
    }

    public static void clearCache()
    {
    }
    
    public static void flushCache()
    {
    }
    
    private static int[] formats;

    /**
     * Linear scan over the known formats. formats must be assigned before the call, because a null
     * array throws NullPointerException.
     */
    public static boolean hasFormat(int paramInt)
    {
        for (int i = 0;i < formats.length;i++)
            if (formats[i] == paramInt)
                return true;
        return false;
    }

	static
	{
        int version = Build.VERSION.SDK_INT;
	}
	
	
}
