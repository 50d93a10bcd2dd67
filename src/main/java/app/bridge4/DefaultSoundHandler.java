/*
 * GameStatusListener subclass with no behaviour of its own, built with argument 0.
 */
package app.bridge4;

import app.game.GameStatusListener;

public final class DefaultSoundHandler extends GameStatusListener {
    public DefaultSoundHandler() {
        super(0);
    }
}
