/*
 * Marker interface with no methods; PlaybackActivity declares that it implements it.
 */
package com.syradex.lite.vibe.app.playback3;

public interface PlaybackMarker {

}
