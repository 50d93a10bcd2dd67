/*
 * All five methods append the character array and then the value to the given builder and return
 * its whole text, so text already in the builder comes first.
 */
package text;

/** Helpers for texts and events: joins a character array and a value. */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    /**
     * With chars i, d, = and value 7 on an empty builder the result is "id=7", and the builder
     * keeps that text.
     */
    public static String appendChars(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static String appendAndBuild(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static String buildKey(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static String appendCharsAndInt(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static String build(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }
}
