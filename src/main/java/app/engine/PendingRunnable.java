/*
 * An immutable pair of a task and a boolean flag named postOnMain, both fixed at construction.
 */
package app.engine;

public final class PendingRunnable {
    public final Runnable task;
    public final boolean postOnMain;

    public PendingRunnable(Runnable task, boolean postOnMain) {
        this.task = task;
        this.postOnMain = postOnMain;
    }

}
