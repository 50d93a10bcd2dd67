// Stand-in for the IM SDK's message attachment (the SDK is not served in a usable version): the
// structured content of a non-text message, which travels as JSON text.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The attachment as JSON; send tells whether it is for sending or for the local store. */
    String toJson(boolean send);
}
