package app.utils;

/** Builds message texts in a given StringBuilder. */
public final class MessageBuilder2 {

    private MessageBuilder2() {
    }

    /** The text {@code prefix}, the name of {@code type}, then {@code suffix}. */
    public static String compose(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return FormatUtil.build(prefix, builder, type, suffix);
    }

    public static String build(String prefix, StringBuilder builder, Class<?> type, String suffix) {
        return FormatUtil.build(prefix, builder, type, suffix);
    }

    /** Appends the last number and the closing character, and returns the whole text. */
    public static String appendIntEnd(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }
}
