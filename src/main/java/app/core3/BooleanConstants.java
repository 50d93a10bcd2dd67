/*
 * Holds boxed Boolean constants; each DEFAULT_ field is an alias of Boolean.FALSE or Boolean.TRUE.
 */
package app.core3;

public final class BooleanConstants {
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
    public static final Boolean TRUE_VALUE = Boolean.TRUE;

    public static final Boolean DEFAULT_FALSE = FALSE_VALUE;
    public static final Boolean DEFAULT_FALSE_COPY = DEFAULT_FALSE;
    public static final Boolean DEFAULT_TRUE = TRUE_VALUE;

}
