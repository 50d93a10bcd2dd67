package unnamed;

/**
 * Builds toString() and log texts: prints a text ending with a character array.
 */
public final class CellPrinter {
    private CellPrinter() {
    }

    public static void print(char[] chars, StringBuilder builder, java.io.PrintStream out) {
        out.print(builder.append(chars).toString());
    }

    public static void printCell(char[] chars, StringBuilder builder, java.io.PrintStream out) {
        out.print(builder.append(chars).toString());
    }
}
