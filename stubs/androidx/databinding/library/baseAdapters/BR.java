package androidx.databinding.library.baseAdapters;

/**
 * Stand-in for databinding-adapters' BR ids (databinding-runtime is not on the class path):
 * _all (0) marks a change of every property.
 */
public class BR {
    public static final int _all = 0;
}
