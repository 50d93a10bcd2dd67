/*
 * Declares an interface with no members, so implementing it adds a type but no required methods.
 */
package com.syradex.lite.vibe.app.filler;

public interface EmptyMarker {
}
