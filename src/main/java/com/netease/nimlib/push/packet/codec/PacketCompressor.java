/*
 * Compresses a byte range with java.util.zip's Deflater into a buffer that begins with the
 * uncompressed length as a little-endian int, and inflate reverses that layout. inflate reads the
 * length through PacketReader.readInt, which moves the reader past those four bytes. It then gives
 * every remaining byte of a duplicate of the reader's buffer to an Inflater. Each call creates its
 * own Deflater or Inflater, and no state is shared between calls.
 */
package com.netease.nimlib.push.packet.codec;

import textutil.CharLoopHelper;

import androidx.appcompat.widget.DB;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 负责压缩和解压缩
 */
public class PacketCompressor {
    /**
     * 压缩
     *
     * @param data 待压缩数据
     * @return 压缩后的数据
     */
    public static ByteBuffer deflate(byte[] data, int index, int len) {
        // Sized for input that does not compress: len plus 4, about 0.1% and 12 more bytes. For
        // example, len 5000 gives 5000 + 4 + 5 + 12 = 5021. The single deflate call writes at most
        // this many bytes.
        int buffSize = (int) ((len + 4) + (len/1000) + 12);
        byte[] compressData = new byte[buffSize];
        Deflater compresser = new Deflater();              
        compresser.setInput(data, index, len);                 
        compresser.finish();                             
        int compressedSize=compresser.deflate(compressData);               
        compresser.end();

        // The four extra bytes hold the original length ahead of the compressed bytes. flip then
        // sets position 0 and the limit at the end, ready for reading.
        ByteBuffer buffer = ByteBuffer.allocate(compressedSize + 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(len);
        buffer.put(compressData, 0, compressedSize);
        buffer.flip();
        return buffer;
    }

    public static ByteBuffer deflateBuffer(ByteBuffer buffer) {
        byte[] data = buffer.array();
        // Uses the backing array directly, so the buffer must be array-backed and have arrayOffset
        // 0 for position to index it correctly. The caller's buffer position is left unchanged.
        return deflate(data, buffer.position(), buffer.limit() - buffer.position());
    }

    /**
     * 解压缩
     *
     * @param reader 待解压缩数据
     * @return 解压缩后的数据
     * @throws PacketReadException
     */
    public static ByteBuffer inflate(PacketReader reader) throws PacketReadException {
        int outLen = reader.readInt();

        // Checks the declared length before any allocation: negative values and values of 10485760
        // bytes (10 MiB) or more throw a PacketReadException built with outLen.
        if (outLen < 0 || outLen >= 1024 * 1024 * 10) {
            StringBuilder builder = new StringBuilder();
            // 还原混淆的异常信息
            char[] chars = new char[23];
            for (int i = 0; i < 23; i++) {
                int ch = "mrzepmh yrgsqtviww pir>".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            throw new PacketReadException(CharLoopHelper.concat(chars, builder, outLen));
        }

        try {
            ByteBuffer buffer = ByteBuffer.allocate(outLen);
            //解压缩
            Inflater decompresser = new Inflater();
            // The duplicate's position and limit select the bytes after the length prefix;
            // b.array() requires the reader's buffer to be array-backed.
            ByteBuffer b = reader.duplicateBuffer();

            decompresser.setInput(b.array(), b.position(), b.limit() - b.position());
            // One inflate call fills an array of exactly outLen bytes, and rl is the number of
            // bytes produced. Setting position to rl and then flipping leaves the result with
            // limit rl. Any exception in this block, such as corrupt input, becomes a
            // PacketReadException.
            int rl = decompresser.inflate(buffer.array());
            buffer.position(rl);
            decompresser.end();
            buffer.flip();
            return buffer;
        } catch (Exception e) {
            // 还原混淆的异常信息
            char[] chars = new char[16];
            for (int i = 0; i < 16; i++) {
                int ch = "yrgsqtviww ivvsv".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            throw new PacketReadException(new String(chars));
        }
    }
}
