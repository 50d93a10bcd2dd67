package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): the
 * binding-component type under its obfuscated name. The generated bindings pass it through to
 * mapping and to the bindings of included layouts; this app declares no adapters on it.
 */
public interface eI {
}
