/*
 * Listener that delegates to a reader element: it matches the reader's key by reference and
 * returns the reader's value, after checking the key a second time.
 */
package app.compose.modifier;

import app.game.GameStatusListener;
import app.util.Preconditions;

public final class ModifierLocalReaderNode extends GameStatusListener {
    /**
     * Must be set before either method runs, because both dereference it.
     */
    public ModifierLocalReader<?> source;

    @Override
    public final boolean handleEvent(ModifierLocal<?> modifierLocal) {
        return modifierLocal == this.source.getKey();
    }

    @Override
    public final Object createPayload(ModifierLocalKey modifierLocalKey) {
        if (!(modifierLocalKey == this.source.getKey())) {
            Preconditions.checkFailed("Check failed.");
        }
        return this.source.getValue2();
    }
}
