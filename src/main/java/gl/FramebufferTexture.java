/*
 * Wraps one GL texture and one framebuffer whose color attachment is that texture, so drawing
 * while the framebuffer is bound lands in the texture. allocate generates both names, sizes and
 * attaches the texture, checks completeness, clears it and sets the viewport, and leaves the
 * default framebuffer bound. release deletes whichever names are positive and resets them to -1.
 * clearFramebuffer needs allocate to have run first, or it throws.
 */
package gl;

import static app.strings.ReviewConfig.decodeString;
import static gl.GlUtil.NONE;
import static gl.GlUtil.checkGlError;

import app.tagging.Tag;

import format.CharLoopHelper;

import android.opengl.GLES20;

/**
 * Renders into color texture via frame buffer.
 * The texture is minified with GL_NEAREST, magnified with GL_LINEAR and wraps as GL_CLAMP_TO_EDGE.
 * The texture name can be retrieved by calling {@link #getTexture()}
 */
public class FramebufferTexture implements Tag {
  /**
   * These are single-element arrays because the GLES20 gen and delete calls take int arrays; -1
   * means no name is held.
   */
  public final int[] textures = {-1};
  public final int[] framebuffers = {-1};

  /**
   * Gets the texture this {@link FramebufferTexture} renders into
   */
  public final int getTexture() {
    return textures[0];
  }

  /**
   *  Release resources
   */
  public final void release() {
    // Only positive names are deleted and reset, so a second release, or a release before
    // allocate, does nothing.
    if (textures[0] > 0) {
      GLES20.glDeleteTextures(textures.length, textures, 0);
      textures[0] = -1;
    }
    if (framebuffers[0] > 0) {
      GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
      framebuffers[0] = -1;
    }
  }

  public final void unbind() {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }

  /** Allocates texture with specified dimensions */
  public final void allocate(int texWidth, int texHeight, boolean useRgb) {
    // The same constant serves as both internal and pixel format, which GLES 2.0 requires to
    // match.
    int texFormat = useRgb ? GLES20.GL_RGB : GLES20.GL_RGBA;
    checkGlError(decodeString("tviteviJveqifyjjiv wxevx"));
    GLES20.glGenTextures(textures.length, textures, NONE);
    checkGlError(decodeString("kpKirXi|xyviw"));
    // The count comes from textures.length, so both arrays must keep the same length.
    GLES20.glGenFramebuffers(textures.length, framebuffers, NONE);
    checkGlError(decodeString("kpKirJveqifyjjivw"));
    for (int i = 0; i < textures.length; i++) {
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
      checkGlError(decodeString("kpFmrhXi|xyvi ") + textures[i]);
      // Null data reserves texWidth by texHeight storage without uploading any pixels.
      GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, NONE, texFormat, texWidth, texHeight, NONE, texFormat, GLES20.GL_UNSIGNED_BYTE, null);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, (float) GLES20.GL_NEAREST);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, (float) GLES20.GL_LINEAR);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      checkGlError(decodeString("kpXi|Teveqixiv"));
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i]);
      checkGlError(decodeString("kpFmrhJveqifyjjiv ") + framebuffers[i]);
      GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[i], 0);
      checkGlError(decodeString("kpJveqifyjjivXi|xyvi6H"));
      int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
      // Throwing here leaves both names allocated and the framebuffer still bound.
      if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
        throw new RuntimeException(CharLoopHelper.buildMessage("Jveqifyjjiv rsx gsqtpixi0 wxexywA", new StringBuilder(), status));
      }
    }
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    // Shift printable ASCII characters of the encoded message
    char[] doneChars = new char[23];
    // Characters in 33..127 are shifted by subtracting 37, wrapping modulo 94 and adding 33;
    // others, such as spaces, pass through unchanged.
    for (int i = 0; i < 23; i++) {
      int c = "tviteviJveqifyjjiv hsri".charAt(i);
      if (c <= 127 && c >= 33) {
        c -= 37;
        int shifted = c % 94;
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      doneChars[i] = (char) c;
    }
    checkGlError(new String(doneChars));
    // Clears the new texture through its framebuffer; the viewport is then sized to the texture
    // and the default framebuffer rebound.
    clearFramebuffer();
    // Set the viewport
    GLES20.glViewport(0, 0, texWidth, texHeight);
    unbind();
  }

  public final void clearFramebuffer() {
    // A positive name means allocate has run and release has not; otherwise this throws instead of
    // clearing.
    if (framebuffers[0] > 0) {
      checkGlError(decodeString("kpFmrhJveqifyjjiv wxevx"));
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
      checkGlError(decodeString("kpFmrhJveqifyjjiv irh"));
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
      checkGlError(decodeString("kpGpiev irh"));
    } else {
      // Shift printable ASCII characters of the encoded message
      char[] chars = new char[11];
      for (int i = 0; i < 11; i++) {
        int c = "JFS mrzepmh".charAt(i);
        if (c <= 127 && c >= 33) {
          c -= 37;
          int shifted = c % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        chars[i] = (char) c;
      }
      throw new RuntimeException(new String(chars));
    }
  }
}
