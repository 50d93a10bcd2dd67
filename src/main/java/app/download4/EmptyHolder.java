/*
 * Entity with no fields, matching BindFlagsStatement, whose binding reads nothing from it.
 */
package app.download4;

public final class EmptyHolder {
}
