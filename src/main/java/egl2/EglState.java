/*
 * Holds the EGL display, config, context and client version for one EglSession; InitTask fills it
 * in and release tears it down. chooseConfig picks an 8-bit RGBA config for GLES 2 or 3, and
 * checkError turns a pending EGL error into an exception. makeCurrent detaches the context from
 * the calling thread, and finalize releases a state that was never released explicitly.
 */
package egl2;

import app.strings.StringDecoder;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import text.StringBuilders;

public final class EglState implements Tag {

    public EGLContext context;
    public EGLConfig config;
    public int version;
    public EGLDisplay display;

    /**
     * Throws when eglGetError reports anything but EGL_SUCCESS. The message is the caller's label,
     * a fixed suffix and the code in hex, so 12291 is appended as 3003. eglGetError also clears
     * the pending error, so call this right after the EGL call it checks.
     */
    public static void checkError(String str) {
        int err = EGL14.eglGetError();
        if (err  != EGL14.EGL_SUCCESS) {
            StringBuilder builder = StringBuilders.startWith(str);
            // shift printable characters back to restore the message
            char[] chars = new char[15];
            for (int i = 0; i < 15; i++) {
                int c = "> IKP ivvsv> 4|".charAt(i);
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
            throw new RuntimeException(builder.append(new String(chars)).append(Integer.toHexString(err )).toString());
        }
    }

    /**
     * Asks for one config with 8 bits per channel. Version 3 or above accepts ES3 or ES2
     * renderable configs, and lower versions accept ES2 only. Null is returned when
     * eglChooseConfig fails, and when nothing matched, config[0] keeps its initial null.
     */
    public EGLConfig chooseConfig(int glVersion) {
        int[] attribToChoose = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, glVersion >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR | EGL14.EGL_OPENGL_ES2_BIT : EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE, 0,
                EGL14.EGL_NONE
        };

        EGLConfig[] config = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(display, attribToChoose, 0, config, 0, config.length, numConfigs, 0)) {
            Log.w(StringDecoder.decodeString("QKpYxmp"), StringDecoder.decodeString("yrefpi xs jmrh VKF<<<< 3 ") + glVersion + StringDecoder.decodeString(" IKPGsrjmk"));
            return null;
        }
        return config[0];
    }

    /**
     * Unbinds before destroying the context and terminating the display, then resets the fields so
     * that finalize and later calls see EGL_NO_DISPLAY and skip the teardown.
     */
    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGLSurface surface = EGL14.EGL_NO_SURFACE;
            EGL14.eglMakeCurrent(display, surface, surface, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }

    /**
     * Despite the name it binds no surface and EGL_NO_CONTEXT, which detaches whatever context the
     * calling thread has on display; a failure throws.
     */
    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
            // shift printable characters back to restore the message
            char[] chars = new char[21];
            for (int i = 0; i < 21; i++) {
                int c = "ikpQeoiGyvvirx jempih".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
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

    @Override
    public final void finalize() throws Throwable {
        try {
            if (display != EGL14.EGL_NO_DISPLAY) {
                Log.w(StringDecoder.decodeString("QKpYxmp"), StringDecoder.decodeString("[EVRMRK> IkpGsvi {ew rsx i|tpmgmxp} vipiewih 11 wxexi qe} fi pieoih"));
                release();
            }
        } finally {
            super.finalize();
        }
    }
}
