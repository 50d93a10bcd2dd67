/*
 * A minimal unit of work with one entry point that takes no arguments and returns nothing.
 */
package tasks;

public interface Task {
    void execute();
}
