package scheduling;

/** Told by a task when it completes, and asked whether a task may run. */
public interface TaskListener<JobHostParametersType> {
    void onTaskCompleted(Task<JobHostParametersType> task);

    boolean canRunTask(Task<JobHostParametersType> task);
}
