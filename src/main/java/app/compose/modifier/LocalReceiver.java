package app.compose.modifier;

import app.ui.Modifier2;

/**
 * A modifier element that is handed a LocalProvider for lookups.
 */
public interface LocalReceiver extends Modifier2.Element {
    void receive(LocalProvider modifierLocal);
}
