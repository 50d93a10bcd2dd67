/*
 * Finishes texts held in a StringBuilder the caller supplies, and logs one kind of them. Every
 * method taking a value and a closing character leads to appendAndClose. Every method taking a
 * prefix, a class and a suffix leads to buildMessage. Every method taking a flag and a tag leads
 * to logWithFlag. Each of them appends into the given builder, so whatever the builder already
 * holds comes first in the result, and no state is kept between calls.
 */
package FormatUtil;

import android.util.Log;

/**
 * Finishes generated toString() texts (the last value and the closing character), builds the
 * message for a service that is not registered, and logs a labelled flag.
 */
public final class MessageBuilder2 {
    /**
     * No instances are made; every member is static.
     */
    private MessageBuilder2() {
    }

    /** Appends the last value and the closing character, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        // The char overload of append adds the character itself, not its numeric code. A builder
        // holding "Foo{a=", value 3 and '}' give "Foo{a=3}", and a null value appends "null".
        return builder.append(value).append(close).toString();
    }

    /**
     * From here through transform, and again in appendValueAndChar and appendInt, each method
     * passes its arguments to appendAndClose unchanged.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendIntAndClose(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String finish(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendLast(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendValue(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String finishInt(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendIntChar(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String build(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String closeWithInt(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendIntAndCharToString(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendValueAndClose(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String transform(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** The prefix, the class and the suffix, as one message. */
    public static String buildMessage(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        // Appending a Class uses its toString, which puts "class " or "interface " before the
        // fully qualified name. With String.class the middle part becomes "class
        // java.lang.String", not just the simple name.
        return builder.append(prefix).append(type).append(suffix).toString();
    }

    /**
     * build, buildClassMessage, concat, format, joinAround and classMessage all hand their
     * arguments to buildMessage unchanged.
     */
    public static String build(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return buildMessage(prefix, builder, type, suffix);
    }

    public static String buildClassMessage(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return buildMessage(prefix, builder, type, suffix);
    }

    public static String concat(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return buildMessage(prefix, builder, type, suffix);
    }

    public static String format(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return buildMessage(prefix, builder, type, suffix);
    }

    public static String joinAround(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return buildMessage(prefix, builder, type, suffix);
    }

    public static String classMessage(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return buildMessage(prefix, builder, type, suffix);
    }

    /** Appends the flag to the labelled text and logs it under the tag. */
    public static void logWithFlag(StringBuilder builder, boolean flag, String tag) {
        // The flag is appended as the word true or false, and the whole text is logged at debug
        // priority under the caller's tag.
        Log.d(tag, builder.append(flag).toString());
    }

    /**
     * appendAndLog and logFlag forward to logWithFlag unchanged.
     */
    public static void appendAndLog(StringBuilder builder, boolean flag, String tag) {
        logWithFlag(builder, flag, tag);
    }

    public static void logFlag(StringBuilder builder, boolean flag, String tag) {
        logWithFlag(builder, flag, tag);
    }

    /**
     * appendValueAndChar and appendInt are two more names for appendAndClose.
     */
    public static String appendValueAndChar(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendInt(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }
}
