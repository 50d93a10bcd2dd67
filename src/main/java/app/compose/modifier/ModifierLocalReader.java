package app.compose.modifier;

import app.camera.layout.ProvidedValue;
import app.ui.Modifier2;

public interface ModifierLocalReader<T> extends Modifier2.Element {
    ProvidedValue getValue2();

    /**
     * ModifierLocalReaderNode matches on this key by identity.
     */
    ModifierLocalKey<T> getKey();
}
