/*
 * Concrete key type; a provider is chosen by comparing identity against it.
 */
package app.compose.modifier;

public final class ModifierLocalKey<T> extends ModifierLocal<T> {
    public ModifierLocalKey(kotlin.jvm.functions.Function0 function0) {
        super(function0);
    }
}
