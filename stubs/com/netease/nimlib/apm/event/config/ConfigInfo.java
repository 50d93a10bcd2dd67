// Stand-in for the IM SDK's APM upload settings (the SDK is not served in a usable version): what
// the APM config answer sets: the upload target, the timings, and how many events are held.
package com.netease.nimlib.apm.event.config;

public class ConfigInfo {
    private String target;
    private long timeoutMillis;
    private long intervalMillis;
    private long retryIntervalMillis;
    private int capacity;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public long getRetryIntervalMillis() {
        return retryIntervalMillis;
    }

    public void setRetryIntervalMillis(long retryIntervalMillis) {
        this.retryIntervalMillis = retryIntervalMillis;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
