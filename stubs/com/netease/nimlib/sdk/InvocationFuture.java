// Stand-in for the IM SDK's asynchronous call result (the SDK is not served in a usable version).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    /** The callback hears the outcome once, when it is known (at once if it already is). */
    void setCallback(RequestCallback<T> callback);
}
