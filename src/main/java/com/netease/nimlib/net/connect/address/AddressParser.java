/*
 * Turns textual IPv4 and IPv6 addresses into raw byte arrays of length 4 and 16, which
 * ConnectManager uses when a host-name lookup throws. parseIpv6 first strips characters through
 * sanitize, then splits the text and expands one empty segment into the run of zero bytes it
 * stands for. Malformed input raises IllegalArgumentException, and some messages are rebuilt at
 * run time from shifted strings.
 */
package com.netease.nimlib.net.connect.address;

import app.strings.ReviewConfig;

import java.util.Arrays;

public class AddressParser {

    public static String sanitize(String v) {
        return v.replace(ReviewConfig.decode("_"), ReviewConfig.decode("")).replace(ReviewConfig.decode("a"), ReviewConfig.decode(""));
    }

    /**
     * Requires exactly four segments, each parsed as decimal and kept only if it lies in 0..255,
     * so "256" throws while a non-number throws NumberFormatException from parseInt. Values above
     * 127 become negative in the byte cast with the same bit pattern: 200 is stored as -56.
     */
    public static byte[] parseIpv4(String ip) {

        String[] ipSegments = ip.split(ReviewConfig.decode("`2"));

        if (ipSegments.length != 4) {
            throw new IllegalArgumentException(ReviewConfig.decode("Mrzepmh MTz8 ehhviww"));
        }

        byte[] pattern = new byte[4];

        for (int i = 0; i < 4; i++) {
            int b = Integer.parseInt(ipSegments[i]);
            if (b < 0 || b > 255) {
                // The message is rebuilt by moving each character in 33..127 back 37 places,
                // wrapping within a 94-character range; other characters are copied unchanged.
                char[] cs = new char[29];
                for (int j = 0; j < 29; j++) {
                    int ch = "Mrzepmh sgxix mr MTz8 ehhviww".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[j] = (char) ch;
                }
                throw new IllegalArgumentException(new String(cs));
            }
            pattern[i] = (byte) b;
        }
        return pattern;
    }

    public static byte[] parseIpv6(String ip) {

        ip = sanitize(ip);

        String[] ipSegments = ip.split(ReviewConfig.decode(">"));

        // Only three to eight segments are accepted; any other count fails before parsing begins.
        if (ipSegments.length < 3 || ipSegments.length > 8) {
            throw new IllegalArgumentException(ReviewConfig.decode("Mrzepmh MTz: ehhviww"));
        }

        byte[] pattern = new byte[16];

        int index = 0;

        // Set once the empty run has been expanded, so a second empty segment is rejected rather
        // than expanded again.
        boolean begin = false;

        for (String segment : ipSegments) {

            if (segment.isEmpty()) {
                if (begin) {
                    char[] cs = new char[35];
                    for (int j = 0; j < 35; j++) {
                        int ch = "Mrzepmh MTz: ehhviww> qypxmtpi +>>+".charAt(j);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        cs[j] = (char) ch;
                    }
                    throw new IllegalArgumentException(new String(cs));
                }
                // indexOf finds the first empty segment, so sepCount counts it plus every later
                // segment, and the write position jumps so those later segments end exactly at
                // byte 15. Example: five segments with the empty one at index 2 give sepCount 3
                // and index 16 - 4 = 12, so the two trailing groups fill bytes 12..15 and the
                // skipped bytes stay zero from array creation.
                int sepCount = ipSegments.length - Arrays.asList(ipSegments).indexOf(segment);
                index = 16 - ( (sepCount - 1) * 2);
                begin = true;
            } else {
                // Each group is read as hexadecimal and stored big-endian, high byte first,
                // advancing the write position by two.
                int value = Integer.parseInt(segment, 16);
                pattern[index++] = (byte) (value >> 8);
                pattern[index++] = (byte) value;
            }
        }

        return pattern;
    }

}
