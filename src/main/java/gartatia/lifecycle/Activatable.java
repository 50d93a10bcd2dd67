/*
 * Declares one query, isActive, reporting whether a source is currently on.
 */
package gartatia.lifecycle;

public interface Activatable {
    boolean isActive();
}
