/*
 * Marks a surface as an off-screen pbuffer so EglCore can tell it apart.
 */
package egl;

import egl2.EglState;

public final class PbufferSurface extends EglSurface {
    public PbufferSurface(EglState eglState) {
        super(eglState);
    }
}
