package unnamed;

/**
 * Builds toString() and log texts: prints a text ending with a character array.
 */
public final class OutputHelper {
    private OutputHelper() {
    }

    public static void appendAndPrint(char[] chars, StringBuilder builder, java.io.PrintStream out) {
        out.print(builder.append(chars).toString());
    }
}
