/*
 * Declares no methods, so implementing it only marks a class with this type.
 */
package com.syradex.lite.vibe.app.core.callback;

public interface MarkerListener {
}
