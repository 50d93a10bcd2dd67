/*
 * Holds a raw EGLSurface handle together with the EglState whose display created it. The handle
 * starts as EGL_NO_SURFACE and returns to that value after a successful destroy.
 */
package egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import egl2.EglState;
import app.tagging.Tag;

public class EglSurface implements Tag {
    public EGLSurface eglSurface=EGL14.EGL_NO_SURFACE;
    public final EglState eglState;

    public EglSurface(EglState eglState) {
        this.eglState = eglState;
    }

    /**
     * On an EGL failure it throws and keeps the handle, so the caller can still see which surface
     * failed.
     */
    public final void destroy() {
        if(EGL14.eglDestroySurface(eglState.display, eglSurface)){
            eglSurface=EGL14.EGL_NO_SURFACE;
        }else {
            String s;
            // Shift printable characters back to recover the error message
            char[] out = new char[21];
            for (int i = 0; i < 21; i++) {
                char ch = "vipiewiWyvjegi ivvsv ".charAt(i);
                out[i] = ch <= 127 && ch >= 33 ? (char) (((ch - 37) % 94 + 94) % 94 + 33) : ch;
            }
            s = new String(out);
            throw new RuntimeException(s);
        }
    }
}
