/*
 * Shared static helpers for GLES 2.0 code. They copy float arrays into direct native-order buffers
 * that GL calls can read, turn a pending glGetError code into a logged RuntimeException, and
 * compile shader source, logging failures rather than throwing them.
 */
package gl;

import static app.strings.ReviewConfig.decodeString;

import app.tagging.Tag;

import text.BooleanAppender;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Static OpenGL utilities */
public final class GlUtil implements Tag {
  /**
   * Zero, passed where GL expects a mip level, border or array offset of 0.
   */
  public static final int NONE = 0;

  static {
    // Builds an identity matrix and discards it
    Matrix.setIdentityM(new float[16], 0);
  }

  @SuppressWarnings("SameParameterValue")
  public static FloatBuffer toFloatBuffer(float[] arr) {
    // Uses four bytes per float; a direct buffer in native byte order is what GL needs to read the
    // data as floats.
    ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
    bb.order(ByteOrder.nativeOrder());
    FloatBuffer fb = bb.asFloatBuffer();
    fb.put(arr);
    // Rewinds so the caller reads from the first float rather than from past the last one.
    fb.position(0);
    return fb;
  }

  /** Checks for a GL error, logs it and throws {@link RuntimeException} if found */
  public static void checkGlError(@SuppressWarnings("SameParameterValue") String msg) {
    // glGetError returns and clears one recorded error, so further error flags may remain for the
    // next check.
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      String error1 = BooleanAppender.newBuilder(msg).append(decodeString("> kpIvvsv 4|")).append(Integer.toHexString(error)).toString();
      Log.e(decodeString("QKpYxmp"), error1);
      throw new RuntimeException(error1);
    }
  }

  public static int compileShader(int shaderType, String source) {
    int shader = GLES20.glCreateShader(shaderType);
    checkGlError(decodeString("kpGviexiWlehiv x}tiA") + shaderType);
    GLES20.glShaderSource(shader, source);
    GLES20.glCompileShader(shader);
    int[] compiled = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
    // On compile failure the info log is logged, the shader is deleted and 0 is returned, so
    // callers must test for 0.
    if (compiled[0] == 0) {
      Log.e(decodeString("QKpYxmp"), decodeString("Gsyph rsx gsqtmpi wlehiv ") + shaderType + decodeString(">"));
      Log.e(decodeString("QKpYxmp"), decodeString(" ") + GLES20.glGetShaderInfoLog(shader));
      GLES20.glDeleteShader(shader);
      shader = 0;
    }
    return shader;
  }
}
