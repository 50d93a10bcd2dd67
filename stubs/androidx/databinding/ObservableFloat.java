package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): an
 * observable float that tells its callbacks when a new value is set.
 */
public class ObservableFloat extends BaseObservable {
    private float value;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    public void set(float value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
