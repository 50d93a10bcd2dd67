/*
 * Immutable wrapper for one String, stored as given without any checks.
 */
package app.model6;

public final class NameHolder {

    public final String text;

    public NameHolder(String text) {
        this.text = text;
    }
}
