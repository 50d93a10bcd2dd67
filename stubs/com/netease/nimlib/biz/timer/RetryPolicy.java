// Stand-in for the IM SDK's request retry policy (the SDK is not served in a usable version): how
// often a request is sent again and how many seconds each try waits for its reply.
package com.netease.nimlib.biz.timer;

public class RetryPolicy {
    /** One try, waiting the SDK's usual 30 seconds. */
    public static final RetryPolicy DEFAULT = new RetryPolicy(0, 30);

    private final int retries;
    private final int timeoutSeconds;

    public RetryPolicy(int retries, int timeoutSeconds) {
        this.retries = retries;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public String toString() {
        return "RetryPolicy{retries=" + retries + ", timeout=" + timeoutSeconds + "s}";
    }
}
