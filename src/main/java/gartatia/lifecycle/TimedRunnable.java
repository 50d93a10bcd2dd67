/*
 * Runs a task while recording it in CallManager.threadTasks against the current thread, then
 * replaces that record with an empty one and, when the run took over 500 ms, reports the task's
 * text and elapsed time to the slow-task callback.
 */
package gartatia.lifecycle;

public final class TimedRunnable implements Runnable {
    public final Runnable task;

    public TimedRunnable(Runnable runnable) {
        task = runnable;
    }

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable runnable = task;
        CallManager.threadTasks.put(Thread.currentThread(), CallManager.TaskRecord.Factory.create(runnable));
        // If the task throws, the record is not reset and no timing is reported.
        runnable.run();
        CallManager.threadTasks.put(Thread.currentThread(), CallManager.TaskRecord.Factory.create(null));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Example: a 750 ms task is reported with 750; one taking exactly 500 ms is not.
        if (elapsed > 500) {
            CallManager.TaskRecord.slowTaskCallback.invoke(runnable.toString(), elapsed);
        }
    }

    @Override
    public final String toString() {
        return task.toString();
    }
}
