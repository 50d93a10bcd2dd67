package app.callbacks4;

import com.netease.nimlib.notification.NotifyController;
import com.netease.nimlib.sdk.NotificationFoldStyle;

/**
 * Deferred action with a target and an argument. The index decides what runs; its only caller,
 * NotifyController.postFoldStyle, passes 7: the controller applies the fold style it is given.
 */
public final class IndexedRunnable implements Runnable {
    private final int index;
    private final Object target;
    private final Object arg;

    public IndexedRunnable(int index, Object target, Object arg) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (index == 7) {
            NotifyController.onFoldStyle((NotifyController) target, (NotificationFoldStyle) arg);
            return;
        }
        throw new IllegalStateException("unknown index " + index);
    }
}
