package app.helper;

/** Builds a line of two labelled flags in the given StringBuilder and returns it. */
public final class FlagPairFormatter {

    private FlagPairFormatter() {
    }

    public static String format(String label, StringBuilder builder, boolean flag, String label2, boolean flag2) {
        return builder.append(label).append(flag).append(label2).append(flag2).toString();
    }
}
