// Stand-in for the IM SDK's wait-timeout exception (outside code, not served): thrown by
// ConditionWaiter when the awaited condition is not met in time.
package com.netease.nimlib.concurrent.sync.exception;

public class WaitTimeoutException extends Exception {

    public WaitTimeoutException(String message) {
        super(message);
    }
}
