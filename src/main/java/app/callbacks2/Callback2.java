/*
 * Empty interface with no members, methods or constants declared.
 */
package app.callbacks2;

public interface Callback2 {}
