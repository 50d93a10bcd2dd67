/*
 * Static helpers that escape text for SQL. Each replaces certain decoded tokens with escaped
 * forms, and two of them wrap the result in fixed delimiters through StringHelper.wrap. Null and
 * empty input give an empty string in every method except escapeAll, which returns its input as it
 * came.
 */
package com.netease.nimlib.database.base;

import codec.StringDecoder;

import app.room.query.StringHelper;

import android.text.TextUtils;

public class SqlEscape {

    public static String escapeSimple(String input) {
        if (input == null || input.length() == 0) {
            return new String(new char[0]);
        }
        // String.replace matches literal text, not a regular expression, and replaces every
        // occurrence.
        return input.replace(StringDecoder.decode("+"), StringDecoder.decode("++"));
    }

    public static String escapeBackticks(String str) {
        if (TextUtils.isEmpty(str)) {
            return new String(new char[0]);
        }
        // The replacements run in sequence, each on the output of the previous one, so reordering
        // them can change the result when an inserted form contains a later token.
        String result = str.replace(StringDecoder.decode("`"), StringDecoder.decode("``"))
                .replace(StringDecoder.decode(")"), StringDecoder.decode("`)"))
                .replace(StringDecoder.decode("c"), StringDecoder.decode("`c"));
        return StringHelper.wrap(")", new StringBuilder(), result, ")");
    }

    public static String escapeAll(String input) {
        // Null or empty input is returned unchanged, so a null stays null here.
        if (!TextUtils.isEmpty(input)) {
            String[] escapeChars = {StringDecoder.decode("`"), StringDecoder.decode("("), StringDecoder.decode(","),
                    StringDecoder.decode("-"), StringDecoder.decode("."), StringDecoder.decode("/"),
                    StringDecoder.decode("2"), StringDecoder.decode("_"), StringDecoder.decode("a"),
                    StringDecoder.decode("C"), StringDecoder.decode("b"), StringDecoder.decode("!"),
                    StringDecoder.decode("#"), StringDecoder.decode("\"")};

            // Tokens are checked in array order against the current input, so each pass sees the
            // output of the earlier passes. contains() only skips a replace that would change
            // nothing.
            for (String escapedChar : escapeChars) {
                if (input.contains(escapedChar)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    char[] escapePrefix = new char[1];
                    // The escape prefix is computed inline from a one-character literal with its
                    // own shift, separately from StringDecoder.
                    int ch = "`".charAt(0);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    escapePrefix[0] = (char) ch;
                    input = input.replace(escapedChar, stringBuilder.append(new String(escapePrefix)).append(escapedChar).toString());
                }
            }
            return input;
        }
        return input;
    }

    public static String escapeQuoted(String input) {
        if (TextUtils.isEmpty(input)) {
            return new String(new char[0]);
        }
        String result = input.replace(StringDecoder.decode("+"), StringDecoder.decode("++"))
                .replace(StringDecoder.decode("`"), StringDecoder.decode("``"))
                .replace(StringDecoder.decode(")"), StringDecoder.decode("`)"))
                .replace(StringDecoder.decode("c"), StringDecoder.decode("`c"));
        // The two delimiters are passed to StringHelper.wrap as literals, not through
        // StringDecoder.
        return StringHelper.wrap("+)", new StringBuilder(), result, ")+ IWGETI +`+");
    }
}
