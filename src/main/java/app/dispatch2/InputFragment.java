package app.dispatch2;

import jobs.JobScheduler;
import scheduling.Task;

/**
 * What JobScheduler.submitTask posts once the scheduler has started (kind 6, the only kind the
 * tree posts): the task joins the scheduler's list and is attached to the shared context under
 * the scheduler's lock, then the scheduler runs what became ready, outside the lock.
 */
public final class InputFragment implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public InputFragment(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        JobScheduler scheduler = (JobScheduler) first;
        Task task = (Task) second;
        synchronized (scheduler.lock) {
            scheduler.addTask(task);
            if (!scheduler.started) {
                return;
            }
            task.attach(scheduler.context);
        }
        scheduler.runPending();
        scheduler.startReady();
    }
}
