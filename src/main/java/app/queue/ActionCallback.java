/*
 * Receives the ChangeType of each EventQueue change through a posted NotifyTask.
 */
package app.queue;

public interface ActionCallback {
    void onEvent(final ChangeType type);
}
