// Stand-in for the IM SDK's network type of its APM events (the SDK is not served in a usable
// version): the network class codes of NetworkHelper.getNetworkType, as the events record them.
package com.netease.nimlib.apm.model;

public enum NetType {
    UNKNOWN(0),
    NET_2G(1),
    NET_3G(2),
    NET_4G(3),
    NET_5G(4),
    WIFI(10);

    private final int value;

    NetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this code, or null for a code that no type has. */
    public static NetType fromValue(int value) {
        for (NetType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
