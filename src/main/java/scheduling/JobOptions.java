package scheduling;

/** How a task stays in the scheduler: a one-shot task leaves it when it completes, a persistent one stays. */
public enum JobOptions {
    OneShot,
    Persistent
}
