/*
 * Holds one process-wide mutable logging switch, which is false until set.
 */
package runtime.flags;

public final class RuntimeFlags {

    public static boolean logEnabled;
}
