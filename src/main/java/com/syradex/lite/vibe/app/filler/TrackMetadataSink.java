/*
 * Declares two void callbacks, taking nine and six mixed arguments respectively, both required of
 * implementers.
 */
package com.syradex.lite.vibe.app.filler;

public interface TrackMetadataSink {
    void onTagsParsed(int size, double phase, float rate, boolean key, long height, long range, String tag, boolean reason, double input);

    void onArtworkLoaded(String build, String filename, float code, float index, int status, long count);
}
