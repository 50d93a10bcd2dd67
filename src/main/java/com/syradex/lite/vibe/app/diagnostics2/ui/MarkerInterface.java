/*
 * Declares no methods, so implementing it, as PlaybackActivity does, adds only a type.
 */
package com.syradex.lite.vibe.app.diagnostics2.ui;

public interface MarkerInterface {
}
