/*
 * Holds one final text string set by the constructor.
 */
package app.call.model;

public final class StringHolder {
    public final String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
