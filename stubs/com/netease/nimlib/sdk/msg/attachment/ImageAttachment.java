// Stand-in for the IM SDK's image attachment (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment() {
    }

    public ImageAttachment(String attach) {
        super(attach);
    }
}
