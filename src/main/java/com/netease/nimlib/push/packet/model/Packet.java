// Stand-in for the IM SDK's wire object type com.netease.nimlib.push.packet.model.Packet (the SDK
// is not served in a usable version): what the tree's PacketWriter and PacketReader copies write and
// read. The copies implement it as marshal/unmarshal or as encode/decode, so each pair hands on to
// the other and an object answers to both through the pair it implements. It stands here and not
// in stubs/ because it names those copies.
package com.netease.nimlib.push.packet.model;

import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketWriter;

public interface Packet {
    default void marshal(PacketWriter writer) {
        encode(writer);
    }

    default void unmarshal(PacketReader reader) {
        decode(reader);
    }

    default void encode(PacketWriter writer) {
        marshal(writer);
    }

    default void decode(PacketReader reader) {
        unmarshal(reader);
    }
}
