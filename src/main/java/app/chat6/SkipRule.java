/*
 * Declares a Rule implementation exposed through one shared singleton instance.
 */
package app.chat6;

public final class SkipRule implements Rule {
    public static final SkipRule INSTANCE = new SkipRule();
}
