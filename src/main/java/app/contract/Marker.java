/*
 * Empty interface; it declares no methods.
 */
package app.contract;

public interface Marker {
}
