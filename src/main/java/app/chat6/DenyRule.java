/*
 * Declares a Rule implementation with no members and no shared instance.
 */
package app.chat6;

public final class DenyRule implements Rule {}
