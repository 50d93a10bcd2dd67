/*
 * Passes audio sample data, held either in a byte array or in a ByteBuffer and described as float
 * or 16-bit integer samples, to native routines together with a gain ratio and a length. Each
 * public method checks its arguments in Java first. It returns false after logging when the length
 * or ratio is negative, and returns true at once when the length is zero. Otherwise it calls the
 * matching void native routine and returns true. The class initializer calls LogDispatcher.load
 * with a decoded character array once, before any instance is used. Instances hold no state of
 * their own.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.game.MotionUtilsKt;

import strings.StringDecoder;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import java.nio.ByteBuffer;

public class AudioAmplitudeModifier implements Tag {
    public static final String TAG = "AudioAmplitudeModifier";

    static {
        // Shift-decodes the embedded name before passing it on
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "oels}eevcqg|qi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        LogDispatcher.load(chars);
    }

    public boolean modifyFloat(byte[] sampleBuffer, float amplifyRatio, int len) {
        // A NaN ratio compares false here and so reaches the native call; a ratio of exactly 0 is
        // accepted.
        if (len < 0 || amplifyRatio < 0.0f) {
            String tag = StringDecoder.decodeString("EyhmsEqtpmxyhiQshmjmiv");
            MotionUtilsKt.logDebug(tag, StringDecoder.decodeString("EyhmsEqtpmxyhiQshmjmiv qshmj}Mrx5: wm~i @A 4 \"\" kemr @ 4"));
            return false;
        } else if (len == 0) {
            return true;
        } else {
            // The native routine returns nothing, so true here only means that the arguments
            // passed the checks above.
            native_modifyFloat(sampleBuffer, amplifyRatio, len);
            return true;
        }
    }

    /**
     * Neither the buffer's position nor its limit is touched by the Java code; any change to them
     * is up to the native side.
     */
    public boolean modifyInt16ByteBuffer(ByteBuffer sampleBuffer, float amplifyRatio, int len) {
        if (len < 0 || amplifyRatio < 0.0f) {
            String tag = StringDecoder.decodeString("EyhmsEqtpmxyhiQshmjmiv");
            MotionUtilsKt.logDebug(tag, StringDecoder.decodeString("EyhmsEqtpmxyhiQshmjmiv qshmj}Mrx5:F}xiFyjjiv wm~i @A 4 \"\" kemr @ 4"));
            return false;
        } else if (len == 0) {
            return true;
        } else {
            native_modifyInt16ByteBuffer(sampleBuffer, amplifyRatio, len);
            return true;
        }
    }

    /**
     * len is never compared with the buffer's size in Java, so callers must keep it within the
     * data they pass.
     */
    private native void native_modifyFloat(byte[] sampleBuffer, float amplifyRatio, int len);

    private native void native_modifyFloatByteBuffer(ByteBuffer sampleBuffer, float amplifyRatio, int len);

    private native void native_modifyInt16(byte[] sampleBuffer, float amplifyRatio, int len);

    private native void native_modifyInt16ByteBuffer(ByteBuffer sampleBuffer, float amplifyRatio, int len);

    /**
     * Same checks as the other variants; only the native target differs.
     */
    public boolean modifyFloatByteBuffer(ByteBuffer sampleBuffer, float amplifyRatio, int len) {
        if (len < 0 || amplifyRatio < 0.0f) {
            String tag = StringDecoder.decodeString("EyhmsEqtpmxyhiQshmjmiv");
            MotionUtilsKt.logDebug(tag, StringDecoder.decodeString("EyhmsEqtpmxyhiQshmjmiv qshmj}JpsexF}xiFyjjiv wm~i @A 4 \"\" kemr @ 4"));
            return false;
        } else if (len == 0) {
            return true;
        } else {
            native_modifyFloatByteBuffer(sampleBuffer, amplifyRatio, len);
            return true;
        }
    }

    /**
     * Shares its log message with modifyFloat, so a log line alone does not tell which of the two
     * rejected the call.
     */
    public boolean modifyInt16(byte[] sampleBuffer, float amplifyRatio, int len) {
        if (len < 0 || amplifyRatio < 0.0f) {
            String tag = StringDecoder.decodeString("EyhmsEqtpmxyhiQshmjmiv");
            MotionUtilsKt.logDebug(tag, StringDecoder.decodeString("EyhmsEqtpmxyhiQshmjmiv qshmj}Mrx5: wm~i @A 4 \"\" kemr @ 4"));
            return false;
        } else if (len == 0) {
            return true;
        } else {
            native_modifyInt16(sampleBuffer, amplifyRatio, len);
            return true;
        }
    }
}
