// Stand-in for the IM SDK's future of an asynchronous service call (the SDK is not served in a
// usable version): EventDispatcher returns it to the caller, sets the call's outcome when the
// service ends, and then has it tell the callback, once, whichever of the two comes last.
package com.netease.nimlib.event;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

final class RequestFuture implements AbortableFuture<Object> {
    private final EventRequest request;
    private int code;
    private Object result;
    private boolean notified;
    private RequestCallback<Object> callback;

    RequestFuture(EventRequest request) {
        this.request = request;
    }

    EventRequest getRequest() {
        return request;
    }

    synchronized void setResult(int code, Object result) {
        this.code = code;
        this.result = result;
    }

    /** Called on the thread that the result is to be heard on. */
    void notifyResult() {
        synchronized (this) {
            notified = true;
        }
        deliver();
    }

    @Override
    public void setCallback(RequestCallback<Object> requestCallback) {
        synchronized (this) {
            callback = requestCallback;
        }
        deliver();
    }

    /** Cancels the call if it is still running; false when it has ended or is unknown. */
    @Override
    public boolean abort() {
        return EventDispatcher.cancel(request);
    }

    private void deliver() {
        RequestCallback<Object> target;
        synchronized (this) {
            if (!notified || callback == null) {
                return;
            }
            target = callback;
            callback = null;
        }
        if (result instanceof Throwable) {
            target.onException((Throwable) result);
        } else if (code == 200) {
            target.onSuccess(result);
        } else {
            target.onFailed(code);
        }
    }
}
