/*
 * Looks up the current value for a modifier local key.
 */
package app.compose.modifier;

public interface LocalProvider {
    Object provide(ModifierLocalKey modifierLocalKey);
}
