// Stand-in for the IM SDK's message direction (the SDK is not served in a usable version):
// Out for messages this account sent, In for messages it received.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out(0),
    In(1);

    private final int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MsgDirectionEnum directionOfValue(int value) {
        return value == In.value ? In : Out;
    }
}
