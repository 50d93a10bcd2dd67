// Stand-in for the IM SDK's report constants ReportErrorType (the SDK is not served in a usable version): the kind of error that an error
// report concerns. No caller in the tree names one yet.
package com.netease.nimlib.report.constant;

public enum ReportErrorType {
    ;
}
