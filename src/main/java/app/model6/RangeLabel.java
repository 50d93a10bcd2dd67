/*
 * Immutable record of a start, an end and a caption. No ordering between start and end is
 * enforced.
 */
package app.model6;

public final class RangeLabel {
    public final String caption;
    public final int end;
    public final int start;

    public RangeLabel(int start, int end, String caption) {
        this.start = start;
        this.end = end;
        this.caption = caption;
    }
}
