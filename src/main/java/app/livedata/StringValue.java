/*
 * String-typed SafeLiveData; the no-argument constructor passes null as the default.
 */
package app.livedata;

public final class StringValue extends SafeLiveData<String> {
    public StringValue() {
        super(null);
    }

    public StringValue(Object defaultValue) {
        super(defaultValue);
    }
}
