// Stand-in for the IM SDK's login data-sync status (the SDK is not served in a usable version):
// the in-process stand-in has nothing to pull from a server, so a login moves straight from
// BEGIN_SYNC to SYNC_COMPLETED.
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus {
    NO_BEGIN,
    BEGIN_SYNC,
    SYNC_COMPLETED
}
