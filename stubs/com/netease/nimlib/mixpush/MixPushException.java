// Stand-in for the IM SDK's mix-push exception (outside code, not served): thrown by
// MixPushServiceChecker when a push service or receiver is not declared.
package com.netease.nimlib.mixpush;

public class MixPushException extends Exception {

    public MixPushException(String message) {
        super(message);
    }

    public MixPushException(String message, Throwable cause) {
        super(message, cause);
    }
}
