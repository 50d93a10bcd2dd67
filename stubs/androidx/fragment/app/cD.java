/*
 * Stand-in for androidx.fragment.app.cD, a runnable that the shrinker merged from several of the
 * project's small tasks and placed in the fragment package; no fragment artifact has it. The int given
 * to the constructor picks the task, as its callers use it: 4 runs the target (a Function0, such as the
 * supervisor's rebind action), 5 makes the target view clickable again after ClickUtils disabled it.
 * The countdown tick (3) and the follow-wall refresh (7) need classes that are not in the build yet.
 */
package androidx.fragment.app;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class cD implements Runnable {
    private final Object target;
    private final int task;

    public cD(Object target, int task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public void run() {
        switch (task) {
            case 4:
                ((Function0<?>) target).invoke();
                break;
            case 5:
                ((View) target).setClickable(true);
                break;
            default:
                throw new IllegalStateException("No task " + task + " in this build");
        }
    }
}
