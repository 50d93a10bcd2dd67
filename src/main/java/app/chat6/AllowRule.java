/*
 * Declares a Rule implementation exposed through one shared singleton instance.
 */
package app.chat6;

public final class AllowRule implements Rule {
    public static final AllowRule INSTANCE = new AllowRule();
}
