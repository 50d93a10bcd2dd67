/*
 * Immutable wrapper holding a single String label given at construction.
 */
package app.model6;

public final class LabelHolder {
    public final String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
