/*
 * Static helpers that throw ClassCastException for any non-null object, compare a char array's
 * text with a string, and join a prefix, an int and a suffix.
 */
package androidx.appcompat.widget;

public final class N1_2 {
    public static void aK(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static boolean fg(char[] fa, String strRef) {
        return strRef.equals(new String(fa));
    }
    public static String u(String p, int v, String s) {
        return new StringBuilder(p).append(v).append(s).toString();
    }
}
