// Stand-in for the IM SDK's property object com.netease.nimlib.push.packet.model.ChatRoomPacket
// (the SDK is not served in a usable version): the tag-to-value map that the SDK's requests and
// responses carry. On the wire it is its entry count, then each tag and value as a string. It
// stands here and not in stubs/ because it names the tree's PacketWriter and PacketReader copies.
package com.netease.nimlib.push.packet.model;

import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketWriter;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ChatRoomPacket implements Packet {
    private final Map<Integer, String> values = new TreeMap<>();

    public void put(int tag, String value) {
        if (value == null) {
            values.remove(tag);
        } else {
            values.put(tag, value);
        }
    }

    public void put(int tag, int value) {
        values.put(tag, String.valueOf(value));
    }

    public void put(int tag, long value) {
        values.put(tag, String.valueOf(value));
    }

    public boolean has(int tag) {
        return values.containsKey(tag);
    }

    public boolean hasField(int tag) {
        return has(tag);
    }

    public String getString(int tag) {
        return values.get(tag);
    }

    /** The value as an int; 0 when it is missing or not a number. */
    public int getInteger(int tag) {
        try {
            return Integer.parseInt(values.get(tag));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getInt(int tag) {
        return getInteger(tag);
    }

    /** The value as a long; 0 when it is missing or not a number. */
    public long getLong(int tag) {
        try {
            return Long.parseLong(values.get(tag));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Set<Integer> keys() {
        return values.keySet();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public void marshal(PacketWriter writer) {
        writer.writeVarInt(values.size());
        for (Map.Entry<Integer, String> entry : values.entrySet()) {
            writer.writeVarInt(entry.getKey());
            writer.writeString(entry.getValue());
        }
    }

    @Override
    public void unmarshal(PacketReader reader) {
        int count = reader.readLength();
        for (int i = 0; i < count; i++) {
            int tag = reader.readLength();
            values.put(tag, reader.readString());
        }
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
