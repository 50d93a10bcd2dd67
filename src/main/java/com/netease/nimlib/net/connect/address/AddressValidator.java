/*
 * Checks whether a string is an IPv4 or IPv6 address literal. isIpv4 fully matches the input
 * against one regex built in the constructor, then checks each captured part as a number. isIpv6
 * sanitizes the input through AddressParser, splits off up to two optional trailing segments and
 * checks them against the two static patterns, then validates the remaining host group by group,
 * handing a qualifying last group to isIpv4. isValidAddress accepts either form. Instances hold
 * only compiled patterns, so the shared instance from getInstance can serve any caller.
 */
package com.netease.nimlib.net.connect.address;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class AddressValidator implements Serializable {
    private static final long serialVersionUID = -919201640201914789L;

    /**
     * Eagerly created shared instance; the constructor is also public, so callers may build their
     * own.
     */
    private static final AddressValidator INSTANCE = new AddressValidator();

    private final PatternMatcher patternMatcher;
    private static final Pattern PREFIX_LENGTH_PATTERN = Pattern.compile(ReviewConfig.decode("`h!507#"));
    private static final Pattern SUFFIX_PATTERN = Pattern.compile(ReviewConfig.decode("_b`w3)a/"));

    /**
     * Builds the regex text by passing each printable character (codes 33 to 126) through DB.hW,
     * wrapping negative results back into that range, and copying other characters unchanged; the
     * result is compiled case-sensitively by PatternMatcher.
     */
    public AddressValidator() {
        char[] cs = new char[44];
        for (int i = 0; i < 44; i++) {
            int charAt = "b,`h!507#-`2,`h!507#-`2,`h!507#-`2,`h!507#-(".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            cs[i] = (char) charAt;
        }
        patternMatcher = new PatternMatcher(new String(cs));
    }

    public static AddressValidator getInstance() {
        return INSTANCE;
    }

    /**
     * Null or non-matching input fails because match returns null; otherwise every captured part
     * must be non-empty, parse as an int and be at most 255.
     */
    public boolean isIpv4(String address) {
        String[] match = patternMatcher.match(address);
        if (match == null) {
            return false;
        }
        for (String part : match) {
            if (TextUtils.isEmpty(part)) {
                return false;
            }
            int parseInt;
            try {
                parseInt = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return false;
            }
            if (parseInt > 255) {
                return false;
            }
            // A part longer than one character is rejected when it starts with the single decoded
            // character in cs, tested through CharLoopHelper.hasPrefix.
            if (part.length() > 1) {
                char[] cs = new char[1];
                for (int i = 0; i < 1; i++) {
                    int charAt = "4".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int hW = DB.hW(charAt, 33, 4, 94);
                        if (hW < 0) {
                            hW += 94;
                        }
                        charAt = hW + 33;
                    }
                    cs[i] = (char) charAt;
                }
                if (CharLoopHelper.hasPrefix(cs, part)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isIpv6(String address) {
        String sanitized = AddressParser.sanitize(address);
        // The limit of -1 keeps trailing empty strings, so input that ends with the separator
        // yields an empty second part, which is then tested against the pattern instead of being
        // silently dropped.
        String[] parts = sanitized.split(ReviewConfig.decode("3"), -1);
        if (parts.length > 2) {
            return false;
        }
        // Because of short-circuit evaluation, parseInt only runs once the segment has matched
        // PREFIX_LENGTH_PATTERN; the value must then lie in 0 to 128.
        if (parts.length == 2 && (!PREFIX_LENGTH_PATTERN.matcher(parts[1]).matches() || Integer.parseInt(parts[1]) < 0 || Integer.parseInt(parts[1]) > 128)) {
            return false;
        }
        String[] suffixParts = parts[0].split(ReviewConfig.decode(")"), -1);
        if (suffixParts.length > 2) {
            return false;
        }
        if (suffixParts.length == 2 && !SUFFIX_PATTERN.matcher(suffixParts[1]).matches()) {
            return false;
        }
        String host = suffixParts[0];
        // The doubled separator may appear at most once; with three separators in a row, indexOf
        // and lastIndexOf of the doubled form differ by one, so that host is rejected too.
        boolean contains = host.contains(ReviewConfig.decode(">>"));
        if (contains && host.indexOf(ReviewConfig.decode(">>")) != host.lastIndexOf(ReviewConfig.decode(">>"))) {
            return false;
        }
        // A lone separator at the very start or end is rejected unless it is part of a doubled
        // one.
        if ((host.startsWith(ReviewConfig.decode(">")) && !host.startsWith(ReviewConfig.decode(">>"))) || (host.endsWith(ReviewConfig.decode(">")) && !host.endsWith(ReviewConfig.decode(">>")))) {
            return false;
        }
        // String.split keeps a leading empty string but drops trailing ones, so the list is
        // adjusted to leave exactly one empty entry for the compressed run: a trailing doubled
        // separator gets an empty group added, and a leading one loses its first empty group.
        String[] groups = host.split(ReviewConfig.decode(">"));
        if (contains) {
            ArrayList list = new ArrayList(Arrays.asList(groups));
            if (host.endsWith(ReviewConfig.decode(">>"))) {
                list.add(ReviewConfig.decode(""));
            } else if (host.startsWith(ReviewConfig.decode(">>")) && !list.isEmpty()) {
                list.remove(0);
            }
            groups = (String[]) list.toArray(new String[0]);
        }
        if (groups.length > 8) {
            return false;
        }
        // count is the number of 16-bit groups seen, and emptyRun the number of consecutive empty
        // groups; two empty groups in a row are rejected.
        int count = 0;
        int emptyRun = 0;
        for (int index = 0; index < groups.length; index++) {
            String group = groups[index];
            if (!TextUtils.isEmpty(group)) {
                emptyRun = 0;
                // The single character in cs is decoded by subtracting 37 and wrapping into 33 to
                // 126; only the last group may contain it.
                char[] cs = new char[1];
                int charAt = "2".charAt(0);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[0] = (char) charAt;
                if (index != groups.length - 1 || !group.contains(new String(cs))) {
                    // An ordinary group holds at most four characters and must parse as hex in 0
                    // to 65535.
                    if (group.length() > 4) {
                        return false;
                    }
                    try {
                        int parseInt = Integer.parseInt(group, 16);
                        if (parseInt < 0 || parseInt > 65535) {
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        return false;
                    }
                } else if (!isIpv4(group)) {
                    return false;
                } else {
                    // an embedded IPv4 tail counts as two groups
                    count += 2;
                    continue;
                }
            } else {
                emptyRun++;
                if (emptyRun > 1) {
                    return false;
                }
            }
            count++;
        }
        // Without a compressed run exactly 8 groups are needed; with one, fewer are allowed. For
        // example, six plain groups plus a valid IPv4 tail give a count of 8 and pass.
        if (count > 8 || (count < 8 && !contains)) {
            return false;
        }
        return true;
    }

    public boolean isValidAddress(String address) {
        return isIpv4(address) || isIpv6(address);
    }
}
