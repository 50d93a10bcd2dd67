/*
 * Holds the table name constant for blocked user rows.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class BlockDBInfoKt {
    public static final String TABLE_BLOCK_USER = "block_user";
}
