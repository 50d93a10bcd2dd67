// Stand-in for the IM SDK's report constants ReportLogKind (the SDK is not served in a usable version): what a log-kind report concerns.
package com.netease.nimlib.report.constant;

public enum ReportLogKind {
    LIBRARY_LOAD
}
