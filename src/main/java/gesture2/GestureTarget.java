/*
 * Marker interface for gesture listeners; it declares no methods.
 */
package gesture2;

public interface GestureTarget {}
