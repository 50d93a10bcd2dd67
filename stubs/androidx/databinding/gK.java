package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path):
 * DataBindingUtil under its obfuscated name; its statics (gK.u, the mapper) are those of
 * {@link DataBindingUtil}.
 */
public class gK extends DataBindingUtil {
    gK() {
    }
}
