/*
 * Shared boxed Boolean constants; the aliases refer to existing constants rather than new boxes.
 */
package app.anim;

public final class BooleanConstants {
   public static final Boolean TRUE = true;
   public static final Boolean FALSE = false;
   public static final Boolean TRUE_ALIAS = TRUE;
   public static final Boolean FALSE_ALIAS = TRUE_ALIAS;
}
