/*
 * Final class with no members; it declares nothing to call or hold.
 */
package app.text;

public final class EmptyHolder {

}
