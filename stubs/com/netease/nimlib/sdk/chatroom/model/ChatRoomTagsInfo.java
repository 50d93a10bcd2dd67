// Stand-in for the IM SDK's chat-room tag update (the SDK is not served in a usable version): the
// tags the app sets for a member, read by ChatRoomTagsRequest.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomTagsInfo implements Serializable {
    private String tags;
    private String notifyTargetTags;
    private Boolean needNotify;
    private String ext;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getNotifyTargetTags() {
        return notifyTargetTags;
    }

    public void setNotifyTargetTags(String notifyTargetTags) {
        this.notifyTargetTags = notifyTargetTags;
    }

    /** Null leaves the notify flag out of the request. */
    public Boolean getNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(Boolean needNotify) {
        this.needNotify = needNotify;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
