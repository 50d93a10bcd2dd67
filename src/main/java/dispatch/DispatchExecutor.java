/*
 * An Executor whose mode picks the thread: mode 0 hands tasks to the shared MainThreadDispatcher's
 * executor, and any other mode runs them inline on the caller's thread.
 */
package dispatch;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {

    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                MainThreadDispatcher.getInstance().handler.executor.execute(command);
                break;
            default:
                command.run();
                break;
        }
    }
}
