package com.syradex.lite.vibe.app.msg.nimsdk.customcmd;

import com.google.gson.annotations.SerializedName;

/**
 * Highlights of a live are ready (also posted locally when the screen recording stops). Only the
 * room whose live id matches shows them.
 */
public class LiveHighlightsCmd extends NotificationCmd {
    @SerializedName("live_id")
    private String liveId;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
