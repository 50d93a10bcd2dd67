/*
 * Wraps a single final string value, with identity-based equality.
 */
package app.call.model;

public final class StringWrapper {
    public final String value;

    public StringWrapper(String value) {
        this.value = value;
    }
}
