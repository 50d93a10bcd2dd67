/*
 * Owns a native object that takes two input ByteBuffers and writes into an output ByteBuffer, len
 * bytes per call. The object is created when the instance is constructed and freed by release.
 * After each successful native call, all three buffer positions move forward by len, so repeated
 * calls walk through the data in order. Once release has run, the handle is 0 and the mix method
 * returns false.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.game.MotionUtilsKt;

import strings.StringDecoder;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioAntiMixer implements Tag {
    private static final String TAG = "AudioAntiMixer";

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

    /**
     * Created once per instance during field initialization; 0 means that no native object is
     * held.
     */
    private long mHandle = native_create();

    public boolean nonAverageAntiMixFloat(ByteBuffer inputBufferA, ByteBuffer inputBufferB, ByteBuffer outputBuffer, int len) {
        long handle = this.mHandle;
        if (handle == 0) {
            return false;
        }
        // The output is measured by its remaining bytes, but the inputs are measured only by their
        // limit, counted from zero rather than from their position.
        if (outputBuffer.remaining() < len) {
            return false;
        }
        if (inputBufferA.limit() < len || inputBufferB.limit() < len) {
            return false;
        }
        // The native return value is discarded; success is reported whenever the Java checks
        // passed.
        native_nonAverageAntiMixByByteBuffer(handle, inputBufferA, inputBufferB, outputBuffer, len);
        ((Buffer) inputBufferA).position(inputBufferA.position() + len);
        ((Buffer) inputBufferB).position(inputBufferB.position() + len);
        ((Buffer) outputBuffer).position(outputBuffer.position() + len);
        return true;
    }

    public void release() {
        if (this.mHandle == 0) {
            String tag = StringDecoder.decodeString("EyhmsErxmQm|iv");
            MotionUtilsKt.logInfo(tag, StringDecoder.decodeString("EyhmsErxmQm|iv vipiewi lerhpi mw rypp"));
            return;
        }
        try {
            native_delete(this.mHandle);
        } finally {
            this.mHandle = 0;
        }
    }

    public native long native_nonAverageAntiMixByByteBuffer(long handle, ByteBuffer inputBufferA, ByteBuffer inputBufferB, ByteBuffer outputBuffer, int len);

    private native long native_create();

    private native void native_delete(long handle);
}
