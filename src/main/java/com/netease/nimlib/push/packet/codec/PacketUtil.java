/*
 * Helpers for the wire format shared by PacketReader and PacketWriter. Varints are base-128, low
 * 7-bit groups first, with the high bit set on every byte except the last. A collection is written
 * as a varint count followed by each element, encoded by writeValue according to its runtime type.
 * The list readers expect either strings or ChatRoomPacket elements. readVarInt consumes bytes
 * through a PacketReader, while decodeVarInt reads from the start of a plain array.
 */
package com.netease.nimlib.push.packet.codec;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.model.Packet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 协议工具类
 */
public class PacketUtil {


    /**
     * 写入集合
     *
     * @param writer     PacketWriter
     * @param collection 集合
     */
    public static void writeCollection(PacketWriter writer, Collection<?> collection) {
        // A null collection is written as count 0, exactly like an empty one, so the reader cannot
        // tell them apart.
        if (collection == null) {
            writer.writeVarInt(0);
            return;
        }
        writer.writeVarInt(collection.size());
        for (Object o : collection) {
            writeValue(writer, o);
        }
    }

    /**
     * 读取字符串列表
     *
     * @param reader PacketReader
     * @return 返回字符串列表
     */
    public static List<String> readStringList(PacketReader reader) {
        int len = reader.readLength();
        // The capacity is capped so a huge declared count cannot force a large allocation. The
        // loop still runs len times and throws PacketReadException once the bytes run out.
        List<String> list = new ArrayList<>(initialCapacity(len, reader));
        for (int i = 0; i < len; i++) {
            list.add(reader.readString());
        }
        return list;
    }

    /**
     * 读取对象列表
     *
     * @param reader PacketReader
     * @return 返回对象列表
     */
    public static List<ChatRoomPacket> readObjectList(PacketReader reader) {
        int len = reader.readLength();
        List<ChatRoomPacket> list = new ArrayList<>(initialCapacity(len, reader));
        for (int i = 0; i < len; i++) {
            list.add(readObject(reader));
        }
        return list;
    }

    /**
     * 列表初始容量，不超过剩余可读字节数
     */
    private static int initialCapacity(int len, PacketReader reader) {
        // For example, len 1000 with 12 bytes left gives 12, and a negative len, possible when a
        // varint overflows, gives 0.
        return Math.max(0, Math.min(len, reader.remaining()));
    }

    /**
     * 读取对象
     *
     * @param reader PacketReader
     * @return 返回对象
     */
    public static ChatRoomPacket readObject(PacketReader reader) {
        ChatRoomPacket packet = new ChatRoomPacket();
        reader.readObject(packet);
        return packet;
    }

    /**
     * 读取变长Int  可变长度 一个字节末尾如果为1 表述需要继续读取下一个字节
     *
     * @param reader PacketReader
     * @return 返回Int
     */
    public static int readVarInt(PacketReader reader) {
        int len = 0;
        int esp = 1;

        while (true) {
            byte current = reader.readByte();

            // Each byte adds its low 7 bits times 128^k, so bytes 0xAC 0x02 give 44 + 2*128 = 300.
            // The byte count has no limit. The fifth byte's term can overflow int, and esp becomes
            // 0 after that byte, so any further bytes are read but add nothing.
            len += (current & 0x7F) * esp;
            esp *= 128;

            if ((current & 0x80) == 0) {
                break;
            }
        }

        return len;
    }

    /**
     * 计算变长Int 占据的字节大小
     *
     * @return 字节大小
     */
    public static int varIntSize(int value) {
        int count = 0;
        do {
            // Counts 7-bit groups, and 0 still takes one byte: 127 gives 1, 128 gives 2 and 300
            // gives 2. Any negative value also gives 1.
            value /= 128;
            count++;
        } while (value > 0);

        return count;
    }

    /**
     * 获取变长数组Int  可变长度 一个字节末尾如果为1 表述需要继续读取下一个字节
     *
     * @param data 数组
     * @return 返回Int
     */
    public static int decodeVarInt(byte[] data) {
        int len = 0;
        int esp = 1;

        int index = 0;
        while (true) {
            // Starts at index 0 and stops at the first byte whose high bit is clear. An array with
            // no such byte ends in ArrayIndexOutOfBoundsException.
            byte current = data[index];
            len += (current & 0x7F) * esp;
            esp *= 128;

            index++;

            if ((current & 0x80) == 0) {
                break;
            }
        }

        return len;
    }

    /**
     * 写入变长Int
     *
     * @param value  Int
     * @return 返回数组
     */
    public static byte[] encodeVarInt(int value) {
        // Four bytes hold values up to 268435455 (2^28 - 1); a larger value needs a fifth byte and
        // throws ArrayIndexOutOfBoundsException. A negative value stops after a single byte, value
        // % 128 cast to byte.
        byte[] buffer = new byte[4];
        int index = 0;
        do {
            // For 300: 300 % 128 = 44, and since 2 remains the high bit is set, giving 0xAC; then
            // 2 gives 0x02.
            byte b = (byte) (value % 128);
            value = value / 128;
            if (value > 0) {
                b = (byte) (b | 0x80);
            }
            buffer[index++] = b;
        }
        while (value > 0);
        byte spaceData[] = new byte[index];
        System.arraycopy(buffer, 0, spaceData, 0, index);
        return spaceData;
    }

    /**
     * 写入数据
     *
     * @param writer PacketWriter
     * @param value  写入的数据
     */
    private static void writeValue(PacketWriter writer, Object value) {
        // The runtime type picks the encoding. Boxed numbers are fixed-width, strings and byte
        // arrays are length-prefixed, and nested collections recurse through writeCollection. A
        // null element matches no branch and throws NullPointerException at value.getClass()
        // below.
        if (value instanceof Integer) {
            writer.writeInt((Integer) value);
        } else if (value instanceof Short) {
            writer.writeShort((Short) value);
        } else if (value instanceof Long) {
            writer.writeLong((Long) value);
        } else if (value instanceof String) {
            writer.writeString((String) value);
        } else if (value instanceof Packet) {
            writer.writeObject((Packet) value);
        } else if (value instanceof Collection) {
            writeCollection(writer, (Collection<?>) value);
        } else if (value instanceof byte[]) {
            writer.writeBytesWithLength((byte[]) value);
        } else if (value instanceof Byte) {
            writer.writeByte((Byte) value);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // 还原混淆的异常信息
            char[] chars = new char[21];
            for (int i = 0; i < 21; i++) {
                int ch = "yrqevwleppefpi x}ti> ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            stringBuilder.append(new String(chars));
            // Any other type, Boolean included, fails with IllegalArgumentException carrying its
            // class.
            stringBuilder.append(value.getClass());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }
}
