/*
 * A single callback reporting a change between visible and not visible.
 */
package gartatia.lifecycle;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
