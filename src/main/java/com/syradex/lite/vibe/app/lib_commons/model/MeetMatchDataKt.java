/*
 * Holds default call price values that match MeetMatchData's initial fields.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class MeetMatchDataKt {
    public static final int CALL_PRICE_DEFAULT = 45;
    public static final int DISPLAY_CALL_PRICE_DEFAULT = 2700;
}
