package app.dispatch2;

import com.netease.nimlib.notification.NotifyController;

/**
 * Deferred action on a target. The action code decides what runs on the target; its only caller,
 * NotifyController.scheduleFlush, passes 10: the controller's pending notification state is reset.
 */
public final class TaskAction implements Runnable {
    private final Object target;
    private final int action;

    public TaskAction(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 10) {
            NotifyController.onReset((NotifyController) target);
            return;
        }
        throw new IllegalStateException("unknown action " + action);
    }
}
