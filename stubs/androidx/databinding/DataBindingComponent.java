package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): the
 * binding-component type under its plain name, the same type as {@link eI}.
 */
public interface DataBindingComponent extends eI {
}
