/*
 * Tests DeviceInfo2's three number parsers, and the cases show -1 as their answer whenever no
 * number can be read.
 */
package app.live.room4;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The device class that picks the room's stream quality is read from chip names and cpu files. */
public class DeviceInfo2Test {

    @Test
    public void numberAfterMarkerTakesTheFirstDigitRunAfterIt() {
        assertEquals(640, DeviceInfo2.parseNumberAfter("Adreno (TM) 640", "Adreno"));
        // After the marker x comes " 12y 7": the first digit run, 12, ends at y, and the later 7
        // is ignored.
        assertEquals(12, DeviceInfo2.parseNumberAfter("abc x 12y 7", "x"));
        assertEquals(-1, DeviceInfo2.parseNumberAfter("Adreno (TM)", "Adreno"));
        assertEquals(-1, DeviceInfo2.parseNumberAfter("Mali-G52", "Adreno"));
        // Eleven digits are more than Int.MAX_VALUE, and the parser answers -1 rather than a
        // wrapped value.
        assertEquals(-1, DeviceInfo2.parseNumberAfter("x 99999999999", "x"));
    }

    @Test
    public void numberAfterCharNeedsTheDigitRightAfterIt() {
        assertEquals(52, DeviceInfo2.parseNumberAfterChar("go g52 g7", 'g'));
        // Neither g has a digit right after it: one is followed by p, the other ends the string.
        assertEquals(-1, DeviceInfo2.parseNumberAfterChar("gpu g", 'g'));
    }

    @Test
    public void digitsFromBytesStopAtTheEndOfTheLine() {
        byte[] line = "cpu MHz\t\t: 2400.000\n".getBytes(StandardCharsets.US_ASCII);
        // The digit run stops at the dot, so 2400.000 reads as 2400.
        assertEquals(2400, DeviceInfo2.parseDigitsFrom(line, 0));
        byte[] twoLines = "cpu MHz\n1800".getBytes(StandardCharsets.US_ASCII);
        // From offset 0 the newline comes before any digit, so -1; offset 8 is just past "cpu
        // MHz\n", where 1800 begins.
        assertEquals(-1, DeviceInfo2.parseDigitsFrom(twoLines, 0));
        assertEquals(1800, DeviceInfo2.parseDigitsFrom(twoLines, 8));
    }
}
