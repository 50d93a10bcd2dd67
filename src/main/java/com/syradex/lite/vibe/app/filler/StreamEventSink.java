/*
 * Declares eight void callback methods that any concrete implementer must provide. Their parameter
 * lists range from none to nine mixed primitives and strings.
 */
package com.syradex.lite.vibe.app.filler;

public interface StreamEventSink {
    void onDownloadProgress(double token, String amount, double input);

    void onFileSaved(boolean temp, boolean remaining, String path, int code);

    void onCompressionDone(String channel, float count, double reason, int chunk, int time, double preview);

    /**
     * Has no parameters, so the call itself is the whole signal.
     */
    void onFlush();

    void onChunkRead(long sourceNumber, double bandwidth, long volume, double sound, float seconds, long valueOf);

    void onRangeRequested(double pitch, double buffer, String value, String date, int valueOf, long timeStamp, long offset);

    void onAuthChanged(boolean temp, String token, boolean flag, boolean notify);

    void onLatencyMeasured(double charge, long chunk, double offset, long size, int capacity, int stream, double extra, double limit, float time);
}
