/*
 * A final class whose body declares no members.
 */
package app.platform.view;

public final class EmptyStub {
}
