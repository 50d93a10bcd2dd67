/*
 * Integer-typed SafeLiveData; the no-argument constructor passes null as the default.
 */
package app.livedata;

public final class IntValue extends SafeLiveData<Integer> {
    public IntValue() {
        super(null);
    }

    public IntValue(Object defaultValue) {
        super(defaultValue);
    }
}
