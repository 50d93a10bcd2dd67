/*
 * Empty final class with no fields or methods, so its instances carry no data.
 */
package app.model6;

public final class EmptyHolder {
}
