// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): the
// future that its services return. The outcome is set once; the callback hears it on the main
// thread when both are known, whichever comes first.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public final class LocalFuture<T> implements AbortableFuture<T> {
    /** The result code of a call that was aborted before it ended. */
    public static final int CODE_ABORTED = 1001;

    private boolean done;
    private T result;
    private int code;
    private Throwable exception;
    private RequestCallback<T> callback;

    public static <T> LocalFuture<T> succeeded(T result) {
        LocalFuture<T> future = new LocalFuture<>();
        future.succeed(result);
        return future;
    }

    public static <T> LocalFuture<T> failed(int code) {
        LocalFuture<T> future = new LocalFuture<>();
        future.fail(code);
        return future;
    }

    public void succeed(T value) {
        finish(200, value, null);
    }

    public void fail(int failCode) {
        finish(failCode, null, null);
    }

    public void fail(Throwable error) {
        finish(1000, null, error);
    }

    public synchronized boolean isDone() {
        return done;
    }

    private void finish(int finishCode, T value, Throwable error) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            code = finishCode;
            result = value;
            exception = error;
        }
        deliver();
    }

    @Override
    public void setCallback(RequestCallback<T> requestCallback) {
        synchronized (this) {
            callback = requestCallback;
        }
        deliver();
    }

    @Override
    public boolean abort() {
        synchronized (this) {
            if (done) {
                return false;
            }
        }
        fail(CODE_ABORTED);
        return true;
    }

    private void deliver() {
        final RequestCallback<T> target;
        synchronized (this) {
            if (!done || callback == null) {
                return;
            }
            target = callback;
            callback = null;
        }
        MainThread.run(() -> {
            if (exception != null) {
                target.onException(exception);
            } else if (code == 200) {
                target.onSuccess(result);
            } else {
                target.onFailed(code);
            }
        });
    }
}
