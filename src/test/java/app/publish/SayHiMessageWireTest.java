package app.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.muser.UserActionQuota;

import com.squareup.wire.ProtoWriter;

import java.util.Arrays;
import java.util.Collections;

import okio.Buffer;
import okio.ByteString;

import org.junit.Test;

/** The say-hi notice: a user id with a nested quota whose blocked anchors are a packed int64 list. */
public class SayHiMessageWireTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void nestedQuotaReadsPackedAndUnpackedAnchorsAndIsWrittenPacked() throws Exception {
        // uid 1001; quota { availableAmount 3, anchors packed [7, 300], then one unpacked 9 }.
        byte[] fromServer = bytes(0x08, 0xE9, 0x07, 0x12, 0x09,
                0x08, 0x03, 0x22, 0x03, 0x07, 0xAC, 0x02, 0x20, 0x09);
        SayHiMessage read = SayHiMessage.ADAPTER.decode(fromServer);
        assertEquals(1001L, read.getUid());
        assertEquals(3L, read.getSayHiInfo().getAvailableAmount());
        assertEquals(Arrays.asList(7L, 300L, 9L), read.getSayHiInfo().getNotAllowAnchor());

        // Written back, all three anchors go into one packed run, and the nested length follows.
        byte[] expected = bytes(0x08, 0xE9, 0x07, 0x12, 0x08,
                0x08, 0x03, 0x22, 0x04, 0x07, 0xAC, 0x02, 0x09);
        assertArrayEquals(expected, SayHiMessage.ADAPTER.encode(read));
        // The forward writer (sized by encodedSize) gives the same bytes as the reverse one.
        Buffer forward = new Buffer();
        SayHiMessage.ADAPTER.encode(new ProtoWriter(forward), read);
        assertArrayEquals(expected, forward.readByteArray());
        assertEquals(expected.length, SayHiMessage.ADAPTER.encodedSize(read));
    }

    @Test
    public void anEmptyQuotaIsStillSentWhileAMissingOneIsNot() throws Exception {
        SayHiMessage empty = new SayHiMessage(0L,
                new UserActionQuota(Collections.<Long>emptyList(), 0L, ByteString.EMPTY), ByteString.EMPTY);
        byte[] written = SayHiMessage.ADAPTER.encode(empty);
        assertArrayEquals(bytes(0x12, 0x00), written);
        assertNotNull(SayHiMessage.ADAPTER.decode(written).getSayHiInfo());
        assertEquals(0, SayHiMessage.ADAPTER.encode(new SayHiMessage()).length);
    }
}
