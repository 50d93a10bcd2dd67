package app.task2;

/** The states of a ScheduledTask: Pending, then Delayed or Queued, then Started, then Completed. */
public enum AppEntry {
    Pending,
    Delayed,
    Queued,
    Started,
    Completed
}
