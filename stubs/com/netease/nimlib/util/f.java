// Stand-in for the IM SDK's collection helper under its other package (the SDK is not served in
// a usable version): the same transformer type as com.netease.nimlib.p.f.
package com.netease.nimlib.util;

public final class f {
    private f() {
    }

    /** Turns one value into another; the type of com.netease.nimlib.p.f. */
    public interface a extends com.netease.nimlib.p.f.a {
    }
}
