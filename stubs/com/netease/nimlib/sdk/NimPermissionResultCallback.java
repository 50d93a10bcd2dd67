// Stand-in for the IM SDK's answer to NimPermissionRequester (the SDK is not served in a usable
// version).
package com.netease.nimlib.sdk;

public interface NimPermissionResultCallback {
    void onRequestPermissionsResult(String permission, boolean granted);
}
