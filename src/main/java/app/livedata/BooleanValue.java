/*
 * Boolean-typed SafeLiveData; the no-argument constructor passes null as the default.
 */
package app.livedata;

public final class BooleanValue extends SafeLiveData<Boolean> {
    public BooleanValue() {
        super(null);
    }

    public BooleanValue(Object defaultValue) {
        super(defaultValue);
    }
}
