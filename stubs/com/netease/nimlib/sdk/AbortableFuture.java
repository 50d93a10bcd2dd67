// Stand-in for the IM SDK's abortable call result (the SDK is not served in a usable version).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    /** Stops the call if it has not ended; false when its outcome is already known. */
    boolean abort();
}
