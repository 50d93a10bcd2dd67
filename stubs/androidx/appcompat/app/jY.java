/*
 * Stand-in for androidx.appcompat.app.jY, a runnable that the shrinker merged from several of the
 * project's small tasks and placed in the appcompat package; no appcompat artifact has it. The int
 * given to the constructor picks the task, as its callers use it: 2 clears the animation of the target
 * view (ViewRecycler's posted clean-up). The other tasks (3, 4, 5, 6, 8) run on project classes that
 * are not in the build yet.
 */
package androidx.appcompat.app;

import android.view.View;

public final class jY implements Runnable {
    private final Object target;
    private final int task;

    public jY(Object target, int task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public void run() {
        switch (task) {
            case 2:
                ((View) target).clearAnimation();
                break;
            default:
                throw new IllegalStateException("No task " + task + " in this build");
        }
    }
}
