package com.renvero.yapsdk.yap.network.response;

/** The answer to an uploaded pay-event log. */
public class LogReportResponse extends TranResponse {
}
