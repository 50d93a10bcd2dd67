package app.net.metrics2;

import app.net.config.NetworkHooks;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * LoggingListenerFactory — Creates EventListener instances for each HTTP call.
 * The listener returned by {@link NetworkHooks} is used when there is one,
 * otherwise the call's own {@link CallMetrics}.
 */
public final class LoggingListenerFactory implements EventListener.Factory {

    @Override
    public final EventListener create(Call call) {
        // OkHttp asks the factory once per call, so each call gets its own CallMetrics built from
        // that call's request.
        EventListener internal = new CallMetrics(call.request());
        EventListener observer = NetworkHooks.wrap(internal);
        // A null from wrap falls back to the unwrapped CallMetrics, so a listener is always
        // returned.
        return observer != null ? observer : internal;
    }
}
