/*
 * Holds the table name constant for stored account info rows.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class AccountInfoKt {
    public static final String TABLE_ACCOUNT_INFO = "account_info";
}
