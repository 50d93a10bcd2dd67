// Stand-in for the IM SDK's link handshake version (the SDK is not served in a usable version).
// ServerAddressConfig.getHandshakeType falls back to V1, the only version the tree names.
package com.netease.nimlib.sdk;

public enum NimHandshakeType {
    V1
}
