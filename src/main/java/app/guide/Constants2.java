/*
 * Declares an empty final class that has no members and no behavior.
 */
package app.guide;

public final class Constants2 {
}
