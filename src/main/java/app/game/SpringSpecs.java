/*
 * Holds a shared ContentBindingBase built with 0.4f and 0.2f, and a StringDecoder, both created
 * once when the class loads.
 */
package app.game;

public final class SpringSpecs {
    public static final ContentBindingBase bouncySpring = new ContentBindingBase(0.4f, 0.2f);
    public static final StringDecoder defaultSpring;

    static {
        new ContentBindingBase(0.0f, 0.2f);
        new ContentBindingBase(0.4f, 1.0f);
        defaultSpring = new StringDecoder();
    }
}
