package unnamed;

/**
 * Builds toString() and log texts: prints a text ending with a character array; joins a character array and a value into one text.
 */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    public static String build(char[] chars, StringBuilder builder, Object value) {
        return builder.append(chars).append(value).toString();
    }

    public static void print(char[] chars, StringBuilder builder, java.io.PrintStream out) {
        out.print(builder.append(chars).toString());
    }
}
