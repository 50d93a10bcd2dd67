/*
 * Reads little-endian values in sequence from a ByteBuffer window over a byte array, and each call
 * advances one shared position. The fixed-width reads turn BufferUnderflowException into
 * PacketReadException. Lengths are varints read through PacketUtil.readVarInt, and strings and
 * byte arrays carry such a length prefix. readObject passes this reader to a Packet's unmarshal,
 * so nested fields consume bytes in call order from the same position. The no-argument constructor
 * leaves buffer null, so buffer must be set before any read.
 */
package com.netease.nimlib.push.packet.codec;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.push.packet.model.Packet;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 用来读取根据协议编码的数据
 */
public class PacketReader {
    protected ByteBuffer buffer;

    /**
     * 构建PacketReader
     *
     * @param data
     */
    public PacketReader(byte[] data) {
        this(data, 0, data.length);
    }

    /**
     * 构建PacketReader，data.array请注意
     *
     * @param data
     */
    public PacketReader(ByteBuffer data) {
        // Wraps the remaining bytes of data's backing array. data's own position does not move,
        // and the reader shares that array from then on.
        this(data.array(), data.position(), data.limit() - data.position());
    }

    public PacketReader(byte[] data, int index, int len) {
        // wrap sets position to index and limit to index + len, so remaining() counts from index.
        // The byte order is set here because a new ByteBuffer starts big-endian.
        buffer = ByteBuffer.wrap(data, index, len);
        /** 小端字节序 */
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public PacketReader(){
        buffer = null;
    }

    public int remaining() {
        return buffer.limit() - buffer.position();
    }

    /**
     * 获取byteBuffer
     *
     * @return
     */
    public ByteBuffer duplicateBuffer() {
        // The duplicate shares content with this buffer but keeps its own position and limit, so
        // PacketCompressor.inflate can use it without moving this reader.
        return buffer.duplicate();
    }

    /**
     * 获取介意后面的byte
     *
     * @return 返回下一个byte
     */
    public byte readByte() {
        try {
            return buffer.get();
        } catch (BufferUnderflowException e) {
            throw new PacketReadException();
        }
    }

    /**
     * 读取指定长度的byte[]
     *
     * @param length 长度
     * @return 返回byte[]
     */
    public byte[] readBytes(int length) {
        // The length is checked against remaining() before allocating, so a corrupt length such as
        // 2000000000 fails at once instead of creating a huge array.
        if (length < 0 || length > remaining()) {
            throw new PacketReadException();
        }
        try {
            byte[] ret = new byte[length];
            buffer.get(ret);
            return ret;
        } catch (BufferUnderflowException e) {
            throw new PacketReadException();
        }
    }

    /**
     * 读取带帧头表示当前的buffer的长度
     *
     * @return 返回当前的byte[]
     */
    public byte[] readLengthPrefixedBytes() {
        // Reads a varint length and then that many bytes; a length of 0 gives an empty array.
        int length = readLength();
        return readBytes(length);
    }

    /**
     * 读取字符串
     *
     * @return
     * @throws PacketReadException ;
     */
    public String readString() {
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
        // Uses the same length-prefixed layout as readStringWithCharset, with a fixed charset name
        // assembled above.
        return readStringWithCharset(new String(chars));
    }

    /**
     * 读取指定格式字符串
     *
     * @param charset 字符编码格式
     * @return 返回字符串
     * @throws PacketReadException ;
     */
    public String readStringWithCharset(String charset) {
        try {
            byte[] data = readLengthPrefixedBytes();
            // An unknown charset name surfaces as PacketReadException, not as
            // UnsupportedEncodingException.
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            throw new PacketReadException();
        }
    }

    /**
     * 读取Integer
     *
     * @return
     * @throws PacketReadException ;
     */
    public int readInt() {
        try {
            return buffer.getInt();
        } catch (BufferUnderflowException e) {
            throw new PacketReadException();
        }
    }

    /**
     * 读取Length
     *
     * @return
     */
    public int readLength() {
        return PacketUtil.readVarInt(this);
    }

    /**
     * 读取Long
     *
     * @return
     * @throws PacketReadException ;
     */
    public long readLong() {
        try {
            return buffer.getLong();
        } catch (BufferUnderflowException e) {
            throw new PacketReadException();
        }
    }

    /**
     * 读取字符串的Long
     *
     * @return
     * @throws PacketReadException ;
     */
    public String readLongString() {
        try {
            // Reads the 8-byte little-endian long and returns its decimal text, the layout
            // PacketWriter.writeLongString produces.
            return String.valueOf(buffer.getLong());
        } catch (BufferUnderflowException e) {
            throw new PacketReadException();
        }
    }

    /**
     * 读取Short
     *
     * @return
     * @throws PacketReadException ;
     */
    public short readShort() {
        try {
            return buffer.getShort();
        } catch (BufferUnderflowException e) {
            throw new PacketReadException();
        }
    }

    /**
     * 读取Boolean
     *
     * @return
     * @throws PacketReadException ;
     */
    public boolean readBoolean() {
        // Only bytes from 1 to 127 count as true; 0 and the negative bytes 0x80 to 0xFF are false.
        return (readByte() > 0);
    }

    /**
     * 解析成对象
     *
     * @param obj 需要解析成的对象
     * @return 返回对象
     */
    public Packet readObject(Packet obj) {
        // The packet reads its fields from this reader's current position, and the same instance
        // is returned.
        obj.unmarshal(this);
        return obj;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
