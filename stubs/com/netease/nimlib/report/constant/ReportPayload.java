// Stand-in for the IM SDK's report constants ReportPayload (the SDK is not served in a usable version): how a reported request was
// made.
package com.netease.nimlib.report.constant;

public enum ReportPayload {
    DEFAULT,
    HTTP_GET,
    HTTP_POST
}
