/*
 * Stand-in for androidx.appcompat.view.menu.al_2, a helper class that the shrinker placed in the
 * appcompat menu package and that no appcompat artifact holds: small text and list steps that the
 * project's code calls. Only the members that the code calls.
 */
package androidx.appcompat.view.menu;

import java.util.List;

import kotlin.text.StringsKt;

public final class al_2 {
    private al_2() {
    }

    /** Appends before, value and after to the builder. */
    public static void dx(String before, StringBuilder builder, Object value, String after) {
        builder.append(before).append(value).append(after);
    }

    /** Appends value and the closing character, and returns the builder's text. */
    public static String al(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Whether text holds part, optionally ignoring case. */
    public static boolean cN(String part, String text, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    /** The element that stands fromEnd places from the end of the list (1 is the last). */
    public static Object fg(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
