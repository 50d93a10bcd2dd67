// Stand-in for the IM SDK's event model states (the SDK is not served in a usable version): the
// codes that BaseEventModel stores, the same values as the report states of report.constant.
package com.netease.nimlib.report.model;

public enum EventState {
    SUCCEED(com.netease.nimlib.report.constant.EventState.SUCCESS.getValue()),
    FAILED(com.netease.nimlib.report.constant.EventState.FAILURE.getValue());

    private final int code;

    EventState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
