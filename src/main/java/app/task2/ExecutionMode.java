package app.task2;

/**
 * Where a scheduled task runs: UI on the main thread, Primary on the task manager's worker
 * thread, Worker and IO on its pool. An ordered mode starts only the head of its queue, so its
 * tasks run one after another.
 */
public enum ExecutionMode {
    UI(true),
    Primary(true),
    Worker(false),
    IO(false);

    public final boolean ordered;

    ExecutionMode(boolean ordered) {
        this.ordered = ordered;
    }
}
