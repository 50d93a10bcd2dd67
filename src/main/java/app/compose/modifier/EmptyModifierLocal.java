/*
 * Singleton listener that matches no modifier local: handleEvent always answers false and
 * createPayload always throws, so callers must check handleEvent before asking for a value.
 */
package app.compose.modifier;

import app.game.GameStatusListener;

public final class EmptyModifierLocal extends GameStatusListener {
    public static final EmptyModifierLocal INSTANCE = new EmptyModifierLocal();

    @Override
    public final boolean handleEvent(ModifierLocal<?> modifierLocal) {
        return false;
    }

    @Override
    public final Object createPayload(ModifierLocalKey modifierLocalKey) {
        throw new IllegalStateException("".toString());
    }
}
