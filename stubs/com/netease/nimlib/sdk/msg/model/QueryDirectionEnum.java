// Stand-in for the IM SDK's history query direction (the SDK is not served in a usable version):
// QUERY_OLD reads messages older than the anchor, QUERY_NEW newer ones (MessageHistoryRequest,
// session.b.c_2).
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
