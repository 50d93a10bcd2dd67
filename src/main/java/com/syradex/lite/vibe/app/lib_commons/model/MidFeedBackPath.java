/*
 * Gson model carrying a path, a cproxy_token string and an is_reviewer flag. Both string getters
 * return a new zero-length string when their field is null and leave the field null. Callers
 * therefore never see null, even though the setters may store it.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import androidx.appcompat.widget.DB;

import com.google.gson.annotations.SerializedName;

public final class MidFeedBackPath {
    public static final int $stable = 8;

    /**
     * The annotation ties the field to the cproxy_token key, so renaming the Java field does not
     * change the JSON key.
     */
    @SerializedName("cproxy_token")
    private String cProxyToken;

    /**
     * Primitive, so a missing is_reviewer key reads as false.
     */
    @SerializedName("is_reviewer")
    private boolean isReviewer;

    private String path;

    /**
     * Builds the fallback on every call made while the token is null, because nothing is cached
     * back into the field.
     */
    public final String getCProxyToken() {
        String cProxyToken = this.cProxyToken;
        if (cProxyToken == null) {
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
            cProxyToken = new String(chars);
        }
        return cProxyToken;
    }

    public final String getPath() {
        String path = this.path;
        if (path == null) {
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
            path = new String(chars);
        }
        return path;
    }

    /**
     * The getter is named isReviewer and the setter setReviewer. Both act on the same boolean
     * field.
     */
    public final boolean isReviewer() {
        return this.isReviewer;
    }

    public final void setCProxyToken(String cProxyToken) {
        this.cProxyToken = cProxyToken;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setReviewer(boolean isReviewer) {
        this.isReviewer = isReviewer;
    }
}
