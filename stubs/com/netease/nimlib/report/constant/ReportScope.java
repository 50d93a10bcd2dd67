// Stand-in for the IM SDK's report constants ReportScope (the SDK is not served in a usable version): the part of a link that a
// message report concerns.
package com.netease.nimlib.report.constant;

public enum ReportScope {
    NOTIFY,
    CONNECT_RESULT
}
