/*
 * Shared boxed Boolean true and false values for code that needs objects rather than primitives.
 */
package app.api;

public final class BooleanConstants {
    public static final Boolean TRUE_BOX = Boolean.valueOf(true);

    public static final Boolean FALSE_BOX = Boolean.valueOf(false);
}
