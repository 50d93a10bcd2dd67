/*
 * A Callback2 implementation that declares no members of its own.
 */
package app.userlist;

import app.contract.Callback2;

public final class EmptyListener implements Callback2 {}
