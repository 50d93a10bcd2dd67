package com.faceunity.core.faceunity;
/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity.core), which no registry serves. A plain
 * stand-in, not a renderer: frames pass through unchanged, and beauty, makeup and props are only
 * recorded. Only the members that pipeline.FaceBeautyNode calls.
 */

import com.faceunity.core.utils.FULogger;

public final class FURenderManager {
    private static FULogger.LogLevel kitLevel = FULogger.LogLevel.WARN;
    private static FULogger.LogLevel coreLevel = FULogger.LogLevel.WARN;

    private FURenderManager() {
    }

    public static void setKitDebug(FULogger.LogLevel level) {
        kitLevel = level;
    }

    public static void setCoreDebug(FULogger.LogLevel level) {
        coreLevel = level;
    }
}
