/*
 * Base for modifier local keys; it holds the function that ModifierLocalUtils invokes for the
 * default value when no provider matches.
 */
package app.compose.modifier;

public abstract class ModifierLocal<T> {
    public final kotlin.jvm.functions.Function0<T> key;

    public ModifierLocal(kotlin.jvm.functions.Function0 function0) {
        this.key = function0;
    }

    public ModifierLocal() {
        throw null;
    }
}
