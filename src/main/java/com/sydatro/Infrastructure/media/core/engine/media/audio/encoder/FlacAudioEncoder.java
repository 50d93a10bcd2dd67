/*
 * Feeds PCM to a native encoder that writes to the path given to prepare: prepare creates and
 * configures the instance, writeSampleData passes buffers to it, and finish ends the stream. Each
 * native short result maps to StatusCode2.SUCCESS when it is 0 and is otherwise wrapped in a new
 * StatusCode2 that carries that code.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.encoder;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

import format.AudioFormat;

import app.tagging.Tag;

import java.nio.ByteBuffer;

import status.CoreErrors;

import status.StatusCode2;

public class FlacAudioEncoder implements Tag {

    /**
     * Nothing in this class sets the handle back to 0, so once prepare has created an instance,
     * any later prepare returns ERROR_CORE_UNKNOWN.
     */
    private long mHandle;

    static {
        // Shifts the printable characters back before handing them to the dispatcher
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int ch = "oels}eevcqg|qi".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        LogDispatcher.dispatch(chars);
    }

    public StatusCode2 finish() {
        long handle = mHandle;
        if (handle == 0) {
            // Without a handle, both finish and writeSampleData report ERROR_CORE_TIMEOUT.
            return CoreErrors.ERROR_CORE_TIMEOUT;
        }
        short code = native_finish(handle);
        return (code == 0) ? StatusCode2.SUCCESS : new StatusCode2(code, false);
    }

    public StatusCode2 prepare(AudioFormat format, String savePath) {
        if (mHandle != 0) {
            // Checked before native creation, so an existing instance is never replaced.
            return CoreErrors.ERROR_CORE_UNKNOWN;
        }
        mHandle = native_create();

        if (mHandle == 0) {
            return CoreErrors.ERROR_CORE_INVALID;
        }

        // Bit depth is bytesPerSample times 8, for example 2 bytes gives 16, passed in the native
        // parameter named bitRate.
        short code = native_prepare(mHandle,
                format.sampleRate,
                format.sampleFormat.bytesPerSample() * 8,
                format.channelCount,
                savePath);

        return (code == 0) ? StatusCode2.SUCCESS : new StatusCode2(code, false);
    }

    public StatusCode2 writeSampleData(ByteBuffer buff, int count) {
        long handle = mHandle;
        if (handle == 0) {
            return CoreErrors.ERROR_CORE_TIMEOUT;
        }
        short code = native_writeSampleData(handle, buff, count);
        return (code == 0) ? StatusCode2.SUCCESS : new StatusCode2(code, false);
    }


    private native long native_create();

    private native short native_prepare(long handle, int sampleRate, int bitRate, int channels, String savePath);

    private native short native_writeSampleData(long handle, ByteBuffer buff, int count);

    private native short native_finish(long handle);

}
