/*
 * Walks a byte array with a cursor: readBytes hands out the next slice and advances position, and
 * readLength decodes a DER length field through it, so calls must follow the order of the
 * encoding.
 */
package app.asn1;

import app.strings.ReviewConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import ranges.IntClamp;

import CollectionUtil.ArrayHelper;
import app.collections.ListJoiner;

public final class DerReader {
    public final byte[] data;
    /**
     * Index of the next unread byte, moved forward by readBytes on each successful read.
     */
    public int position;

    public DerReader(byte[] data) {
        this.data = data;
    }

    public final int readLength() {
        byte[] first = readBytes(1);
        if (first.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        int unsigned = first[0] & 0xFF;
        // short form: values below 0x80 are the length itself
        if (Integer.compare(unsigned ^ Integer.MIN_VALUE, -2147483520) < 0) {
            return unsigned;
        }

        // Long form: the low seven bits give how many length bytes follow.
        int extraBytes = unsigned - 128;
        byte[] bytes = readBytes(extraBytes);
        ArrayList<Byte> byteList = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            byteList.add(Byte.valueOf(b));
        }
        // Zeros are added in front up to four bytes; e.g. 0x82 0x01 0x00 gives 00 00 01 00, which
        // the shifts below turn into 256.
        while (byteList.size() < 4) {
            byteList.add(0, Byte.valueOf((byte) 0));
        }
        byte[] result = ListJoiner.toByteArray(byteList);
        int high = (result[0] & 0xFF) << 24;
        return ((result[1] & 0xFF | high) << 16 | result[2] & 0xFF) << 8 | result[3] & 0xFF;
    }

    public final byte[] readBytes(int length) throws IllegalArgumentException {
        int endIndex = this.position + length;
        // Reading past the end throws with the bytes left and the count asked for, leaving
        // position unchanged.
        if (endIndex > this.data.length) {
            StringBuilder sb = new StringBuilder();
            sb.append(ReviewConfig.decodeString("hexe viqemr "));
            sb.append(this.data.length - this.position);
            sb.append(ReviewConfig.decodeString(" piww xlir "));
            sb.append(length);
            throw new IllegalArgumentException(sb.toString());
        }
        List subList = ArrayHelper.slice(this.data, IntClamp.until(this.position, endIndex));
        this.position += length;
        return ListJoiner.toByteArray(subList);
    }
}
