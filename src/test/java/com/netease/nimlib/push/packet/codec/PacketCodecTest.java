/*
 * Writes fields with PacketWriter and reads them back with PacketReader, checking the byte layout
 * along the way. It also checks that the writer caps its size at 1 MiB. Short or
 * self-contradicting input must throw PacketReadException.
 */
package com.netease.nimlib.push.packet.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;

import org.junit.Test;

/** The IM wire codec that chat and call signalling packets are written and read with. */
public class PacketCodecTest {

    @Test
    public void fieldsRoundTripLittleEndianWithVarIntLengths() {
        // 300 is above 127, so its length prefix takes two var-int bytes.
        byte[] payload = new byte[300];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) i;
        }
        PacketWriter writer = new PacketWriter()
                .writeInt(0x01020304).writeLong(-5L).writeBoolean(true).writeShort((short) 7)
                .writeBytesWithLength(payload).writeBytesWithLength(null).writeVarInt(150);
        ByteBuffer out = writer.toByteBuffer();
        // The sizes add up as 4 + 8 + 1 + 2, then 300 bytes with a 2-byte prefix, then null as a
        // one-byte zero length, then 150 as two var-int bytes, for 320 in total.
        assertEquals(4 + 8 + 1 + 2 + (2 + 300) + 1 + 2, out.remaining());
        // Little-endian order puts the lowest byte, 0x04, first.
        assertEquals(0x04, out.get(0));

        PacketReader reader = new PacketReader(out);
        assertEquals(0x01020304, reader.readInt());
        assertEquals(-5L, reader.readLong());
        assertTrue(reader.readBoolean());
        assertEquals(7, reader.readShort());
        assertArrayEquals(payload, reader.readLengthPrefixedBytes());
        // A null written with a length reads back as an empty array, not as null.
        assertEquals(0, reader.readLengthPrefixedBytes().length);
        assertEquals(150, reader.readLength());
        assertEquals(0, reader.remaining());
    }

    @Test
    public void writerGrowsUpToOneMebibyteThenRefuses() {
        PacketWriter writer = new PacketWriter();
        writer.writeBytes(new byte[5000]);
        assertEquals(5000, writer.size());
        try {
            writer.writeBytes(new byte[1024 * 1024]);
            fail("over the 1 MiB packet limit");
        } catch (PacketWriteException expected) {
            // The refused write adds nothing, so the size stays at 5000.
            assertEquals(5000, writer.size());
        }
    }

    @Test
    public void truncatedOrLyingInputIsAReadError() {
        PacketReader reader = new PacketReader(new byte[] {1, 2});
        try {
            reader.readInt();
            fail("two bytes are no int");
        } catch (PacketReadException expected) {
        }
        PacketReader lying = new PacketReader(new PacketWriter().writeVarInt(50).writeByte((byte) 1).toByteBuffer());
        try {
            lying.readLengthPrefixedBytes();
            fail("the length says 50, one byte follows");
        } catch (PacketReadException expected) {
            // The read fails once the length outruns the data, leaving at least the trailing byte
            // unread.
            assertFalse(lying.remaining() == 0);
        }
    }
}
