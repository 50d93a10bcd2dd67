/*
 * Final class with no fields or methods, so it holds no state and offers nothing to call.
 */
package app.account3;

public final class UtilHolder {
}
