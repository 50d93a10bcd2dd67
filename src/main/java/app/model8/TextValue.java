/*
 * Immutable wrapper around one string; the no-argument form holds an empty string.
 */
package app.model8;

public final class TextValue {
    public final String text;

    public TextValue(String str) {
        this.text = str;
    }

    public TextValue() {
        this(new String(new char[0]));
    }
}
