package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): an
 * observable int that tells its callbacks when a new value is set.
 */
public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    /** Obfuscated name of {@link #get()}. */
    public int u() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
