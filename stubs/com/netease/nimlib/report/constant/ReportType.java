// Stand-in for the IM SDK's report constants ReportType (the SDK is not served in a usable version): the kind of packet that a packet
// report concerns.
package com.netease.nimlib.report.constant;

public enum ReportType {
    TYPE_C,
    TYPE_G
}
