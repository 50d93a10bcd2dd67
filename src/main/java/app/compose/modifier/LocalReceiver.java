/*
 * Modifier element that is handed a provider to read modifier local values from.
 */
package app.compose.modifier;

import androidx.compose.ui.Modifier;

public interface LocalReceiver extends Modifier.Element {
    void receive(LocalProvider modifierLocal);
}
