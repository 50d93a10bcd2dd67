/*
 * Immutable holder for a single string given at construction.
 */
package app.chat7;

public final class NameHolder {
    public final String value;

    public NameHolder(String str) {
        this.value = str;
    }
}
