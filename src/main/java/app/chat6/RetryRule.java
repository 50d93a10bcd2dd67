/*
 * Declares a Rule implementation exposed through one shared singleton instance.
 */
package app.chat6;

public final class RetryRule implements Rule {

    public static final RetryRule INSTANCE = new RetryRule();
}
