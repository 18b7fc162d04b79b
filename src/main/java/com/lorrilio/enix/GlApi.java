/*
 * Declares the GLES20 calls as abstract methods for a subclass to implement, and keeps static
 * caches of device limits that initialize fills through those methods. initialize must run before
 * the static getters and hasFormat read the cache; until then the getters return 0 or false and
 * hasFormat throws NullPointerException, because formats is still null. isInitialized reports
 * whether that fill finished. The caches are static, so a later initialize on any instance
 * overwrites them for every caller.
 */
package com.lorrilio.enix;

import android.opengl.GLES20;
import android.os.Build;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public abstract class GlApi {
	public static String renderer = null;

	public static String vendor = null;
	
    /**
     * Full string from GL_EXTENSIONS, a space-separated list of extension names, which only
     * initialize reads.
     */
    private static String extensions = null;

    private static boolean initialized = false;

    /**
     * True when the extension string contains GL_OES_vertex_half_float; false before initialize.
     */
    private static boolean halfFloatSupported = false;

    private static int maxVertexAttribs;

    private static int maxTextureSize;

    /**
     * Each abstract method takes the arguments of the GLES20 call of the same name; initialize
     * depends only on glGetString and glGetIntegerv.
     */
    public abstract void glActiveTexture(int texture);

    public abstract void glAttachShader(int program, int shader);

    public abstract void glBindBuffer(int target, int buffer);

    public abstract void glBindTexture(int target, int texture);

    public abstract void glBlendFunc(int sfactor, int dfactor);

    public abstract void glBufferData(int target, int size, Buffer data, int usage);

    public abstract void glClear(int mask);

    public abstract void glClearColor(float red, float green, float blue,
            float alpha);

    public abstract void glClearDepthf(float depth);

    public abstract void glClearStencil(int s);

    public abstract void glColorMask(boolean red, boolean green,
            boolean blue, boolean alpha);

    public abstract void glCompileShader(int shader);

    public abstract void glCompressedTexImage2D(int target, int level, int internalformat,
            int width, int height, int border, int imageSize, Buffer data);

    public abstract int glCreateProgram();

    public abstract int glCreateShader(int type);

    public abstract void glCullFace(int mode);

    public abstract void glDeleteBuffers(int n, IntBuffer buffers);

    public abstract void glDeleteProgram(int program);

    public abstract void glDeleteShader(int shader);

    public abstract void glDeleteTextures(int n, IntBuffer textures);

    public abstract void glDepthFunc(int func);

    public abstract void glDepthMask(boolean flag);

    public abstract void glDetachShader(int program, int shader);

    public abstract void glDisable(int cap);

    public abstract void glDisableVertexAttribArray(int index);

    /**
     * The last argument is a byte offset into the bound element buffer, not a client-side array.
     */
    public abstract void glDrawElements(int mode, int count, int type, int offset);

    public abstract void glEnable(int cap);

    public abstract void glEnableVertexAttribArray(int index);

    public abstract void glFinish();

    public abstract void glFrontFace(int mode);

    public abstract void glGenBuffers(int n, IntBuffer buffers);

    public abstract void glGenTextures(int n, IntBuffer textures);

    public abstract int glGetAttribLocation(int program, String name);

    public abstract int glGetError();

    public abstract void glGetIntegerv(int pname, IntBuffer params);

    public abstract String glGetProgramInfoLog(int program);

    public abstract void glGetProgramiv(int program, int pname, IntBuffer params);

    public abstract String glGetShaderInfoLog(int shader);

    public abstract void glGetShaderiv(int shader, int pname, IntBuffer params);

    public abstract String glGetString(int name);

    public abstract int glGetUniformLocation(int program, String name);

    public abstract void glLineWidth(float width);

    public abstract void glLinkProgram(int program);

    public abstract void glPolygonOffset(float factor, float units);

    public abstract void glShaderSource(int shader, String string);

    public abstract void glStencilMask(int mask);

    public abstract void glTexImage2D(int target, int level, int internalformat, int width,
            int height, int border, int format, int type, Buffer pixels);

    public abstract void glTexParameterf(int target, int pname, float param);

    public abstract void glUniform1f(int location, float x);

    public abstract void glUniform3f(int location, float x, float y,
            float z);

    public abstract void glUniform4f(int location, float x, float y,
            float z, float w);

    public abstract void glUniformMatrix4fv(int location, int count, boolean transpose,
            FloatBuffer value);

    public abstract void glUseProgram(int program);

    /**
     * As with glDrawElements, offset is a byte offset into the bound array buffer.
     */
    public abstract void glVertexAttribPointer(int index, int size, int type,
            boolean normalized, int stride, int offset);

    public abstract void glViewport(int x, int y, int width, int height);

    private static void ensureInitialized()
    {
    }

    /**
     * This must run with a GL context current, because glGetString only returns values then. A
     * null vendor or renderer makes new String throw NullPointerException.
     */
    public final void initialize()
    {
        vendor = new String(glGetString(GLES20.GL_VENDOR));
        renderer = new String(glGetString(GLES20.GL_RENDERER));
        extensions = glGetString(GLES20.GL_EXTENSIONS);
        // One single-int buffer serves every query below, so each result is read with get(0)
        // before the next call overwrites it.
        final IntBuffer value = IntBuffer.allocate(1);
        glGetIntegerv(GLES20.GL_MAX_VERTEX_ATTRIBS, value);
        maxVertexAttribs = value.get(0);
        glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, value);
        maxTextureSize = value.get(0);
        glGetIntegerv(GLES20.GL_NUM_COMPRESSED_TEXTURE_FORMATS, value);
        // The count query sizes the array; a count of 3, for example, gives formats three slots,
        // and a count of 0 gives an empty array that makes hasFormat return false.
        formats = new int[value.get(0)];
        // Wrapping formats lets GL write the format codes straight into that array.
        glGetIntegerv(GLES20.GL_COMPRESSED_TEXTURE_FORMATS, IntBuffer.wrap(formats));
        halfFloatSupported = extensions.contains("GL_OES_vertex_half_float");
        // This is set last, so a true value means every cached value was assigned first.
        initialized = true;
    }

    /**
     * Reads the static cache, so it returns false until initialize has run on some instance.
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

    /**
     * Stays 0 until initialize reads GL_MAX_TEXTURE_SIZE.
     */
    public static int getMaxTextureSize()
    {
        ensureInitialized();
        return maxTextureSize;
    }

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
     * Linear scan over the codes cached by initialize, stopping at the first match; it needs
     * initialize to have run, since formats is null before.
     */
    public static boolean hasFormat(int format)
    {
        for (int i = 0;i < formats.length;i++)
            if (formats[i] == format)
                return true;
        return false;
    }

	static
	{
        int version = Build.VERSION.SDK_INT;
	}
	
	
}
