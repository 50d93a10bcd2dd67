// Stand-in for the IM SDK's hook through which the app asks the user for a run-time permission
// (the SDK is not served in a usable version): NotifyController asks for POST_NOTIFICATIONS and
// re-sends the held notifications once it is granted.
package com.netease.nimlib.sdk;

public interface NimPermissionRequester {
    void requestPermission(String permission, NimPermissionResultCallback callback);
}
