// Stand-in for the IM SDK's request callback (the SDK is not served in a usable version): the
// outcome of an asynchronous call, handed over by InvocationFuture.setCallback.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    /** The call reached its end and failed with this result code. */
    void onFailed(int code);

    void onException(Throwable exception);
}
