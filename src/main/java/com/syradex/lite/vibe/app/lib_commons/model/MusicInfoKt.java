/*
 * Holds the table name constant for music info rows.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class MusicInfoKt {
    public static final String TABLE_MUSIC_INFO = "music_info";
}
