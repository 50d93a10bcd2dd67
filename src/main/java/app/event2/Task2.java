/*
 * Single-method callback that TaskNotifier runs for each entry of Registry2.items.
 */
package app.event2;

public interface Task2 {
    void execute();
}
