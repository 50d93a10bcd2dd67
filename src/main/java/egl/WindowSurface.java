/*
 * Marks a surface as bound to a window so EglCore can tell it apart.
 */
package egl;

import egl2.EglState;

public final class WindowSurface extends EglSurface {
    public WindowSurface(EglState eglState) {
        super(eglState);
    }
}
