/*
 * Serializable media attachment model that Gson fills from JSON, using @SerializedName to map the
 * snake_case image and resource keys. Five string getters (ctype, imgBigUrl, imgUrl, resourceId,
 * url) never return null: each reads its field and, when it is null, returns a new string over a
 * zero-length char array. The other getters return their fields exactly as stored. hls and uuid
 * can therefore be null, while thumbUrl and localPath start from ReviewConfig.decodeString
 * results. width, height and duration stay 0 unless set.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ContentAttach implements Serializable {
    public static final int $stable = 8;

    /**
     * Read from the img_url key. A missing key leaves the field null, and getImgUrl supplies the
     * fallback.
     */
    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("img_big_url")
    private String imgBigUrl;

    @SerializedName("resource_id")
    private String resourceId;

    private String url;
    /**
     * Starts from a ReviewConfig.decodeString result rather than null. getThumbUrl applies no
     * fallback, so setThumbUrl(null) makes the getter return null.
     */
    private String thumbUrl = ReviewConfig.decodeString("");
    private String uuid;
    private String ctype;
    /**
     * width, height and duration are plain ints, so absent JSON keys leave them at 0 rather than
     * null.
     */
    private int width;
    private int height;
    private int duration;
    private String hls;
    private String localPath = ReviewConfig.decodeString("");

    /**
     * Works on a local copy, so the fallback is never written back. Each call made while ctype is
     * null builds a fresh zero-length string.
     */
    public final String getCtype() {
        String ctype = this.ctype;
        if (ctype == null) {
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
            ctype = new String(chars);
        }
        return ctype;
    }

    /**
     * Falls back the same way as getCtype when imgBigUrl is null, so callers can use the result
     * without a null check.
     */
    public final String getImgBigUrl() {
        String imgBigUrl = this.imgBigUrl;
        if (imgBigUrl == null) {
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
            imgBigUrl = new String(chars);
        }
        return imgBigUrl;
    }

    /**
     * Same null fallback as the getters around it. Storing null through setImgUrl is therefore
     * allowed and is seen by callers as a zero-length string.
     */
    public final String getImgUrl() {
        String imgUrl = this.imgUrl;
        if (imgUrl == null) {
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
            imgUrl = new String(chars);
        }
        return imgUrl;
    }

    /**
     * A null resourceId, such as when the resource_id key is absent, comes back as a new
     * zero-length string instead of null.
     */
    public final String getResourceId() {
        String resourceId = this.resourceId;
        if (resourceId == null) {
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
            resourceId = new String(chars);
        }
        return resourceId;
    }

    /**
     * A null url comes back as a zero-length string. The field itself stays null until setUrl or
     * Gson fills it.
     */
    public final String getUrl() {
        String url = this.url;
        if (url == null) {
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
            url = new String(chars);
        }
        return url;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Unlike the getters above, this returns the raw field, which is null unless JSON or setHls
     * supplied a value.
     */
    public final String getHls() {
        return this.hls;
    }

    /**
     * Returns localPath as stored. It is null only if setLocalPath was given null.
     */
    public final String getLocalPath() {
        return this.localPath;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    /**
     * Has no fallback, so the value is null whenever no uuid key was parsed and setUuid was never
     * called.
     */
    public final String getUuid() {
        return this.uuid;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setHls(String hls) {
        this.hls = hls;
    }

    /**
     * Accepts null. getImgBigUrl then supplies its zero-length fallback.
     */
    public final void setImgBigUrl(String imgBigUrl) {
        this.imgBigUrl = imgBigUrl;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public final void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Accepts null, and getThumbUrl returns that null unchanged.
     */
    public final void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
