/*
 * An immutable record of four strings that DatabaseDao reads and writes; any field may be null and
 * is then stored as SQL NULL.
 */
package app.storage3;

public final class Row {

    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final String quaternary;

    public Row(String primary, String secondary, String tertiary, String quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
