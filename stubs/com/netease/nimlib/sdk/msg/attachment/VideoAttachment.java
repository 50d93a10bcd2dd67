// Stand-in for the IM SDK's video attachment (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
    public VideoAttachment() {
    }

    public VideoAttachment(String attach) {
        super(attach);
    }
}
