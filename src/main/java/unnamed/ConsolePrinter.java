package unnamed;

/**
 * Builds toString() and log texts: prints a text ending with a character array.
 */
public final class ConsolePrinter {
    private ConsolePrinter() {
    }

    public static void printAppended(char[] chars, StringBuilder builder, java.io.PrintStream out) {
        out.print(builder.append(chars).toString());
    }

    public static void printJoined(char[] chars, StringBuilder builder, java.io.PrintStream out) {
        out.print(builder.append(chars).toString());
    }

    public static void printWithSuffix(char[] chars, StringBuilder builder, java.io.PrintStream out) {
        out.print(builder.append(chars).toString());
    }
}
