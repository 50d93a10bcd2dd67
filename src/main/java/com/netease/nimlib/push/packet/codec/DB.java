package com.netease.nimlib.push.packet.codec;

import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.List;

/**
 * The loop step that the shrinker outlined from the responses' list reads (into appcompat's DB,
 * beside the string steps): it stands here, next to the reader it reads from.
 */
public final class DB {
    private DB() {
    }

    /** Reads the next object off the reader into the list and returns the index after step. */
    public static int aK(PacketReader reader, List<ChatRoomPacket> list, int index, int step) {
        list.add(PacketUtil.readObject(reader));
        return index + step;
    }
}
