/*
 * Declares eight void callback methods that any concrete implementer must provide. None returns a
 * value, so anything an implementer computes while handling an event stays inside that
 * implementation.
 */
package com.syradex.lite.vibe.app.filler;

public interface NetworkEventSink {
    void onBitrateChanged(double amount, String build, long metrics, String token, double output, double limit);

    void onCacheHit(String header, long seconds, long code, int string, double channel, boolean earliest);

    /**
     * Takes no parameters, so this call carries no event data, only the fact that it was made.
     */
    void onReset();

    void onBufferingChanged(long format, int count, String sdk, float content, float depth, float length, int state, float bounce);

    void onRetry(boolean flag, long limit, int list, float sound, float output, int level);

    void onNetworkChanged(double pass, int version, double buffer, boolean write, int sunJCEPROVIDER, int docBuilder, int average, String stats);

    void onWarning(String message);

    void onSeekCompleted(long count, float volume, long items, int computed, float pool, String user, double extra, boolean reason);
}
