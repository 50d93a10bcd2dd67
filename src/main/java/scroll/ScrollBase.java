/*
 * Abstract base with only an empty constructor, extended by ScrollerHolder.
 */
package scroll;

public abstract class ScrollBase {
    public ScrollBase() {
    }
}
