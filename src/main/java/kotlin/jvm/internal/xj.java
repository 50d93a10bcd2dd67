/*
 * Singleton holder; its one shared instance is the static field u.
 */
package kotlin.jvm.internal;

public final class xj {
    public static final xj u = new xj();
}
