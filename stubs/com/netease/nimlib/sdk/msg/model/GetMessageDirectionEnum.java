// Stand-in for the IM SDK's direction of a dynamic message fetch (the SDK is not served in a
// usable version): session.b.c_2 reads BACKWARD as newer than the anchor (QUERY_NEW) and FORWARD
// as older (QUERY_OLD).
package com.netease.nimlib.sdk.msg.model;

public enum GetMessageDirectionEnum {
    FORWARD,
    BACKWARD
}
