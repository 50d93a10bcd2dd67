package unnamed;

import java.io.PrintStream;

/** Helpers for texts and events: prints a text followed by a separator. */
public final class ConsoleHelper {
    private ConsoleHelper() {
    }

    public static void printAppended(char[] chars, Object text, PrintStream out) {
        out.print(String.valueOf(text) + new String(chars));
    }

    public static void printWithSuffix(char[] chars, Object text, PrintStream out) {
        out.print(String.valueOf(text) + new String(chars));
    }
}
