// Stand-in for the IM SDK's session type (the SDK is not served in a usable version): the kinds of
// conversation a message belongs to, with the numeric value that packets and stored keys carry.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None(-1),
    P2P(0),
    Team(1),
    Ysf(2),
    SUPER_TEAM(5),
    ChatRoom(10001),
    QChat(10002);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of a stored or received value; P2P when the value is unknown. */
    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return P2P;
    }
}
