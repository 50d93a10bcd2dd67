/*
 * Builds a little-endian message in a growable ByteBuffer, whose position marks how much has been
 * written. Each primitive write calls ensureCapacity first, which grows the buffer up to a 1 MiB
 * cap and reports overflow as PacketWriteException. Lengths and counts are written as PacketUtil
 * varints, matching PacketReader. writeObject lets a Packet marshal its fields into this writer in
 * call order. toByteBuffer exposes the bytes written so far without affecting later writes.
 */
package com.netease.nimlib.push.packet.codec;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.push.packet.model.Packet;

import java.io.UnsupportedEncodingException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 用来写根据协议编码数据
 */
public class PacketWriter {
    /** 最大容量 */
    private int maxCapacity = 1024 * 1024;

    /** 数据缓冲区 */
    private ByteBuffer buffer;

    public PacketWriter() {
        // Requests 1024 bytes to start with. The order is set because a ByteBuffer starts
        // big-endian.
        buffer = BufferAllocator.allocate(1024);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public int size() {
        return buffer.position();
    }

    public ByteBuffer toByteBuffer() {
        // Flipping the duplicate gives position 0 and a limit at the bytes written, while this
        // writer's position stays where it is. If the buffer later grows, the returned view still
        // refers to the old storage.
        ByteBuffer out = buffer.duplicate();
        out.flip();
        return out;
    }

    public void ensureCapacity(int length) throws BufferOverflowException {
        if (buffer.remaining() >= length) {
            return;
        }
        // required is the capacity that leaves exactly length bytes free. For example, capacity
        // 1024 with 10 remaining and length 100 gives 1114. Doubling gives 2048, which is larger
        // and is used, but the result never passes maxCapacity.
        int required = buffer.capacity() + length - buffer.remaining();
        if (required > maxCapacity) {
            throw new BufferOverflowException();
        }

        ByteBuffer newBuffer = ByteBuffer.allocate(Math.min(Math.max(required, buffer.capacity() * 2), maxCapacity));
        newBuffer.order(buffer.order());
        // flip followed by put copies bytes 0 to position into the new buffer and leaves its
        // position at the old size, so writing continues where it stopped.
        buffer.flip();
        newBuffer.put(buffer);
        buffer = newBuffer;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(buffer.toString());
        // 还原混淆的字符串
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int ch = " Wm~i ".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        builder.append(new String(chars));
        // Appends the number of bytes written after the buffer's own description and a fixed
        // separator.
        builder.append(size());
        return builder.toString();
    }

    /**
     * 按原样写入byte[] 类型使用者应该自己保证长度一致
     *
     * @param value
     * @return
     * @throws PacketWriteException
     */
    public PacketWriter writeBytes(byte[] value) {
        try {
            // A null array throws NullPointerException here rather than PacketWriteException.
            ensureCapacity(value.length);
            buffer.put(value);
        } catch (BufferOverflowException e) {
            throw new PacketWriteException();
        }
        return this;
    }

    /**
     * 写入变长Int
     *
     * @param value
     * @return
     */
    public PacketWriter writeVarInt(int value) {
        byte[] buffers = PacketUtil.encodeVarInt(value);
        return writeBytes(buffers);
    }

    /**
     * 写入byte  8bit
     *
     * @param value
     * @return
     */
    public PacketWriter writeByte(byte value) {
        try {
            ensureCapacity(1);
            buffer.put(value);
        } catch (BufferOverflowException e) {
            throw new PacketWriteException();
        }
        return this;
    }

    /**
     * 写入long
     *
     * @param value
     * @return
     */
    public PacketWriter writeLongString(String value) {
        try {
            // Any parse failure, including null or non-numeric text, becomes PacketWriteException.
            writeLong(Long.valueOf(value));
        } catch (Exception e) {
            throw new PacketWriteException();
        }
        return this;
    }

    /**
     * 写入字符串
     *
     * @param value
     * @return
     * @throws PacketWriteException
     */
    public PacketWriter writeString(String value) {
        try {
            byte[] bytes = null;
            // Null and empty strings both leave bytes null and are written as length 0, so a null
            // string is read back as an empty one.
            if (!TextUtils.isEmpty(value)) {
                // 还原混淆的字符编码名
                char[] chars = new char[5];
                for (int i = 0; i < 5; i++) {
                    int ch = "yxj1<".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                bytes = value.getBytes(new String(chars));
            }
            writeBytesWithLength(bytes);
        } catch (UnsupportedEncodingException e) {
            throw new PacketWriteException();
        }
        return this;
    }

    /**
     * 写入byte[] 类型，前缀为长度
     *
     * @param value
     * @return
     * @throws PacketWriteException
     */
    public PacketWriter writeBytesWithLength(byte[] value) {
        try {
            if (value == null) {
                return writeVarInt(0);
            }
            if (value.length > 0x7FFFFFFD) {
                throw new PacketWriteException();
            }
            // Reserves room for the prefix and the payload together, so 300 bytes need 2 + 300 =
            // 302. Any length past the 1 MiB cap fails here, before encodeVarInt runs.
            ensureCapacity(PacketUtil.varIntSize(value.length) + value.length);
            buffer.put(PacketUtil.encodeVarInt(value.length));
            buffer.put(value);
        } catch (BufferOverflowException e) {
            throw new PacketWriteException();
        }
        return this;
    }

    /**
     * 写入int 32bit
     *
     * @param value
     * @return
     */
    public PacketWriter writeInt(int value) {
        try {
            ensureCapacity(4);
            buffer.putInt(value);
        } catch (BufferOverflowException e) {
            throw new PacketWriteException();
        }
        return this;
    }

    public PacketWriter writeBoolean(boolean value) {
        try {
            ensureCapacity(1);
            // Writes 1 or 0, which PacketReader.readBoolean reads back as true or false.
            buffer.put(value ? (byte) 0x01 : (byte) 0x00);
        } catch (BufferOverflowException e) {
            throw new PacketWriteException();
        }
        return this;
    }

    /**
     * 写入long  64bit
     *
     * @param value
     * @return
     */
    public PacketWriter writeLong(long value) {
        try {
            ensureCapacity(8);
            buffer.putLong(value);
        } catch (BufferOverflowException e) {
            throw new PacketWriteException();
        }
        return this;
    }

    /**
     * 写入short 16bit
     *
     * @param value
     * @return
     */
    public PacketWriter writeShort(short value) {
        try {
            ensureCapacity(2);
            buffer.putShort(value);
        } catch (BufferOverflowException e) {
            throw new PacketWriteException();
        }
        return this;
    }

    /**
     * 写入对象
     *
     * @param value
     * @return
     */
    public PacketWriter writeObject(Packet value) {
        // The packet writes its fields through this same writer, so they share its capacity checks
        // and the 1 MiB cap.
        value.marshal(this);
        return this;
    }

    /**
     * 写入buffer
     *
     * @param src
     * @return
     */
    public PacketWriter writeBuffer(ByteBuffer src) {
        try {
            // put consumes src: its position advances to its limit.
            ensureCapacity(src.remaining());
            buffer.put(src);
        } catch (BufferOverflowException e) {
            throw new PacketWriteException();
        }
        return this;
    }
}
