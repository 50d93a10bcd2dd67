/*
 * Listener that answers for exactly one key and returns the value held in a Compose mutable state,
 * which starts out holding null.
 */
package app.compose.modifier;

import app.game.GameStatusListener;
import app.util.Preconditions;

import androidx.compose.runtime.a0E_2;
import androidx.compose.runtime.MutableState;

public final class ModifierLocalProvider extends GameStatusListener {
    public final ModifierLocal<?> key;
    public final MutableState valueState;

    public ModifierLocalProvider(ModifierLocal<?> modifierLocal) {
        this.key = modifierLocal;
        this.valueState = a0E_2.dx(null);
    }

    @Override
    public final boolean handleEvent(ModifierLocal<?> modifierLocal) {
        // Matches by reference, so only the same key object counts, not an equal one.
        return modifierLocal == this.key;
    }

    @Override
    public final Object createPayload(ModifierLocalKey modifierLocalKey) {
        // createPayload is valid only for the key this provider was built with; any other key
        // fails the check before the state is read.
        if (!(modifierLocalKey == this.key)) {
            Preconditions.checkFailed("Check failed.");
        }
        Object value = ((MutableState) this.valueState).getValue();
        return value == null ? null : value;
    }
}
