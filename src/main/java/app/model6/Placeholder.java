/*
 * Final class with only the default constructor and no fields.
 */
package app.model6;

public final class Placeholder {
}
