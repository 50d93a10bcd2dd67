/*
 * Declares a memberless class whose only content is implementing LiveMarker.
 */
package app.userlist;

import app.audit.LiveMarker;

public final class EmptyCallback implements LiveMarker {}
