// Stand-in for the IM SDK's message type (the SDK is not served in a usable version): the kinds of
// message content, with the numeric value that packets and stored rows carry.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    location(4),
    notification(5),
    file(6),
    avchat(7),
    tip(10),
    robot(11),
    nrtc_netcall(12),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The text a notification shows for a message of this type: its kind in brackets. */
    public String getSendMessageTip() {
        return "[" + name() + "]";
    }

    /** The type of a stored or received value; undef when the value is unknown. */
    public static MsgTypeEnum typeOfValue(int value) {
        for (MsgTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return undef;
    }
}
