package task;

/** The work of a scheduled task; an ActionTask runs it when the task starts. */
public interface Action extends Runnable {
}
