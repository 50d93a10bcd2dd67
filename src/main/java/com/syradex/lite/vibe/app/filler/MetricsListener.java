/*
 * Declares a callback contract of six record methods. Each takes a different mix of text, integer,
 * floating-point and boolean arguments, and the interface holds no state and fixes no order in
 * which the methods must be called.
 */
package com.syradex.lite.vibe.app.filler;

public interface MetricsListener {
    void recordSample(
            String tag,
            double checkpoint,
            int signal,
            double elapsed,
            boolean flag,
            double counter,
            double threshold);

    /**
     * Both values arrive as strings here, including the one named timestamp, while recordDetail
     * takes its timestamp as a long.
     */
    void recordPair(String timestamp, String summary);

    void recordDetail(
            String label,
            long timestamp,
            int checkpointTwo,
            double distance,
            boolean flag,
            long limit,
            float scale,
            String format,
            float offset);

    void recordBatch(
            String signal,
            float threshold,
            double elapsed,
            double delta,
            float factor,
            boolean flag);

    void recordRange(String message, double delta, long elapsed, long epoch);

    void recordCount(int signal, float elapsed, float checkpoint);
}
