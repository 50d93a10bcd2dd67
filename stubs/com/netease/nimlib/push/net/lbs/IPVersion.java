// Stand-in for the IM SDK's IP protocol choice (the SDK is not served in a usable version): which
// address family the SDK's links use (IpVersionRequest: ANY is dual stack, IPV6 is IPv6 only).
package com.netease.nimlib.push.net.lbs;

public enum IPVersion {
    IPV4,
    IPV6,
    ANY
}
