/*
 * Modifier element that names a key and supplies the value to provide for it.
 */
package app.compose.modifier;

import app.camera.layout.ProvidedValue;
import androidx.compose.ui.Modifier;

public interface ModifierLocalReader<T> extends Modifier.Element {
    ProvidedValue getValue2();

    ModifierLocalKey<T> getKey();
}
