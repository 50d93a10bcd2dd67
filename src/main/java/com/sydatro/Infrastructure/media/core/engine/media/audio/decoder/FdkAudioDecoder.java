/*
 * Wraps a native audio decoder behind the Decoder interface, with the native instance identified
 * by a handle kept in mHandle. prepare takes the MediaFormat from the CryptoInfo and reads a mime
 * string, an optional integer and a configuration ByteBuffer from it, moves that buffer into
 * direct memory when needed, and creates the handle. After that, fillFrame feeds input, while
 * readDecodedFrame and drainDecodedData write output into caller buffers. While the handle is
 * zero, every method except prepare returns -1 or does nothing, and release puts the object back
 * into that state.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.decoder;

import strings.StringDecoder;

import logging.LogDispatcher;

import android.media.MediaFormat;

import androidx.appcompat.widget.DB;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import statemachine.CryptoInfo;

import app.tagging.Tag;

import media.decoder.Decoder;

import buffers.BufferFlags;

public class FdkAudioDecoder implements Decoder, Tag {

    /**
     * Zero means no native decoder exists. prepare sets it only from zero and release clears it,
     * so a released decoder can be prepared again.
     */
    private long mHandle;

    // Decodes the obfuscated name and hands it to the dispatcher when the class loads
    static {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "oels}eevcqg|qi".charAt(i);
            // Characters outside 33..127 are copied unchanged. For the rest, a negative helper
            // result is wrapped by adding 94, which keeps the output within 33..126.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        LogDispatcher.dispatch(chars);
    }

    @Override
    public int drainDecodedData(ByteBuffer buffer) {
        if (mHandle == 0) {
            return -1;
        }
        // Rewinding sets the position to zero so output lands at the start. The full capacity, not
        // remaining(), is passed as the size limit.
        buffer.rewind();
        return native_drainDecodedData(mHandle, buffer, buffer.capacity());
    }

    @Override
    public int fillFrame(ByteBuffer data, int length, BufferFlags flags) {
        if (mHandle == 0) {
            return -1;
        }
        // The caller's length goes straight to native code, and the flags argument is not
        // forwarded.
        return native_fillFrame(mHandle, data, length);
    }

    @Override
    public void flush() {
        if (mHandle == 0) {
            return;
        }
        native_flush(mHandle);
    }

    @Override
    public boolean prepare(CryptoInfo input) {
        // A live handle blocks a second prepare, so reconfiguring needs release first.
        if (mHandle != 0) {
            return false;
        }
        MediaFormat format = (MediaFormat) input.format;
        String mime = format.getString(StringDecoder.decodeString("qmqi"));
        // Any other value gives false before native memory is touched. That includes null, since
        // equals(null) is false.
        if (!StringDecoder.decodeString("eyhms3qt8e1pexq").equals(mime)) {
            return false;
        }
        long type;
        try {
            type = format.getInteger(StringDecoder.decodeString("irgshiv1hipe}"));
        } catch (Exception e) {
            type = 0;
        }
        // The key is shifted back by 37 within the printable range
        char[] keyChars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "gwh14".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            keyChars[i] = (char) c;
        }
        ByteBuffer config = format.getByteBuffer(new String(keyChars));
        if (config == null) {
            return false;
        }
        // A heap buffer is copied into a new direct buffer of exactly remaining() bytes in native
        // byte order, so native code always receives direct memory.
        if (!config.isDirect()) {
            ByteBuffer temp = ByteBuffer.allocateDirect(config.remaining()).order(ByteOrder.nativeOrder());
            ByteBufferHelper.copyBuffer(config, config.position(), temp, temp.position(), config.remaining());
            config = temp;
        }
        // Rewinding makes remaining() count from position zero. For example, a direct buffer at
        // position 4 with limit 20 is not copied and is passed with length 20, so its first 4
        // bytes are included.
        config.rewind();
        mHandle = native_create(config, config.remaining(), type);
        // native_create returning zero means failure, and the decoder stays unprepared.
        return mHandle != 0;
    }

    @Override
    public int readDecodedFrame(ByteBuffer buffer) {
        if (mHandle == 0) {
            return -1;
        }
        buffer.rewind();
        return native_readDecodedFrame(mHandle, buffer, buffer.capacity());
    }

    @Override
    public void release() {
        if (mHandle == 0) {
            return;
        }
        // The finally block clears the handle even if native release throws, so later calls cannot
        // reach a freed instance.
        try {
            native_release(mHandle);
        } finally {
            mHandle = 0;
        }
    }

    private native long native_create(ByteBuffer buffer, int length, long type);
    private native int native_drainDecodedData(long handle, ByteBuffer buffer, int length);
    private native int native_fillFrame(long handle, ByteBuffer buffer, int length);
    private native int native_flush(long handle);
    private native int native_readDecodedFrame(long handle, ByteBuffer buffer, int length);
    private native void native_release(long handle);
}
