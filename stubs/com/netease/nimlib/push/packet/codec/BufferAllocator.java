// Stand-in for the IM SDK's buffer helper com.netease.nimlib.push.packet.codec.BufferAllocator (the
// SDK is not served in a usable version): the byte buffers that the tree's PacketWriter copy writes
// into.
package com.netease.nimlib.push.packet.codec;

import java.nio.ByteBuffer;

public final class BufferAllocator {
    private BufferAllocator() {
    }

    public static ByteBuffer allocate(int capacity) {
        return ByteBuffer.allocate(capacity);
    }
}
