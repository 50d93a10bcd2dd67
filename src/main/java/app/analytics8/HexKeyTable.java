/*
 * Builds a fixed lookup table from the character codes of the sixteen lowercase hexadecimal digits
 * to a decoded string, next to a char array holding those same digits.
 */
package app.analytics8;

import app.strings.ReviewConfig;

import android.util.SparseArray;

/**
 * 十六进制键查找表
 */
public final class HexKeyTable {
    /**
     * Sized for sixteen entries; keys 0x61–0x66 and 0x30–0x39 are the codes of 'a'–'f' and
     * '0'–'9', and SparseArray keeps its keys sorted, so index order runs '0'–'9' then 'a'–'f',
     * unlike HEX_DIGITS.
     */
    public final static SparseArray<String> KEY_TABLE = new SparseArray<>(16);

    static {
        // Every key gets the result of decoding the same literal, so all sixteen lookups return
        // equal strings; decoding runs once, when the class is first initialised.
        KEY_TABLE.put(0x61, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x62, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x63, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x64, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x65, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x66, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x30, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x31, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x32, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x33, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x34, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x35, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x36, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x37, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x38, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        KEY_TABLE.put(0x39, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
    }

    /**
     * 十六进制字符映射表
     */
    public final static char[] HEX_DIGITS = {'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
}
