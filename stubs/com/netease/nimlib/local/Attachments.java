// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version):
// turns an attachment's JSON back into the attachment, by its message type; custom messages go
// to the parser that the app registered.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public final class Attachments {
    private static volatile MsgAttachmentParser customParser;

    private Attachments() {
    }

    public static void setCustomParser(MsgAttachmentParser parser) {
        customParser = parser;
    }

    public static MsgAttachment parse(MsgTypeEnum type, String attach) {
        switch (type) {
            case image:
                return new ImageAttachment(attach);
            case audio:
                return new AudioAttachment(attach);
            case video:
                return new VideoAttachment(attach);
            case file:
                return new FileAttachment(attach);
            default:
                MsgAttachmentParser parser = customParser;
                return parser == null ? null : parser.parse(attach);
        }
    }
}
