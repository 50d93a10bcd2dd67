/*
 * Holds a shared Boolean.TRUE reference as a public constant.
 */
package app.pay;

public final class Constants2 {
    public static final Boolean TRUE = Boolean.TRUE;
}
