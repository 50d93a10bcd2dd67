// Stand-in for Cocos2d-x's Cocos2dxLib, the native game engine's Java entry points, which no registry
// serves; the engine itself is not rebuilt. It keeps the engine state the game host reads and
// writes, reports that no native library is loaded, and answers the native calls without an engine.
package org.cocos2dx.lib;

public final class Cocos2dxLib {
    /** The engine's life cycle as the host tracks it. */
    public enum g {
        IDLE,
        PREPARE,
        LAUNCH,
        DESTROYING,
    }

    private static volatile g engineState = g.IDLE;

    private Cocos2dxLib() {
    }

    public static g getEngineState() {
        return engineState;
    }

    public static void setEngineState(g state) {
        engineState = state;
    }

    /** The text for an engine status code: 0 is success, a negative code a failure. */
    public static String getStatusMsg(int status) {
        return status == 0 ? "success" : "engine error " + status;
    }

    /** Loads the native engine; there is none here, so a game's native step is skipped. */
    public static boolean load() {
        return false;
    }

    /** Without a native engine there is no game thread to resume. */
    public static void nativeOnResume() {
        engineState = engineState == g.PREPARE ? g.LAUNCH : engineState;
    }

    /** Prepares a game's bytecode at path; nothing to prepare without the native engine. */
    public static void nativeOptBcGame(String path, boolean async) {
        engineState = g.PREPARE;
    }

    /** Releases the engine's GL thread: with no native thread the release always succeeds. */
    public static boolean nativeReleaseSyncGLThread() {
        engineState = g.IDLE;
        return true;
    }
}
