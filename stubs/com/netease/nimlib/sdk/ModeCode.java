// Stand-in for the IM SDK's run mode (the SDK is not served in a usable version): INIT until
// NIMClient.initSDK, then IM (the full IM, as opposed to chat rooms entered on their own).
package com.netease.nimlib.sdk;

public enum ModeCode {
    INIT,
    IM
}
