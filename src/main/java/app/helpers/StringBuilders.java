package app.helpers;

import text.StringDecoder;

/** Appends the (decoded) text to the given StringBuilder and returns the whole text. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAndBuild(String text, StringBuilder builder) {
        return builder.append(StringDecoder.decode(text)).toString();
    }
}
