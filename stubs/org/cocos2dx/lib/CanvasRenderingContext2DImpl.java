// Stand-in for Cocos2d-x's CanvasRenderingContext2DImpl (the engine's 2D canvas backend), which no
// registry serves: only the teardown the host calls when the engine is released.
package org.cocos2dx.lib;

public final class CanvasRenderingContext2DImpl {
    private CanvasRenderingContext2DImpl() {
    }

    /** Frees the native canvas; without an engine there is none to free. */
    public static void destroy() {
    }
}
