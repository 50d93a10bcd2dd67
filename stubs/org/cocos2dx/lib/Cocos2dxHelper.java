// Stand-in for Cocos2d-x's Cocos2dxHelper (the engine's Java-side helper), which no registry serves:
// the listener for game info updates that the engine calls back (none without an engine), and its
// release.
package org.cocos2dx.lib;

public final class Cocos2dxHelper {
    /** Hears the game info the engine reports. */
    public interface OnGameInfoUpdatedListener {
        void onGameInfoUpdated(String info);
    }

    private static OnGameInfoUpdatedListener onGameInfoUpdatedListener;

    private Cocos2dxHelper() {
    }

    public static OnGameInfoUpdatedListener getOnGameInfoUpdatedListener() {
        return onGameInfoUpdatedListener;
    }

    /** Drops what the engine session registered. */
    public static void release() {
        onGameInfoUpdatedListener = null;
    }
}
