package com.syradex.lite.vibe.app.lib_commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable entry describing one photo wall choice. The constructor sets five final strings
 * once, with four of them tied to snake_case JSON keys. selected and userCount stay mutable
 * through their setters and start at false and 0.
 */
public final class PhotoWallConfigDetailData implements Serializable {
    public static final int $stable = 8;

    @SerializedName("show_client")
    private final String showClient;

    @SerializedName("show_client_short")
    private final String showClientShort;

    @SerializedName("show_icon")
    private final String showIcon;

    @SerializedName("show_img")
    private final String showImg;

    private boolean selected;

    @SerializedName("trans_server")
    private final String transServer;

    private int userCount;

    /**
     * Parameter order differs from field declaration order: transServer comes fourth and showImg
     * fifth. Positional callers must follow this order, not the order of the fields.
     */
    public PhotoWallConfigDetailData(String showClient, String showClientShort, String showIcon, String transServer, String showImg) {
        this.showClient = showClient;
        this.showClientShort = showClientShort;
        this.showIcon = showIcon;
        this.transServer = transServer;
        this.showImg = showImg;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getShowClient() {
        return this.showClient;
    }

    public final String getShowClientShort() {
        return this.showClientShort;
    }

    public final String getShowIcon() {
        return this.showIcon;
    }

    public final String getShowImg() {
        return this.showImg;
    }

    public final String getTransServer() {
        return this.transServer;
    }

    public final int getUserCount() {
        return this.userCount;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
