package com.faceunity.core.utils;
/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity.core), which no registry serves. A plain
 * stand-in, not a renderer: frames pass through unchanged, and beauty, makeup and props are only
 * recorded. Only the members that pipeline.FaceBeautyNode calls.
 */

public final class FULogger {
    private FULogger() {
    }

    public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, OFF }
}
