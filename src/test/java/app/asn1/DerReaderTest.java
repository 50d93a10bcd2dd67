package app.asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The server's public key is DER: lengths come in short and long form, and reads stay in bounds. */
public class DerReaderTest {

    @Test
    public void readsShortAndLongLengthsAndRefusesToReadPastTheEnd() {
        DerReader reader = new DerReader(new byte[] {
                0x05, (byte) 0x82, 0x01, 0x0F, (byte) 0x81, (byte) 0xC8, 0x0A, 0x0B});
        assertEquals(5, reader.readLength());
        // 0x82: two length bytes follow, 01 0F = 271.
        assertEquals(271, reader.readLength());
        assertEquals(4, reader.position);
        // A single length byte of 0xC8 is 200, not a negative number.
        assertEquals(200, reader.readLength());

        try {
            reader.readBytes(3);
            fail("read past the end");
        } catch (IllegalArgumentException expected) {
            // The failed read leaves the reader where it was.
        }
        assertEquals(6, reader.position);
        assertArrayEquals(new byte[] {0x0A, 0x0B}, reader.readBytes(2));
    }
}
