/*
 * Holds a URL as scheme, host, optional port, path and ordered query parameters. UrlParser.parse
 * reads a string front to back with takeUntil, each call consuming one part from a shared
 * StringBuffer, and toString reassembles the parts. Delimiters come from ReviewConfig.decodeString
 * or from run-time character shifts rather than literals. A missing scheme or host raises
 * ParseException, with the input string included in its message.
 */
package com.syradex.lib.raynet.base.utils;

import format.MessageBuilder;

import app.strings.ReviewConfig;

import textutil.StringUtils;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NetUrl {
    public final String host;
    public final String path;
    public final Integer port;
    /**
     * Insertion-ordered, so parameters print in the order they were parsed or supplied.
     */
    public final LinkedHashMap queryParams;
    public final String scheme;

    public NetUrl(String scheme, String host, Integer num, String path, Map<String, String> queryParams) {
        this.scheme = scheme;
        this.host = host;
        this.port = num;
        this.path = path;
        // Entries are copied into a fresh map, so later changes to the caller's map are not seen
        // here; a null map makes putAll throw NullPointerException.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.queryParams = linkedHashMap;
        linkedHashMap.putAll(queryParams);
    }

    @Override
    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder();
        ImageProxyHelper.appendPair(sb, this.scheme, ">33");
        sb.append(this.host);
        Integer num = this.port;
        // With a port, a colon and the number follow the host; without one, only the decoded value
        // is appended.
        sb.append(num == null ? ReviewConfig.decodeString("") : ":" + num);
        String str = this.path;
        // The path can be null when parse found nothing after the host.
        if (str != null) {
            sb.append(str);
        }
        LinkedHashMap linkedHashMap = this.queryParams;
        // The query section is written only when there is at least one parameter.
        if (!linkedHashMap.isEmpty()) {
            StringBuilder appendAndReset = StringHelper.appendAndReset("C", sb);
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                appendAndReset.append((String) entry.getKey());
                appendAndReset.append(ReviewConfig.decodeString("A"));
                ImageProxyHelper.appendPair(appendAndReset, (String) entry.getValue(), "*");
            }
            // Finds the first '&' in the builder, searching from index 0, and deletes that one
            // character.
            if (StringUtils.indexOfChar(appendAndReset, '&', 0, 6) != -1) {
                appendAndReset.deleteCharAt(StringUtils.indexOfChar(appendAndReset, '&', 0, 6));
            }
            obj = appendAndReset.toString();
            sb.append(obj);
        }
        return sb.toString();
    }

    public static final class ParseException extends Exception {
        public ParseException(String str) {
            super(str);
        }
    }

    public static final class UrlParser {
        /**
         * Returns the text before the first match of the delimiter and removes it, together with
         * the delimiter, from the buffer; a null delimiter takes everything left. For example, a
         * buffer "ab:cd" with ":" returns "ab" and leaves "cd".
         */
        public static String takeUntil(StringBuffer stringBuffer, String str) {
            if (stringBuffer.length() == 0) {
                return null;
            }
            if (str != null) {
                int indexOf = stringBuffer.indexOf(str);
                // A missing delimiter returns null and leaves the buffer untouched, so the caller
                // can try another delimiter on the same text.
                if (indexOf == -1) {
                    return null;
                }
                String substring = stringBuffer.substring(0, indexOf);
                // Deleting indexOf plus the delimiter length also drops the delimiter, so the next
                // call starts just after it.
                stringBuffer.delete(0, str.length() + indexOf);
                return substring;
            }
            String stringBuffer2 = stringBuffer.toString();
            stringBuffer.delete(0, stringBuffer.length());
            return stringBuffer2;
        }

        public static NetUrl parse(String urlStr) throws Exception {
            Integer port;
            String concat;
            StringBuffer stringBuffer = new StringBuffer(urlStr);
            // The scheme must come first; without its delimiter nothing else is parsed.
            String takeUntil = takeUntil(stringBuffer, ReviewConfig.decodeString(">33"));
            if (takeUntil == null) {
                throw new ParseException(MessageBuilder.buildMessage("yvp,", new StringBuilder(), urlStr, "- tevwi wgliqi ivvsv%"));
            }
            // If the port delimiter is found, the host is the text before it and the port is the
            // text up to the next delimiter. Integer.parseInt throws NumberFormatException on
            // non-numeric text, and that exception propagates to the caller.
            String takeUntil2 = takeUntil(stringBuffer, ReviewConfig.decodeString(">"));
            if (takeUntil2 != null) {
                String takeUntil3 = takeUntil(stringBuffer, ReviewConfig.decodeString("3"));
                if (takeUntil3 != null) {
                    port = Integer.parseInt(takeUntil3);
                } else {
                    port = null;
                }
            } else {
                // Without a port delimiter, the host is read up to the following delimiter and
                // port stays null.
                takeUntil2 = takeUntil(stringBuffer, ReviewConfig.decodeString("3"));
                port = null;
            }
            // Both host attempts failed, meaning neither delimiter appears after the scheme.
            if (takeUntil2 == null) {
                throw new ParseException(MessageBuilder.buildMessage("yvp,", new StringBuilder(), urlStr, "- tevwi lswx ivvsv%"));
            }
            // The path runs up to the query delimiter; if that is missing, the whole remainder
            // becomes the path and no query is left to parse. '/' is prepended to whatever text is
            // taken.
            String takeUntil4 = takeUntil(stringBuffer, ReviewConfig.decodeString("C"));
            if (takeUntil4 != null) {
                concat = "/".concat(takeUntil4);
            } else {
                String takeUntil5 = takeUntil(stringBuffer, null);
                concat = takeUntil5 != null ? "/".concat(takeUntil5) : null;
            }
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            // Whatever remains after the path is the query string; it is null when the buffer is
            // already empty.
            String takeUntil6 = takeUntil(stringBuffer, null);
            if (takeUntil6 != null) {
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // Shift printable characters back within the 33..126 range
                char[] pairSeparator = new char[1];
                int charAt = "*".charAt(0);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
                }
                pairSeparator[0] = (char) charAt;
                // Pairs are split on a one-character separator computed at run time, then each
                // pair is split on another. Only splits with exactly two parts are kept, so a pair
                // with no separator or with extra separators is dropped. A repeated key keeps its
                // first position and its last value.
                for (String str2 : (List<String>) StringUtils.splitBy(takeUntil6, new String[]{new String(pairSeparator)}, 0, 6)) {
                    char[] keyValueSeparator = new char[1];
                    int charAt1 = "A".charAt(0);
                    if (charAt1 <= 127 && charAt1 >= 33) {
                        charAt1 -= 37;
                        int shifted = charAt1 % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt1 = shifted + 33;
                    }
                    keyValueSeparator[0] = (char) charAt1;
                    List splitBy3 = StringUtils.splitBy(str2, new String[]{new String(keyValueSeparator)}, 0, 6);
                    if (splitBy3.size() == 2) {
                        linkedHashMap2.put(splitBy3.get(0), splitBy3.get(1));
                    }
                }
                linkedHashMap.putAll(linkedHashMap2);
            }
            // The port is null unless a port section was present, and the path is null when
            // nothing followed the host.
            return new NetUrl(takeUntil, takeUntil2, port, concat, linkedHashMap);
        }
    }
}
