/*
 * Empty marker interface, implemented by PayTask in this package.
 */
package app.pay;

public interface PayMarker {
}
