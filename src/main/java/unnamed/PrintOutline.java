package unnamed;

import java.io.PrintStream;

/** Helpers for texts and events: prints a text followed by a separator. */
public final class PrintOutline {
    private PrintOutline() {
    }

    public static void appendAndPrint(char[] chars, Object text, PrintStream out) {
        out.print(String.valueOf(text) + new String(chars));
    }
}
