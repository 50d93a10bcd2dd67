/*
 * Abstract base for database row models keyed by a uid string. BlockDBInfo and FollowDBInfo extend
 * it and add their own columns.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import androidx.appcompat.widget.DB;

public abstract class AccountDBInfo {
    public static final int $stable = 8;

    private String uid;

    /**
     * Sets uid to a new String over the zero-length chars array, so getUid returns a non-null
     * value until setUid stores something else.
     */
    public AccountDBInfo() {
        // Shift-decodes the default value
        char[] chars = new char[0];
        for (int index = 0; index < 0; index++) {
            int code = "".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        this.uid = new String(chars);
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}
