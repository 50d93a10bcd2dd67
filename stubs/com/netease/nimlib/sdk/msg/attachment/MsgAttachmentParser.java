// Stand-in for the IM SDK's custom attachment parser (the SDK is not served in a usable version):
// the app's parser turns the JSON of a custom message back into its attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
