/*
 * Manages one EGL surface at a time for a given EglState. createSurface builds an off-screen
 * pbuffer when windowSurface is null; otherwise it builds a window surface on windowSurface.
 * Either way the result is stored in currentSurface. swapBuffers and makeCurrent act on
 * currentSurface and return false when there is none. releaseSurface destroys the surface, clears
 * all three fields and first calls makeCurrent on the stored EglState. To get an on-screen target,
 * assign windowSurface before calling createSurface.
 */
package egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

import app.strings.ReviewConfig;
import app.tagging.Tag;
import egl2.EglState;

public final class EglCore implements Tag{
    /**
     * Set only after EGL returns a non-null handle, so a failed create leaves any earlier value in
     * place.
     */
    public EglSurface currentSurface;
    public EglState eglState;
    public Surface windowSurface;

    public EglCore() {
        currentSurface = null;
        eglState=null;
        windowSurface=null;
    }

    /**
     * Returns false only for a pbuffer with a zero width or height, because width and height are
     * not used for window surfaces. Failures from EGL throw instead of returning false.
     */
    public final boolean createSurface(EglState eglState,int width, int height) {
        int[] attribList;
        if (windowSurface == null) {
            // EGL would reject a pbuffer with a zero dimension, so this returns early without
            // building a wrapper.
            if(width==0||height==0)
                return false;
            EglSurface eglSurface=new PbufferSurface(eglState);
            // A new wrapper starts as EGL_NO_SURFACE, so this throws only if the wrapper already
            // holds a handle.
            if(eglSurface.eglSurface!=EGL14.EGL_NO_SURFACE){
                String s;
                // Shift printable characters back to recover the error message
                char[] out = new char[23];
                // Each character from 33 to 127 is rotated back within a 94-character range, and
                // any other character, such as a space, is copied unchanged.
                for (int i = 0; i < 23; i++) {
                    char ch = "wyvjegi epvieh} gviexih".charAt(i);
                    out[i] = ch <= 127 && ch >= 33 ? (char) (((ch - 37) % 94 + 94) % 94 + 33) : ch;
                }
                s = new String(out);
                throw new IllegalStateException(s);
            }
            // EGL reads attributes as key-value pairs ended by EGL_NONE, so this asks for a width
            // by height pbuffer.
            attribList = new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height,
                    EGL14.EGL_NONE};
            // Display and config come from the wrapper's EglState, which is the eglState passed
            // in.
            EGLSurface eglSurface2 = EGL14.eglCreatePbufferSurface(eglSurface.eglState.display, eglSurface.eglState.config, attribList, 0);
            EglState.checkError(ReviewConfig.decodeString("ikpGviexiTfyjjivWyvjegi"));
            if (eglSurface2 != null) {
                eglSurface.eglSurface = eglSurface2;
                currentSurface=eglSurface;
            } else {
                String s = ReviewConfig.decodeString("wyvjegi {ew rypp");
                throw new RuntimeException(s);
            }
        } else {
            // Window branch; the surface is built on windowSurface, so that field must be a valid
            // Surface here.
            EglSurface eglSurface=new WindowSurface(eglState);
            if (eglSurface.eglSurface != EGL14.EGL_NO_SURFACE) {
                String s;
                // Shift printable characters back to recover the error message
                char[] out = new char[23];
                for (int i = 0; i < 23; i++) {
                    char ch = "wyvjegi epvieh} gviexih".charAt(i);
                    out[i] = ch <= 127 && ch >= 33 ? (char) (((ch - 37) % 94 + 94) % 94 + 33) : ch;
                }
                s = new String(out);
                throw new IllegalStateException(s);
            }
            // Only the terminator is given, so EGL uses its default window attributes.
            int[] surfaceAttribs = {EGL14.EGL_NONE};
            EGLSurface eglSurface2 = EGL14.eglCreateWindowSurface(eglSurface.eglState.display, eglSurface.eglState.config, windowSurface, surfaceAttribs, 0);
            EglState.checkError(ReviewConfig.decodeString("ikpGviexi[mrhs{Wyvjegi"));
            if (eglSurface2 != null) {
                eglSurface.eglSurface = eglSurface2;
                currentSurface=eglSurface;
            } else {
                String s = ReviewConfig.decodeString("wyvjegi {ew rypp");
                throw new RuntimeException(s);
            }
        }
        // The state is recorded only after success, so releaseSurface can bind it again later.
        this.eglState=eglState;
        return true;
    }

    /**
     * A failed swap is logged and returned as false but never thrown.
     */
    public final boolean swapBuffers() {
        if(currentSurface==null)
            return false;
        boolean rs=EGL14.eglSwapBuffers(currentSurface.eglState.display,currentSurface.eglSurface);
        if(!rs)
            Log.d(ReviewConfig.decodeString("QKpYxmp"),ReviewConfig.decodeString("[EVRMRK> w{etFyjjivw,- jempih"));
        return rs;
    }

    /**
     * The finally block clears all fields even if destroy throws, so a later createSurface starts
     * from empty.
     */
    public final void releaseSurface() {
        if(currentSurface==null)
            return;
        try{
            // Both subclasses share the inherited destroy, and any other EglSurface type is
            // cleared without being destroyed.
            if(currentSurface instanceof PbufferSurface){
                PbufferSurface surface=(PbufferSurface)currentSurface;
                surface.destroy();
            }else if(currentSurface instanceof WindowSurface){
                WindowSurface surface=(WindowSurface)currentSurface;
                surface.destroy();
            }
        }finally {
            currentSurface=null;
            windowSurface=null;
            // eglState.makeCurrent is called while the reference is still held, just before it is
            // cleared.
            if(eglState!=null)
                eglState.makeCurrent();
            eglState=null;
        }
    }
    
    /**
     * Binds currentSurface as both the draw and read surface with the state's context, and throws
     * if EGL refuses.
     */
    public final boolean makeCurrent() {
        if(currentSurface==null)
            return false;
        EGLSurface eglSurface=currentSurface.eglSurface;
        EglState eglState=currentSurface.eglState;
        // A missing display is only logged, and eglMakeCurrent is still attempted.
        if(eglState.display==EGL14.EGL_NO_DISPLAY)
            Log.d(ReviewConfig.decodeString("QKpYxmp"),ReviewConfig.decodeString("RSXI> qeoiGyvvirx {3s hmwtpe}"));
        if(EGL14.eglMakeCurrent(eglState.display,eglSurface,eglSurface,eglState.context))
            return true;
        String s;
        // Shift printable characters back to recover the error message
        char[] out = new char[21];
        for (int i = 0; i < 21; i++) {
            char ch = "ikpQeoiGyvvirx jempih".charAt(i);
            out[i] = ch <= 127 && ch >= 33 ? (char) (((ch - 37) % 94 + 94) % 94 + 33) : ch;
        }
        s = new String(out);
        throw new RuntimeException(s);
    }
}
