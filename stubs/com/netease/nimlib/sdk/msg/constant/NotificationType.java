// Stand-in for the IM SDK's notification message type (the SDK is not served in a usable version):
// what a notification message tells of, with its numeric value.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined(-1),
    NetCallBill(5),
    ChatRoomMemberIn(301),
    ChatRoomMemberExit(302);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
