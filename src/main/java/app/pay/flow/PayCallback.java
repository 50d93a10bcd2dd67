/*
 * Declares an empty interface that has no methods and places no contract on implementers.
 */
package app.pay.flow;

public interface PayCallback {
}
