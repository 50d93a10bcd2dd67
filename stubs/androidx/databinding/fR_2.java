package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): the
 * observable interface, under the obfuscated name the app's code uses. Property-change callbacks
 * are added to and removed from it.
 */
public interface fR_2 {

    void addOnPropertyChangedCallback(g callback);

    void removeOnPropertyChangedCallback(g callback);

    /** Callback told of a property change: al(propertyId, sender). */
    abstract class g {
        public abstract void al(int propertyId, fR_2 sender);
    }
}
