/*
 * Stand-in for the GPU driver: the GL ES 2 calls that libGDX makes, for Robolectric, which has
 * no driver behind android.opengl.GLES20. Nothing is drawn. Objects get fresh ids, status
 * queries report success, so shaders compile and link, and the version string is answered.
 */
package com.google.android.gles_jni;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these static methods in place of GLES20's; one counter, lastId, numbers all
 * created programs, shaders and textures, starting at 1.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {
    private static int lastId = 0;

    @Implementation protected static void glActiveTexture(int texture) {}
    @Implementation protected static void glAttachShader(int program, int shader) {}
    @Implementation protected static void glBindTexture(int target, int texture) {}
    @Implementation protected static void glBlendFunc(int sfactor, int dfactor) {}
    @Implementation protected static void glBlendFuncSeparate(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha) {}
    @Implementation protected static void glClear(int mask) {}
    @Implementation protected static void glClearColor(float red, float green, float blue, float alpha) {}
    @Implementation protected static void glCompileShader(int shader) {}
    @Implementation protected static int glCreateProgram() { return ++lastId; }
    @Implementation protected static int glCreateShader(int type) { return ++lastId; }
    @Implementation protected static void glDeleteProgram(int program) {}
    @Implementation protected static void glDeleteShader(int shader) {}
    @Implementation protected static void glDeleteTextures(int n, int[] textures, int offset) {}
    @Implementation protected static void glDeleteTextures(int n, IntBuffer textures) {}
    @Implementation protected static void glDepthMask(boolean flag) {}
    @Implementation protected static void glDisable(int cap) {}
    @Implementation protected static void glDisableVertexAttribArray(int index) {}
    @Implementation protected static void glDrawElements(int mode, int count, int type, int offset) {}
    @Implementation protected static void glDrawElements(int mode, int count, int type, Buffer indices) {}
    @Implementation protected static void glEnable(int cap) {}
    @Implementation protected static void glEnableVertexAttribArray(int index) {}
    @Implementation protected static void glGenTextures(int n, int[] textures, int offset) {
        for (int i = 0; i < n; i++) {
            textures[offset + i] = ++lastId;
        }
    }
    @Implementation protected static void glGenTextures(int n, IntBuffer textures) {
        for (int i = 0; i < n; i++) {
            textures.put(textures.position() + i, ++lastId);
        }
    }
    @Implementation protected static void glGetActiveAttrib(int program, int index, int bufsize, int[] length, int lengthOffset,
            int[] size, int sizeOffset, int[] type, int typeOffset, byte[] name, int nameOffset) {
        // Writes length 0, an empty name, where a driver gives the attribute's name length; size,
        // type and name stay unset.
        length[lengthOffset] = 0;
    }
    @Implementation protected static void glGetActiveUniform(int program, int index, int bufsize, int[] length, int lengthOffset,
            int[] size, int sizeOffset, int[] type, int typeOffset, byte[] name, int nameOffset) {
        length[lengthOffset] = 0;
    }
    /**
     * Gives 0 for any name, where a driver gives -1 for a name the program lacks.
     */
    @Implementation protected static int glGetAttribLocation(int program, String name) { return 0; }
    /**
     * Writes 1 whatever pname asks, so compile and link status queries read GL_TRUE.
     */
    @Implementation protected static void glGetIntegerv(int pname, IntBuffer params) { params.put(params.position(), 1); }
    @Implementation protected static void glGetProgramiv(int program, int pname, IntBuffer params) { params.put(params.position(), 1); }
    @Implementation protected static void glGetShaderiv(int shader, int pname, IntBuffer params) { params.put(params.position(), 1); }
    @Implementation protected static String glGetString(int name) { return "OpenGL ES 2.0 stand-in"; }
    @Implementation protected static int glGetUniformLocation(int program, String name) { return 0; }
    @Implementation protected static void glLinkProgram(int program) {}
    @Implementation protected static void glPixelStorei(int pname, int param) {}
    @Implementation protected static void glScissor(int x, int y, int width, int height) {}
    @Implementation protected static void glShaderSource(int shader, String string) {}
    @Implementation protected static void glTexImage2D(int target, int level, int internalformat, int width, int height,
            int border, int format, int type, Buffer pixels) {}
    @Implementation protected static void glTexParameterf(int target, int pname, float param) {}
    @Implementation protected static void glTexParameteri(int target, int pname, int param) {}
    @Implementation protected static void glUniform1i(int location, int x) {}
    @Implementation protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {}
    @Implementation protected static void glUniformMatrix4fv(int location, int count, boolean transpose, FloatBuffer value) {}
    @Implementation protected static void glUseProgram(int program) {}
    @Implementation protected static void glVertexAttribPointerBounds(int indx, int size, int type, boolean normalized, int stride,
            Buffer ptr, int remaining) {}
    @Implementation protected static void glViewport(int x, int y, int width, int height) {}
}
