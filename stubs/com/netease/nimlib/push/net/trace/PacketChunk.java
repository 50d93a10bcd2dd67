// Stand-in for the IM SDK's traced packet chunk (the SDK is not served in a usable version), with
// the members NetTracer and PacketTrimmer call: the first bytes of one transmission.
package com.netease.nimlib.push.net.trace;

import java.util.Arrays;

public final class PacketChunk {
    private final byte[] data;

    /** Keeps a copy of the first length bytes of the buffer, so a later write to it can't change the record. */
    public PacketChunk(byte[] buffer, int length) {
        this.data = Arrays.copyOf(buffer, Math.min(length, buffer.length));
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return data.length;
    }
}
