package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): the base
 * observable under its obfuscated name. Keeps the property-change callbacks and tells each of them
 * when a property (or, with id 0, every property) changes.
 */
public class g implements fR_2 {
    private transient List<fR_2.g> callbacks;

    @Override
    public void addOnPropertyChangedCallback(fR_2.g callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(fR_2.g callback) {
        synchronized (this) {
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }

    /** Tells the callbacks that every property changed (BR._all, 0). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<fR_2.g> copy;
        synchronized (this) {
            if (callbacks == null || callbacks.isEmpty()) {
                return;
            }
            copy = new ArrayList<>(callbacks);
        }
        for (fR_2.g callback : copy) {
            callback.al(fieldId, this);
        }
    }
}
