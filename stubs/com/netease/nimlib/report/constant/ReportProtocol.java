// Stand-in for the IM SDK's report constants ReportProtocol (the SDK is not served in a usable version): the protocol that a key
// (permission) report concerns. No caller in the tree names one yet.
package com.netease.nimlib.report.constant;

public enum ReportProtocol {
    ;
}
