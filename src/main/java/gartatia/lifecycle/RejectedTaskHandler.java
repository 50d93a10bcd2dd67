/*
 * Handles tasks a ThreadPoolExecutor refuses by handing the runnable to the given
 * CallManager.Dispatcher; the rejecting executor argument is not used.
 */
package gartatia.lifecycle;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {
    public final CallManager.Dispatcher dispatcher;

    public RejectedTaskHandler(CallManager.Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        dispatcher.dispatch(runnable);
    }
}
