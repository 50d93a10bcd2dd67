/*
 * Holds the mutable switches and timing values that TracePlugin reads and hands to its uploaders;
 * Defaults repeats the same 700 and 5 starting values.
 */
package app.feedback4;

/**
 * 配置类
 */
public final class TraceConfig {
    public boolean tracingEnabled = true;
    public long timeoutMs = 700L;
    public int flushIntervalSec = 5;
    public boolean fileUploadEnabled;
    public boolean eventUploadEnabled;


    public static final class Defaults {
        public final long timeoutMs;
        public final int flushIntervalSec;

        public Defaults() {
            timeoutMs = 700L;
            flushIntervalSec = 5;
        }
    }
}
