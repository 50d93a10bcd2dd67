// Stand-in for the IM SDK's anti-spam settings (the SDK is not served in a usable version): the
// business id the app's anti-spam checks run under, read by the chat-room update requests.
package com.netease.nimlib.sdk.antispam.model;

import java.io.Serializable;

public class AntiSpamConfig implements Serializable {
    private String antiSpamBusinessId;

    public String getAntiSpamBusinessId() {
        return antiSpamBusinessId;
    }

    public void setAntiSpamBusinessId(String antiSpamBusinessId) {
        this.antiSpamBusinessId = antiSpamBusinessId;
    }
}
